/*
 * Gives a swamp location up to two extras from independent rolls, a Mushroom item on 20 or less
 * and a villager on 1 or less. If both rolls fail, the location stays empty.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.items.impl.Mushroom;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class LocationConfiguratorSwamp extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity gameActivity, Island island, Location location) {
        if (RandomUtils.getRandomHundred() <= 20) {
            location.addItem(new Mushroom(gameActivity));
        }

        // This is a new draw, so a mushroom and a villager may both be present.
        if (RandomUtils.getRandomHundred() <= 1) {
            addVillagerToLocation(gameActivity, island, location);
        }
    }
}
