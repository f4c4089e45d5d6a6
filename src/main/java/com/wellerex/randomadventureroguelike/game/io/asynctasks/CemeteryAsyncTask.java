/*
 * Fills the cemetery screen with two numbered lists of dead heroes read from the app's private
 * storage. While a loading dialog shows, the background step deserializes up to ten heroes per
 * difficulty from numbered files into two arrays. The UI step then appends one clickable row per
 * loaded hero to the activity's cemetery layout, with the difficult list first, and closes the
 * dialog. The arrays are written in the background and read only in onPostExecute, which AsyncTask
 * runs after doInBackground has finished.
 */
package com.wellerex.randomadventureroguelike.game.io.asynctasks;

import android.app.Dialog;
import android.os.AsyncTask;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.CemeteryActivity;
import com.wellerex.randomadventureroguelike.android.ui.Prompter;
import com.wellerex.randomadventureroguelike.android.ui.creators.LinearLayouts;
import com.wellerex.randomadventureroguelike.android.ui.creators.TextViews;
import com.wellerex.randomadventureroguelike.game.entities.Player;

import java.io.FileInputStream;
import java.io.ObjectInputStream;

public class CemeteryAsyncTask extends AsyncTask<String, Void, Integer> {

    private static final String TAG = CemeteryAsyncTask.class.getCanonicalName();
    private Dialog dialog;
    /**
     * Activity that supplies file access, string and dimension resources, the cemetery layout and
     * the stats prompt; every row and the dialog are built against it.
     */
    CemeteryActivity main;

