/*
 * Sells an item to the treasure hunter at the item's own sell price, with no refusal path. Gold is
 * added, the item is removed from the inventory, a toast names the sale and its price, and the
 * treasure hunter's sell view is shown again.
 */
package com.wellerex.randomadventureroguelike.game.items.itemuser;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class ItemUserSellTreasureHunter implements ItemUser {

    @Override
    public void use(GameActivity gameActivity, Item item) {
        final Game game = gameActivity.getGame();
        final Player player = game.getPlayer();
        int sellPrice = item.getSellPrice();
        Sound.playGoldSound(game);
        player.addGold(sellPrice);
        // There is no stackable branch here: the whole item object is removed in a single sale,
        // but gold is credited only once, at the item's sell price.
        player.getInventory().remove(item);
        gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_sold) + "</font> " + item.toString(gameActivity) + " <font color=\"#FFFFFF\">" +
                gameActivity.getString(R.string.text_for) + "</font> <font color=\"#FFD700\">" + sellPrice + "</font> <font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_gold) + ".</font>");
        game.showTreasureHunter(OptionType.SELL);
    }

}
