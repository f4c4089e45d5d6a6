/*
 * Confirms a craft purchase from a dialog. A click compares the player's gold with the craft's buy
 * cost. If there is enough, it plays the reverse-gold sound, shows a toast, takes the gold, gives
 * the craft to the player and removes it from the craft shop; otherwise it shows a not-enough-gold
 * toast. Either way it then closes the dialog, refreshes the player views and reopens the craft
 * shop.
 */
package com.wellerex.randomadventureroguelike.android.ui.listeners.impl;

import android.app.Dialog;
import android.view.View;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.listeners.BaseOnClickListener;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.items.Craft;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class AcceptBuyCraftButtonListener extends BaseOnClickListener {

    private Craft craft;
    private Dialog dialog;

    public AcceptBuyCraftButtonListener(GameActivity main, Dialog dialog, Craft craft) {
        super(main);
        this.dialog = dialog;
        this.craft = craft;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Player player = getMain().getGame().getPlayer();
        // Equal gold is enough: 50 gold buys a craft costing 50 and leaves 0.
        if (player.getGold() >= craft.getBuyCost()) {
            Sound.playGoldReverseSound(getMain().getGame());
            getMain().makeToast("<font color=\"#FFFFFF\">" + getMain().getString(R.string.text_bought) + " </font>" + craft.toString() + "<font color=\"#FFFFFF\">!</font>");
            player.removeGold(craft.getBuyCost());
            player.addCraft(craft);
            getMain().getGame().removeCraftFromCraftShop(craft);
        } else {
            getMain().makeToast("<font color=\"#FFFFFF\">" + getMain().getString(R.string.text_you_dont_have_enough_gold) + "</font>");
        }
        dialog.cancel();
        getMain().updatePlayerViews(player);
        getMain().showCraftshop();
    }
}
