/*
 * Sells an item to the furrier at the item's own sell price, with no refusal path. Gold is added
 * first. Then one unit of a stackable item, or the whole non-stackable item, leaves the inventory.
 * A toast reports the sale and the furrier's sell view is shown again.
 */
package com.wellerex.randomadventureroguelike.game.items.itemuser;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.StackableItem;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class ItemUserSellFurrier implements ItemUser {

    @Override
    public void use(GameActivity gameActivity, Item item) {
        final Game game = gameActivity.getGame();
        final Player player = game.getPlayer();
        int sellPrice = item.getSellPrice();
        Sound.playGoldSound(game);
        player.addGold(sellPrice);
        if (item instanceof StackableItem) {
            // The call returns the amount left after taking away 1, and a stack that reaches 0 or
            // less is removed. A stack of 2 drops to 1 and is kept; a stack of 1 drops to 0 and is
            // removed.
            if (player.increaseItemAmountByType(item.getType(), -1L) <= 0) {
                player.removeItem(item);
            }
        } else {
            player.getInventory().remove(item);
        }
        gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_sold) + "</font> " + item.toString(gameActivity) + " <font color=\"#FFFFFF\">" +
                gameActivity.getString(R.string.text_for) + "</font> <font color=\"#FFD700\">" + sellPrice + "</font> <font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_gold) + ".</font>");
        game.showFurrier(OptionType.SELL);
    }

}
