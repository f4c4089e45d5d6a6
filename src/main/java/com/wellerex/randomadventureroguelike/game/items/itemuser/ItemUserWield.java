/*
 * Equips an inventory weapon as the player's primary weapon, but only if the weapon's level is not
 * above the player's level. If it is, a hit sound and a refusal toast are shown instead. A swap
 * removes the new weapon from the inventory, returns any current weapon through checkAddItem, then
 * sets the new one.
 */
package com.wellerex.randomadventureroguelike.game.items.itemuser;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.WeaponType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Weapon;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class ItemUserWield implements ItemUser {

	@Override
	public void use(GameActivity ga, Item item) {
		Game g = ga.getGame();
		Player p = g.getPlayer();
		Weapon w = (Weapon) item;
		// For example, a level 3 weapon can be wielded at player level 3, but at level 2 it is
		// refused.
		if (w.getLevel() <= p.getLevel()) {
			Sound.playSelectSound(g);
			ga.makeToast("<font color=\"#FFFFFF\">"
					+ ga.getString(R.string.text_wielding) + " </font>"
					+ item.toString(ga));
			p.removeItem(item);
			if (isPlayerWieldingAWeapon(p)) {
				p.checkAddItem(p.getEquipment().getPrimaryWeapon());
			}
			p.getEquipment().setPrimaryWeapon((Weapon) item);
			ga.showInventory();
		} else {
			Sound.playHitSound(g);
			ga.makeToast("<font color=\"#FFFFFF\">" + ga
					.getString(R.string.text_weapon_higher_level) + "</font>");
		}

	}

	/**
	 * A primary weapon of type NONE counts as an empty hand, so nothing is handed back to the
	 * inventory.
	 */
	private boolean isPlayerWieldingAWeapon(Player p) {
		return !p.getEquipment().getPrimaryWeapon().getWeaponType()
				.equals(WeaponType.NONE);
	}

}
