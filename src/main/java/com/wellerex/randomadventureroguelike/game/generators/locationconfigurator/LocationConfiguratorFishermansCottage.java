/*
 * Fills a fisherman's cottage with a fisherman scaled to the island's danger and a fishing spot.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.location.Location;

public class LocationConfiguratorFishermansCottage extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity activity, Island island, Location location) {
        // The fisherman takes its level from the island's danger.
        addFisherman(activity, location);
        addFishingSpotToLocation(location);
    }
}
