/*
 * Moves an inventory item into the player's stash. The item's whole amount is added to the stash's
 * item list within the stash size. On success the item leaves the inventory and the stash view is
 * refreshed. Otherwise a not-enough-space toast is shown and the item is not removed from the
 * player.
 */
package com.wellerex.randomadventureroguelike.game.items.itemuser;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.ItemsManager;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class ItemUserStore implements ItemUser {

    @Override
    public void use(GameActivity gameActivity, Item item) {
        final Game game = gameActivity.getGame();
        final Player player = game.getPlayer();
        Sound.playSelectSound(game);
        // The full item.getAmount() is passed, so a stack is stored in one step rather than one
        // unit at a time.
        if (ItemsManager.addItemByAmount(player.getStash().getItems(), player.getStash().getSize(), item, item.getAmount())) {
            player.removeItem(item);
            gameActivity.showStash(false);
        } else {
            gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_not_enough_space) + "</font>");
        }
    }

}
