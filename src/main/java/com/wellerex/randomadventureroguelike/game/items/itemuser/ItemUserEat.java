/*
 * Eats a food item: plays the eat sound, lets the player consume it, then removes it from the
 * inventory and redraws the inventory view.
 */
package com.wellerex.randomadventureroguelike.game.items.itemuser;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Food;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class ItemUserEat implements ItemUser {

    @Override
    public void use(GameActivity gameActivity, Item item) {
        final Game game = gameActivity.getGame();
        final Player player = game.getPlayer();
        Sound.playEatSound(game);
        // The cast requires Food; any other type throws ClassCastException before the item is
        // removed.
        player.eatFood((Food)item);
        // The whole item object is removed, not one unit of it.
        player.getItemsInventory().remove(item);
        gameActivity.showInventory();
    }

}
