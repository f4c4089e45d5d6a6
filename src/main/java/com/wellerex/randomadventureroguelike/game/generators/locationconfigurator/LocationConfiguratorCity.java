/*
 * Configurator for city locations whose configure adds no content, so a city location is left as
 * it was passed in.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.location.Location;

public class LocationConfiguratorCity extends LocationConfiguratorBase implements LocationConfigurator {

    /**
     * The empty body still satisfies the interface, so callers can treat every location kind the
     * same way.
     */
    @Override
    public void configure(GameActivity activity, Island island, Location location) {
    }
}