    public CemeteryAsyncTask(CemeteryActivity main) {
        this.main = main;
    }
    /**
     * Ten slots per difficulty, indexed by file number; a slot stays null when its file is absent
     * or fails to deserialize.
     */
    Player[] playersEasy;
    Player[] playersDifficult;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dialog = Prompter.createBasicDialog(main, "Loading...", false);
        dialog.show();
    }

    @Override
    protected Integer doInBackground(String... params) {
        // Each loader catches failures per file, so one bad file does not stop the others;
        // onPostExecute does not read the 0 or 1 returned here.
        try {
            loadPlayersEasy();
            loadPlayersDiff();
        } catch (Exception ex)
        {
            Log.e(TAG, "Exception loading cemetery...", ex );
            return 0;
        }
        return 1;
    }

    private void loadPlayersEasy() {
        playersEasy = new Player[10];
        // Slot i maps to the file SAVE_DEAD_HEROES_i.txt for i from 0 to 9; a missing or
        // unreadable file leaves that slot null and the loop moves on.
        for (int i = 0; i < 10; i++) {
            String filename = "SAVE_DEAD_HEROES_" + i + ".txt";
            try {
                FileInputStream fisPlayer = main.openFileInput(filename);
                ObjectInputStream isPlayer = new ObjectInputStream(fisPlayer);
                playersEasy[i] = (Player) isPlayer.readObject();
                isPlayer.close();
            } catch (Exception ex) {
                Log.e(TAG, "!!!! Error loading file: " + filename );
            }
        }
    }

    private void loadPlayersDiff() {
        playersDifficult = new Player[10];
        for (int i = 0; i < 10; i++) {
            // Same scheme as the easy list but with a DIFF infix, so the two difficulties never
            // read the same file.
            String filename = "SAVE_DEAD_HEROES_DIFF_" + i + ".txt";
            try {
                FileInputStream fisPlayer = main.openFileInput(filename);
                ObjectInputStream isPlayer = new ObjectInputStream(fisPlayer);
                playersDifficult[i] = (Player) isPlayer.readObject();
                isPlayer.close();
            } catch (Exception ex) {
                Log.e(TAG, "!!!! Error loading file: " + filename);
            }
        }
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        String playerLine = "";
        int pos = 0;
        LinearLayout newLinearLayout;
        TextView tvDialog;

        // Header row for the difficult list, in red, added before any hero rows so it sits on top.
        newLinearLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
        tvDialog = TextViews.createTextView(main, "<font color=\"#ff0000\">" + main.getString(R.string.text_difficulty_difficult_caps) + "</font>" );
        tvDialog.setTextSize(TypedValue.COMPLEX_UNIT_PX, main.getResources().getDimension(R.dimen.cemetery_text_size));
        newLinearLayout.addView(tvDialog);
        main.getCemeteryLayout().addView(newLinearLayout);

        // pos counts only loaded heroes, so gaps between slots close up: if only slots 0 and 3
        // hold heroes, they show as 1 and 2, in slot order.
        for (Player player : playersDifficult) {
            if (player != null) {
                pos++;
                // Row markup uses HTML font tags: a white number, the name with no colour tag, the
                // level in green inside parentheses and the gold in gold-coloured text inside
                // square brackets.
                playerLine = "<font color=\"#FFFFFF\">" + pos + ". </font>" + player.getName() + "<font color=\"#FFFFFF\"> (</font>" + "<font color=\"#00ff00\">" + player.getLevel() + "</font><font color=\"#FFFFFF\">) [</font><font color=\"#FFD700\">" + player.getGold() + "</font><font color=\"#FFFFFF\">]</font>";
                newLinearLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
                tvDialog = TextViews.createTextView(main, playerLine);
                tvDialog.setTextSize(TypedValue.COMPLEX_UNIT_PX, main.getResources().getDimension(R.dimen.cemetery_text_size));
                newLinearLayout.addView(tvDialog);
                // The listener captures this iteration's player, so each row opens the stats of
                // its own hero.
                newLinearLayout.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                main.promptPlayerStats(main, player);
                            }
                        }
                );

                main.getCemeteryLayout().addView(newLinearLayout);
            }
        }

        // A row holding a single space serves as a spacer between the two lists.
        newLinearLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
        tvDialog = TextViews.createTextView(main, " " );
        tvDialog.setTextSize(TypedValue.COMPLEX_UNIT_PX, main.getResources().getDimension(R.dimen.cemetery_text_size));
        newLinearLayout.addView(tvDialog);
        main.getCemeteryLayout().addView(newLinearLayout);

        newLinearLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
        tvDialog = TextViews.createTextView(main, "<font color=\"#00ff00\">" + main.getString(R.string.text_difficulty_easy_caps) + "</font>" );
        tvDialog.setTextSize(TypedValue.COMPLEX_UNIT_PX, main.getResources().getDimension(R.dimen.cemetery_text_size));
        newLinearLayout.addView(tvDialog);
        main.getCemeteryLayout().addView(newLinearLayout);
        // Numbering restarts at 1 for the easy list.
        pos = 0;
        for (Player player : playersEasy) {
            if (player != null) {
                pos++;
                playerLine = "<font color=\"#FFFFFF\">" + pos + ". </font>" + player.getName() + "<font color=\"#FFFFFF\"> (</font>" + "<font color=\"#00ff00\">" + player.getLevel() + "</font><font color=\"#FFFFFF\">) [</font><font color=\"#FFD700\">" + player.getGold() + "</font><font color=\"#FFFFFF\">]</font>";
                newLinearLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
                tvDialog = TextViews.createTextView(main, playerLine);
                tvDialog.setTextSize(TypedValue.COMPLEX_UNIT_PX, main.getResources().getDimension(R.dimen.cemetery_text_size));
                newLinearLayout.addView(tvDialog);
                newLinearLayout.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                main.promptPlayerStats(main, player);
                            }
                        }
                );
                main.getCemeteryLayout().addView(newLinearLayout);
            }
        }

        // The dialog is cancelled only if it is still showing; any exception is logged instead of
        // thrown, so the rows already added stay in place.
        try {
            if (dialog.isShowing()) {
                dialog.cancel();
            }
        } catch (Exception ex) {
            Log.e(TAG, "Exception dismissing dialog!", ex);
        }
    }

    /**
     * Builds one row at the next position and returns that position: pos is incremented first, so
     * a call with 0 gives row 1 and returns 1. Unlike the loops above, a null player still gets a
     * numbered row, with no name and no click listener.
     */
    private int populatePlayer(int pos, final Player player) {
        String playerLine;
        LinearLayout newLinearLayout;
        TextView tvDialog;
        pos++;
        if (player != null) {
            playerLine = "<font color=\"#FFFFFF\">" + pos + ". </font>" + player.getName() + "<font color=\"#FFFFFF\"> (</font>" + "<font color=\"#00ff00\">" + player.getLevel() + "</font><font color=\"#FFFFFF\">) [</font><font color=\"#FFD700\">" + player.getGold() + "</font><font color=\"#FFFFFF\">]</font>";
        } else {
            playerLine = "<font color=\"#FFFFFF\">" + pos + ". </font>";
        }
        newLinearLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
        tvDialog = TextViews.createTextView(main, playerLine);
        tvDialog.setTextSize(TypedValue.COMPLEX_UNIT_PX, main.getResources().getDimension(R.dimen.cemetery_text_size));
        newLinearLayout.addView(tvDialog);
        if (player != null) {
            newLinearLayout.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            main.promptPlayerStats(main, player);
                        }
                    }
            );
        }

        main.getCemeteryLayout().addView(newLinearLayout);
        return pos;
    }
}
