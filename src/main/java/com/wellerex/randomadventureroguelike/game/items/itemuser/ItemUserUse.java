/*
 * Carries out the "use" action on an inventory item. It plays the eat sound, then picks a branch
 * by the item's type and passes the item, cast to its concrete class, to the matching Player
 * method. A treasure map is applied only when its island id matches the player's. In that case the
 * location at the map's coordinates gets an X spot, the map's buy price is passed along, and the
 * map is removed. Every path except the teleport stone ends by redrawing the inventory.
 */
package com.wellerex.randomadventureroguelike.game.items.itemuser;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.generators.locationconfigurator.LocationConfiguratorBase;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Gem;
import com.wellerex.randomadventureroguelike.game.items.impl.Potion;
import com.wellerex.randomadventureroguelike.game.items.impl.Relic;
import com.wellerex.randomadventureroguelike.game.items.impl.TreasureMap;
import com.wellerex.randomadventureroguelike.game.items.impl.WeaponEffectItem;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class ItemUserUse implements ItemUser {

	@Override
	public void use(GameActivity ga, Item item) {
		Game g = ga.getGame();
		Player p = g.getPlayer();
		// The sound plays before the type check, so it plays for every item, even one that matches
		// no branch.
		Sound.playEatSound(g);
		if (item.getType().equals(ItemType.POTION)) {
			p.usePotion((Potion) item);
			ga.makeToast("<font color=\"#FFFFFF\">"
					+ ga.getString(R.string.text_used) + " </font>"
					+ item.toString(ga));
		} else if (item.getType().equals(ItemType.RELIC)) {
			p.useRelic((Relic) item);
		} else if (item.getType().equals(ItemType.GEM)) {
			p.useGem((Gem) item);
		} else if (item.getType().equals(ItemType.TELEPORT_STONE)) {
			p.useTeleportStone(item);
			// Returning here skips the showInventory call at the end, so the inventory is not
			// redrawn after a teleport.
			return;
		} else if (item.getType().equals(ItemType.TREASURE_MAP)) {
			TreasureMap tm = (TreasureMap) item;
			try {
				// check island id matches
				if (!tm.getIslandId().equals(p.getIslandId())) {
					ga.makeToast(ga
							.getString(R.string.text_this_treasure_map_is_not_from_this_island));
				} else {
					Coordinates c = tm.getCoordinates();
					Location l = p.getIsland().getIslandMap().get(c);
					ga.makeToast("<font color=\"#FFFFFF\">"
							+ ga.getString(R.string.text_treasure_map_added_x_to_map)
							+ "</font> " + c.toString());
					(new LocationConfiguratorBase()).addXSpotToLocation(ga, l,
							item.getBuyPrice());
					// Within this method, only this branch removes the item from the inventory
					// itself. A map from another island stays in the inventory.
					p.removeItem(item);
				}
			} catch (Exception e) {
			}
		} else if (item instanceof WeaponEffectItem) {
			WeaponEffectItem wei = (WeaponEffectItem) item;
			p.useWeaponEffect(ga, wei);
		}
		ga.showInventory();
	}

}
