/*
 * Fills a beach location. It always adds a fishing spot, then may add sand on a roll of 20 or
 * lower and a villager on a roll of 1 or lower.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.items.impl.Sand;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class LocationConfiguratorBeach extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity activity, Island island, Location location) {
        // The fishing spot is unconditional, so every beach has one.
        addFishingSpotToLocation(location);

        // Add sand to location
        if (RandomUtils.getRandomHundred() <= 20) {
            location.addItem(new Sand(activity));
        }

        // Add villager to location
        if (RandomUtils.getRandomHundred() <= 1) {
            // A villager here can carry a quest targeting another point of this island.
            addVillagerToLocation(activity, island, location);
        }
    }
}
