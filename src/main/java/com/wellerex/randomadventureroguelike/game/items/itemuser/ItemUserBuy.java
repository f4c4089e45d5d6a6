package com.wellerex.randomadventureroguelike.game.items.itemuser;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Shop;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

/**
 * Buys an item from the location's shop, using the shop's own buy price rather than the item's.
 */
public class ItemUserBuy implements ItemUser {
    private static final String TAG = "ItemUserBuy";

    @Override
    public void use(GameActivity ga, Item item) {
        Game game = ga.getGame();
        Player player = game.getPlayer();
        Shop s = game.getLocation().getShop();

        // The price comes from the shop, so the same price is charged to the player and credited
        // to the shop.
        int buyPrice = s.getBuyPrice(item);
        // if player has enough gold for the price
        if (player.getGold() >= buyPrice) {
            // if player has inventory space for item
            if (player.checkAddItem(item)) {
                // play buy sound
                Sound.playGoldReverseSound(game);
                // remove gold from player
                player.removeGold((long)buyPrice);
                // remove item from shop and gain gold to shop
                s.removeItem(item);
                // Gold moves into the shop as well, so the shop's gold grows with every sale.
                s.addGold(buyPrice);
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
        // The buy list is redrawn on every path, including failures, so it reflects the current
        // stock.
        ga.showShop(OptionType.BUY);
    }
}
