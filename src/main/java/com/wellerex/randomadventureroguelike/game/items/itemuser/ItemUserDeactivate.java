/*
 * Deactivates an item and spends a turn. Only torches have an effect: the torch is passed to the
 * player's useTorch. Any other item type changes nothing here, but the game still advances.
 */
package com.wellerex.randomadventureroguelike.game.items.itemuser;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Torch;

public class ItemUserDeactivate implements ItemUser {

    @Override
    public void use(GameActivity gameActivity, Item item) {
        final Game game = gameActivity.getGame();
        final Player player = game.getPlayer();
        if (item.getType().equals(ItemType.TORCH)) {
            player.useTorch((Torch)item);
        }
        // This runs for every item type, so every deactivation costs a CONTINUE turn.
        game.makeTurn(OptionType.CONTINUE);
    }

}
