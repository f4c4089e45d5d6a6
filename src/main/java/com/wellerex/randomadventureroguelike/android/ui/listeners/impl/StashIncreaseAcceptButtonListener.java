/*
 * Handles the accept button of the stash-size purchase dialog. If the player can pay, it adds
 * stash capacity, takes the gold, saves the new size and refreshes the player views. Otherwise it
 * reports that gold is short. Either way it closes the dialog and redraws the stash in shop mode.
 */
package com.wellerex.randomadventureroguelike.android.ui.listeners.impl;

import android.app.Dialog;
import android.view.View;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.listeners.BaseOnClickListener;
import com.wellerex.randomadventureroguelike.game.entities.Player;

public class StashIncreaseAcceptButtonListener extends BaseOnClickListener {

    private Dialog dialog;
    private int stashIncreaseCost;

    public StashIncreaseAcceptButtonListener(GameActivity main, Dialog dialog, int stashIncreaseCost) {
        super(main);
        this.dialog = dialog;
        this.stashIncreaseCost = stashIncreaseCost;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        Player player = getMain().getGame().getPlayer();

        // Equal gold is enough: with 100 gold and a cost of 100 the purchase goes through and
        // leaves 0.
        if (player.getGold() >= stashIncreaseCost) {
            getMain().makeToast("<font color=\"#FFFFFF\">" + getMain().getString(R.string.text_increased_the) + " </font><font color=\"#CC6600\">" + getMain().getString(R.string.text_stash) + "</font><font color=\"#FFFFFF\"> " + getMain().getString(R.string.text_capacity) + "<font color=\"#FFFFFF\">!</font></font>");

            player.getStash().increaseSize(15);
            player.addGold(-stashIncreaseCost);

            // Saved after increaseSize, so the stored value already includes the 15 new slots; it
            // is stored together with the current difficulty.
            getMain().getPreferencesManager().saveStashSize(player.getStash().getSize(), getMain().getPreferencesManager().getDifficulty());

            getMain().updatePlayerViews(player);

        } else {
            getMain().makeToast("<font color=\"#FFFFFF\">" + getMain().getString(R.string.text_you_dont_have_enough_gold) + "</font>");
        }

        dialog.cancel();

        getMain().showStash(true);
    }
}
