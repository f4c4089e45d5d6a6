/*
 * Town locations get no content from this configurator. configure leaves the location and the
 * island untouched.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.location.Location;

public class LocationConfiguratorTown extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity gameActivity, Island island, Location location) {
    }
}
