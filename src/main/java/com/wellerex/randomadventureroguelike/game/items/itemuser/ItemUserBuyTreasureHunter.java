/*
 * Buys an item from the treasure hunter at the player's location. Gold is checked first, then
 * inventory space, and only when both pass is gold taken and the hunter's stock refilled. A bought
 * tool is replaced by a new tool with the same tool and ore type at the current island level, and
 * a bought treasure map by a new map for the player's location that costs more. A toast reports
 * the result, and the treasure hunter screen is shown again in every case.
 */
package com.wellerex.randomadventureroguelike.game.items.itemuser;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Tool;
import com.wellerex.randomadventureroguelike.game.items.impl.TreasureMap;
import com.wellerex.randomadventureroguelike.game.location.content.impl.TreasureHunter;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class ItemUserBuyTreasureHunter implements ItemUser {
    @Override
    public void use(GameActivity ga, Item item) {
        Game g = ga.getGame();
        Player p = g.getPlayer();
        TreasureHunter h = g.getLocation().getTreasureHunter();

        // The price is read from the item itself, and the same value is both checked against the
        // player's gold and taken from it.
        int buyPrice = item.getBuyPrice();
        // if player has enough gold for the price
        if (p.getGold() >= buyPrice) {
            // if player has inventory space for item
            if (p.checkAddItem(item)) {
                // play buy sound
                Sound.playGoldReverseSound(g);
                // remove gold from player
                p.removeGold((long)buyPrice);
                // Only tools and treasure maps are replaced; any other item type stays in the
                // hunter's list after it is bought.
                if (item.getType().equals(ItemType.TOOL)) {
                    // generate next item of same tool type
                    Tool tool = (Tool)item;
                    // The new tool uses the island level, not the bought tool's level, so its
                    // stats follow the current island.
                    Tool newTool = ItemGenerator.generateTool(ga, tool.getToolType(), tool.getOreType(), g.getIslandLevel());
                    // remove item from treasure hunter
                    h.getItemList().remove(item);
                    h.getItemList().add(newTool);
                } else if (item.getType().equals(ItemType.TREASURE_MAP)) {
                    // generate next map
                    TreasureMap m = (TreasureMap)item;
                    Item newItem = ItemGenerator.generateTreasureMap(ga, p.getLocation(), g.getIslandLevel());
                    // Each replacement map costs 200 more to buy and 100 more to sell than the one
                    // just bought, e.g. 500/250 becomes 700/350, so prices rise with each
                    // purchase.
                    newItem.setBuyPrice(m.getBuyPrice() + 200);
                    newItem.setSellPrice(m.getSellPrice() + 100);
                    // remove item from treasure hunter
                    h.getItemList().remove(item);
                    h.getItemList().add(newItem);
                }
                // show message
                ga.makeToast("<font color=\"#FFFFFF\">"
                        + ga.getString(R.string.text_bought) + " </font>"
                        + item.toString(ga) + " <font color=\"#FFFFFF\">"
                        + ga.getString(R.string.text_for) + " </font>"
                        + "<font color=\"#FFD700\">" + buyPrice + "</font>"
                        + " <font color=\"#FFFFFF\">"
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
        // Called on success and on every failure path, so the buy screen is always redrawn with
        // the updated list.
        g.showTreasureHunter(OptionType.BUY);
    }
}
