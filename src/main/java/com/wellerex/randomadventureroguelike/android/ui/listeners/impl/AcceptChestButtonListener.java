/*
 * Handles the accept button of a chest dialog, moving the chest's item and gold to the player. The
 * item moves only when the player's inventory accepts it, while gold moves whenever the chest
 * holds any. Each part taken is zeroed on the chest, so opening it again cannot give it twice.
 * After the transfer the listener refreshes the player views and screen, runs a BACK turn, drops
 * the CHEST option once the chest is empty, and closes the dialog.
 */
package com.wellerex.randomadventureroguelike.android.ui.listeners.impl;

import android.app.Dialog;
import android.view.View;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.listeners.BaseOnClickListener;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.io.Printer;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Chest;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class AcceptChestButtonListener extends BaseOnClickListener {

    private Chest chest;
    private Dialog dialog;

    public AcceptChestButtonListener(GameActivity main, Dialog dialog, Chest chest) {
        super(main);
        this.dialog = dialog;
        this.chest = chest;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        final Player player = getMain().getGame().getPlayer();

        // Three cases follow: the item is accepted (with or without gold), the item is refused by
        // the inventory (gold only), or there is no item (gold only).
        if (chest.getItem() != null) {
            // Si tiene item
            // Verifica espacio en el inventario
            if (player.checkAddItem(chest.getItem())) {
                // Si tiene espacio, agrega el item
                final Item item = chest.getItem();
                // The item is kept in a local before the chest slot is cleared, so the toast can
                // still name it.
                chest.setItem(null);
                // Verifica gold
                if (chest.getGold() > 0) {
                    // Si tiene gold, agrega el gold
                    Sound.playGoldSound(getMain().getGame());
                    player.addGold(chest.getGold());
                    // The gold amount is read for the toast before setGold(0) below; swapping the
                    // order would show 0.
                    getMain().makeToast("<font color=\"#FFFFFF\">" + getMain().getString(R.string.text_obtained) + " </font><font color=\"#FFD700\">" + chest.getGold() + "</font><font color=\"#FFFFFF\"> " + getMain().getString(R.string.text_gold) + " " + getMain().getString(R.string.text_and) + " </font>" + item.toString(getMain()) + "<font color=\"#FFFFFF\">!</font>");
                    chest.setGold(0);
                } else {
                    //  Si no tiene gold, entonces solo item
                    Sound.playGoldSound(getMain().getGame());
                    getMain().makeToast("<font color=\"#FFFFFF\">" + getMain().getString(R.string.text_obtained) + " </font>" + item.toString(getMain()) + "<font color=\"#FFFFFF\">!</font>");
                }
            } else {
                // The item stays in the chest. For example, a refused item in a chest with 50 gold
                // gives only the 50 gold, so the chest is not empty and the CHEST option remains.
                if (chest.getGold() > 0) {
                    // Si tiene gold, agrega el gold
                    Sound.playGoldSound(getMain().getGame());
                    player.addGold(chest.getGold());
                    getMain().makeToast("<font color=\"#FFFFFF\">" + getMain().getString(R.string.text_obtained) + " </font><font color=\"#FFD700\">" + chest.getGold() + "</font><font color=\"#FFFFFF\"> " + getMain().getString(R.string.text_gold) + "<font color=\"#FFFFFF\">!</font></font>");
                    chest.setGold(0);
                }
            }
            // Redraws the location so the chest's changed contents show.
            getMain().clearOutput();
            getMain().printMiniMap(player);
            Printer.printLocation(getMain(), getMain().getGame().getLocation(), player);
        } else {
            // Si no tiene item
            if (chest.getGold() > 0) {
                // Si tiene gold, agrega el gold
                Sound.playGoldSound(getMain().getGame());
                player.addGold(chest.getGold());
                getMain().makeToast("<font color=\"#FFFFFF\">" + getMain().getString(R.string.text_obtained) + " </font><font color=\"#FFD700\">" + chest.getGold() + "</font><font color=\"#FFFFFF\">" + getMain().getString(R.string.text_gold) + "<font color=\"#FFFFFF\">!</font></font>");
                chest.setGold(0);
            }
        }
        getMain().updatePlayerViews(player);
        getMain().clearOutput();
        getMain().printMiniMap(player);
        // A BACK option is submitted through the game's normal turn handling after looting.
        getMain().getGame().makeTurn(new Option(getMain(), OptionType.BACK));
        // Only an emptied chest loses its option; the option list is then read again so the
        // buttons match it.
        if (chest.isEmpty()) {
            getMain().getGame().removeOptionByType(OptionType.CHEST);
            getMain().setOptionsButtons(getMain().getGame().getOptionsList());
        }
        dialog.cancel();
    }

}
