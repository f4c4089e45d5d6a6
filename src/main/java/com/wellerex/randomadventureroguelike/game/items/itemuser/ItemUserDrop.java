/*
 * Drops an inventory item onto the player's current location. It plays a drop sound, reports the
 * drop with a toast, stores the item at the location, removes it from the inventory and redraws
 * the inventory view.
 */
package com.wellerex.randomadventureroguelike.game.items.itemuser;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class ItemUserDrop implements ItemUser {

    @Override
    public void use(GameActivity gameActivity, Item item) {
        final Game game = gameActivity.getGame();
        final Player player = game.getPlayer();
        Location playerLocation = player.getLocation();
        Sound.playDropSound(game);
        gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_dropped_caps) + "</font> " + item.toString(gameActivity)); // Make an alert saying he dropped the item
        // The item type decides where it is stored: types flagged isToClean go into the location's
        // visible item list, and all others into its plain item list.
        if (item.getType().isToClean()) {
            playerLocation.addVisibleItem(item);
        } else {
            playerLocation.addItem(item);
        }
        // The item is removed from the inventory only after the location has received it.
        player.getItemsInventory().remove(item);
        gameActivity.showInventory();
    }

}
