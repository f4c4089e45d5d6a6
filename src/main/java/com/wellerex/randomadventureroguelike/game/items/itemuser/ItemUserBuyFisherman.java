package com.wellerex.randomadventureroguelike.game.items.itemuser;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Tool;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Fisherman;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

/**
 * Buys a tool from the fisherman and restocks the same tool type so the list keeps its size.
 */
public class ItemUserBuyFisherman implements ItemUser {

    @Override
    public void use(GameActivity ga, Item item) {
        Game g = ga.getGame();
        Player p = g.getPlayer();
        Fisherman f = g.getLocation().getFisherman();

        // Uses the item's own buy price; the fisherman receives no gold.
        int buyPrice = item.getBuyPrice();
        // if player has enough gold for the price
        if (p.getGold() >= buyPrice) {
            // if player has inventory space for item
            if (p.checkAddItem(item)) {
                // play buy sound
                Sound.playGoldReverseSound(g);
                // remove gold from player
                p.removeGold((long) buyPrice);
                // generate next item of same tool type
                Tool tool = (Tool)item;
                // The cast assumes every fisherman item is a Tool. The restock uses the current
                // island level, so its stats can differ from the sold one.
                Tool newTool = ItemGenerator.generateTool(ga, tool.getToolType(), tool.getOreType(), g.getIslandLevel());
                // replace the bought item in the fisherman's list with the new one
                f.getItemList().remove(item);
                // The replacement is appended, so the bought slot moves to the end of the list.
                f.getItemList().add(newTool);
                // show message
                ga.makeToast("<font color=\"#FFFFFF\">"
                        + ga.getString(R.string.text_bought) + " </font>"
                        + item.toString(ga) + " <font color=\"#FFFFFF\">"
                        + ga.getString(R.string.text_for) + "</font> "
                        + "<font color=\"#FFD700\">" + buyPrice + "</font>"
                        + "<font color=\"#FFFFFF\"> "
                        + ga.getString(R.string.text_gold) + ".</font>");
            } else {
                // player does not have inventory space for item
                ga.makeToast("<font color=\"#FFFFFF\">"
                        + ga.getString(R.string.you_dont_have_enough_space)
                        + "</font>");
            }
        } else {
            // player does not have enough gold
            ga.makeToast("<font color=\"#FFFFFF\">"
                    + ga.getString(R.string.text_you_dont_have_enough_gold)
                    + "</font>");
        }
        // Redrawn on every path, so failed purchases also return to the buy list.
        g.showFisherman(OptionType.BUY);
    }
}
