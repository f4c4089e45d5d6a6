/*
 * Fills a desert location. It may add sand on a roll of 75 or lower and a villager on a roll of 1
 * or lower, and it adds nothing unconditionally.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.items.impl.Sand;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class LocationConfiguratorDesert extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity activity, Island island, Location location) {
        // Sand is far more likely here than on a beach, which uses a threshold of 20.
        if (RandomUtils.getRandomHundred() <= 75) {
            location.addItem(new Sand(activity));
        }

        // A villager here can carry a quest targeting another point of this island.
        if (RandomUtils.getRandomHundred() <= 1) {
            addVillagerToLocation(activity, island, location);
        }
    }
}
