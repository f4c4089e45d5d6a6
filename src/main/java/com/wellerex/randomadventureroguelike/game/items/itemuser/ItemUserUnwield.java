/*
 * Unwields the primary weapon by offering the weapon in that slot to the inventory. Only if
 * checkAddItem accepts it is the slot reset to the empty weapon and a toast shown. When the
 * inventory refuses it, the weapon stays wielded and no message appears. The equipment view is
 * redrawn in both cases.
 */
package com.wellerex.randomadventureroguelike.game.items.itemuser;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Weapon;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class ItemUserUnwield implements ItemUser {

    @Override
    public void use(GameActivity gameActivity, Item item) {
        final Game game = gameActivity.getGame();
        final Player player = game.getPlayer();
        Sound.playSelectSound(game);
        if (player.checkAddItem(player.getEquipment().getPrimaryWeapon())) {
            // The slot is cleared only after the add succeeds, so a full inventory never leaves
            // the weapon in neither place.
            player.getEquipment().setPrimaryWeapon(Weapon.getEmptyWeapon());
            gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_unwielded) + " </font>" + item.toString(gameActivity));
        }
        gameActivity.showEquipment();
    }

}
