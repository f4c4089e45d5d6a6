/*
 * Sets up a mine the same way each time: a miner and then a rock are added, with no randomness,
 * and the island argument is ignored.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.location.Location;

public class LocationConfiguratorMine extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity gameActivity, Island island, Location location) {
        addMiner(gameActivity, location);
        addRockToLocation(location);
    }
}
