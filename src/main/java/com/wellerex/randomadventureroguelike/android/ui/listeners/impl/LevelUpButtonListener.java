/*
 * Applies the stat the player picks in the level-up dialog. A click raises attack, defense or
 * speed by 1 with a matching toast and plays the level-up sound. On even levels it adds one
 * inventory slot. It then saves the game and closes the dialog.
 */
package com.wellerex.randomadventureroguelike.android.ui.listeners.impl;

import android.app.Dialog;
import android.view.View;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.listeners.BaseOnClickListener;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.LevelUpOptionType;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class LevelUpButtonListener extends BaseOnClickListener {

    private LevelUpOptionType type;
    private Dialog dialog;

    public LevelUpButtonListener(GameActivity main, LevelUpOptionType type, Dialog dialog) {
        super(main);
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        Game game = getMain().getGame();
        Player player = game.getPlayer();

        // A type not listed here raises no stat but still gets the sound, the inventory check and
        // the save.
        switch (type) {
            case ATTACK:
                getMain().makeToast("<font color=\"#ff1a1a\">" + getMain().getString(R.string.text_attack) + " </font><font color=\"#FFFFFF\">" + getMain().getString(R.string.text_increased) + "<font color=\"#FFFFFF\">!</font></font>");
                player.increaseAttack(1);
                break;
            case DEFENSE:
                getMain().makeToast("<font color=\"#f523f5\">" + getMain().getString(R.string.text_defense) + " </font><font color=\"#FFFFFF\">" + getMain().getString(R.string.text_increased) + "<font color=\"#FFFFFF\">!</font></font>");
                player.increaseDefense(1);
                break;
            case SPEED:
                getMain().makeToast("<font color=\"#00e6e6\">" + getMain().getString(R.string.text_speed) + " </font><font color=\"#FFFFFF\">" + getMain().getString(R.string.text_increased) + "<font color=\"#FFFFFF\">!</font></font>");
                player.increaseSpeed(1);
                break;
        }
        Sound.playLevelUpSound(game);

        // Reads the level as it stands at click time: level 4 gives one more slot and a toast
        // showing the new size, while level 5 gives nothing.
        if (player.getLevel() % 2 == 0) {
            player.increaseInventorySize(1);
            getMain().makeToast("<font color=\"#FFFFFF\">" + getMain().getString(R.string.text_increased_inventory_size_to) + "</font> <font color=\"#00f0f0\">" + player.getInventorySize() + "</font>");
        }

        // Saving comes after every change, so the stat and the inventory size are stored together.
        getMain().saveGame(false);
        dialog.cancel();
    }

}
