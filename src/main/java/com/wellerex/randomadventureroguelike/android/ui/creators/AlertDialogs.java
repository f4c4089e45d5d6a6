/*
 * Builds the two confirmation dialogs that the pause menu shows, both non-cancelable so the player
 * must answer yes or no. A yes saves the game collections and then the game through GameActivity.
 * The exit variant passes true to saveGame and stops the music, while the continue variant passes
 * false and leaves the music playing. A no only plays the select sound and cancels the dialog.
 */
package com.wellerex.randomadventureroguelike.android.ui.creators;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class AlertDialogs {

  public static AlertDialog createExitAlertDialog(final GameActivity main) {
    AlertDialog.Builder builder = new AlertDialog.Builder(main);
    builder.setTitle(main.getString(R.string.text_save_and_exit_question));
    // setCancelable(false) stops the back key and outside taps from dismissing the dialog, so the
    // player leaves it through one of the two buttons.
    builder.setMessage(main.getString(R.string.text_your_game_is_going_to_be_saved))
            .setCancelable(false)
            .setPositiveButton(main.getString(R.string.text_yes), new DialogInterface
                    .OnClickListener() {
              // Collections are saved before the game itself. The dialog closes on its own after
              // this handler returns, as AlertDialog button clicks dismiss it.
              public void onClick(DialogInterface dialog, int id) {
                Sound.playSelectSound(main);
                main.saveGameCollections();
                main.saveGame(true);
                main.stopMusic();
              }
            })
            .setNegativeButton(main.getString(R.string.text_no), new DialogInterface
                    .OnClickListener() {
              public void onClick(DialogInterface dialog, int id) {
                Sound.playSelectSound(main);
                dialog.cancel();
              }
            });
    return builder.create();
  }

  public static AlertDialog createSaveAndContinueAlertDialog(final GameActivity main) {
    AlertDialog.Builder builder = new AlertDialog.Builder(main);
    builder.setTitle(main.getString(R.string.text_save));
    builder.setMessage(main.getString(R.string.text_save_your_progress))
            .setCancelable(false)
            .setPositiveButton(main.getString(R.string.text_yes), new DialogInterface
                    .OnClickListener() {
              // Same save sequence as the exit dialog, but saveGame gets false and the music keeps
              // running.
              public void onClick(DialogInterface dialog, int id) {
                Sound.playSelectSound(main);
                main.saveGameCollections();
                main.saveGame(false);
              }
            })
            .setNegativeButton(main.getString(R.string.text_no), new DialogInterface
                    .OnClickListener() {
              public void onClick(DialogInterface dialog, int id) {
                Sound.playSelectSound(main);
                dialog.cancel();
              }
            });
    return builder.create();
  }

}
