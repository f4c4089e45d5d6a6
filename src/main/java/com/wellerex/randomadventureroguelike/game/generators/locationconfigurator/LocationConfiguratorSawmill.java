/*
 * Sets up a sawmill the same way each time: a lumberjack and then a tree are added, with no random
 * rolls and no use of the island.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.location.Location;

public class LocationConfiguratorSawmill extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity gameActivity, Island island, Location location) {
        addLumberjack(gameActivity, location);
        addTreeToLocation(location);
    }
}
