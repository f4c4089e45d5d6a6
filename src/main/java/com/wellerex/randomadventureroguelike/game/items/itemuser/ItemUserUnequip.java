/*
 * Takes an item off the player's equipment. Equipment.unequip does the work and reports whether it
 * succeeded, and a toast is shown only on success. The equipment view is redrawn either way, so a
 * failed attempt just redisplays the equipment without a message.
 */
package com.wellerex.randomadventureroguelike.game.items.itemuser;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class ItemUserUnequip implements ItemUser {

    @Override
    public void use(GameActivity gameActivity, Item item) {
        final Game game = gameActivity.getGame();
        final Player player = game.getPlayer();
        Sound.playSelectSound(game);
        if (player.getEquipment().unequip(player, item)) {
            gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_unequipped) + " </font>" + item.toString(gameActivity));
        }
        gameActivity.showEquipment();
    }

}
