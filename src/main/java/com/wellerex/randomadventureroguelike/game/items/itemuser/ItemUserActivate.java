/*
 * Runs the activation of an item for the current player. Only torches have an effect here, and
 * then the game advances one turn with CONTINUE.
 */
package com.wellerex.randomadventureroguelike.game.items.itemuser;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Torch;

public class ItemUserActivate implements ItemUser {

    @Override
    public void use(GameActivity ga, Item item) {
        Game game = ga.getGame();
        Player player = game.getPlayer();
        if (item.getType().equals(ItemType.TORCH)) {
            player.useTorch((Torch)item);
        }
        // The turn advances for every item passed in, including types that had no effect above.
        game.makeTurn(OptionType.CONTINUE);
    }

}
