/*
 * Sells an item to the shop at the game's current location. The shop sets the price, the player
 * gains that much gold and loses one unit or the whole item, and a toast reports the result. The
 * shop's sell view is shown again on every path, including refusals.
 */
package com.wellerex.randomadventureroguelike.game.items.itemuser;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.StackableItem;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Shop;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class ItemUserSell implements ItemUser {

    @Override
    public void use(GameActivity gameActivity, Item item) {
        final Game game = gameActivity.getGame();
        final Player player = game.getPlayer();
        player.getLocation();
        Shop shop = game.getLocation().getShop();
        if (item.getType().isShopSoldable()) {
            // The value from sellItem picks the outcome. -1 means the shop refuses the item and a
            // positive value is the gold paid. Anything else, 0 or another negative number, is
            // reported as the shop lacking gold. A return of 12 adds 12 gold; a return of 0 shows
            // the not-enough-gold toast.
            int sellPrice = shop.sellItem(item);
            if (sellPrice == -1) {
                gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_shop_doesnt_want_that_item) + "</font>");
            } else if (sellPrice > 0) {
                Sound.playGoldSound(game);
                player.addGold(sellPrice);
                // Each use sells one unit: a stackable item's count drops by 1, while a
                // non-stackable item is removed from the inventory outright.
                if (item instanceof StackableItem) {
                    player.increaseItemAmountByType(item.getType(), -1L);
                } else {
                    player.getInventory().remove(item);
                }
                gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_sold) + "</font> " + item.toString(gameActivity) + " <font color=\"#FFFFFF\">" +
                        gameActivity.getString(R.string.text_for) + "</font> <font color=\"#FFD700\">" + sellPrice + "</font> <font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_gold) + ".</font>");
            } else {
                gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_shop_not_enough_gold) + "</font>");
            }
        } else {
            // Types not flagged as shop-soldable get the same refusal message as a -1 price,
            // without the shop being asked.
            gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_shop_doesnt_want_that_item) + "</font>");
        }
        gameActivity.showShop(OptionType.SELL);
    }

}
