/*
 * Picks up one item from the current location through the pick-up dialog. A click tries to put the
 * item in the player's inventory. On success it removes the item from the location's item lists,
 * closes the dialog, redraws the screen, and either restores the location's option buttons or
 * reopens the pick-up prompt. On failure it shows a not-enough-space toast and leaves the dialog
 * open.
 */
package com.wellerex.randomadventureroguelike.android.ui.listeners.impl;

import android.app.Dialog;
import android.view.View;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.listeners.BaseOnClickListener;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class OnPickUpButtonListener extends BaseOnClickListener {

    private Player player;
    private Item item;
    private Dialog dialog;
    private Option option;


    public OnPickUpButtonListener(GameActivity main, Player player, Item item, Dialog dialog) {
        super(main);
        this.player = player;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Click sound
        super.onClick(view); 

        // Try add the item.
        if (player.checkAddItem(item)) {
            Sound.playPickupSound(getMain().getGame());
            // Remove item since was successfully added.
            player.getLocation().getItems().remove(item);
            // Removing from both lists covers an item held in either one.
            player.getLocation().getTransientItems().remove(item);
            // Close dialog and reprint.
            dialog.dismiss();
            getMain().reprint();
            // If location is empty, restore the location options; otherwise prompt again.
            if (player.getLocation().getTransientItems().isEmpty() && player.getLocation().getItems().isEmpty()) {
                getMain().getGame().clearOptions();
                getMain().getGame().setOptions(player.getLocation());
                getMain().setOptionsButtons(getMain().getGame().getOptionsList());
            } else {
                getMain().promptPickUp(player);
            }

        } else {
            getMain().makeToast("<font color=\"#FFFFFF\">" + getMain().getString(R.string.text_not_enough_space) + "</font>");
        }
    }
}
