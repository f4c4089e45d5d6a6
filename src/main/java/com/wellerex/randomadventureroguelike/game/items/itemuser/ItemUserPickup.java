/*
 * Moves an item from the stash to the player. The player's inventory must accept the item through
 * checkAddItem first. Only then is the stash's getItem called with the item and the stash view
 * refreshed. Without room, only a not-enough-space toast is shown.
 */
package com.wellerex.randomadventureroguelike.game.items.itemuser;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class ItemUserPickup implements ItemUser {

    @Override
    public void use(GameActivity gameActivity, Item item) {
        final Game game = gameActivity.getGame();
        final Player player = game.getPlayer();
        Sound.playSelectSound(game);
        // The inventory add comes first, so a full inventory means the stash call is skipped.
        if (player.checkAddItem(item)) {
            player.getStash().getItem(item);
            gameActivity.showStash(true);
        } else {
            gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_not_enough_space) + "</font>");
        }
    }

}
