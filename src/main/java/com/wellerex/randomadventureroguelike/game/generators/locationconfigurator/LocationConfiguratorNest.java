/*
 * Sets up a nest: an egg is always added, and then two independent rolls may add a rock (on 50 or
 * less) and a Stick item (on 70 or less).
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.items.impl.Stick;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class LocationConfiguratorNest extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity gameActivity, Island island, Location location) {
        // The egg helper takes the Game from the activity, not the activity itself as the Stick
        // constructor below does.
        addEggToLocation(gameActivity.getGame(), location);

        if (RandomUtils.getRandomHundred() <= 50) {
            addRockToLocation(location);
        }

        if (RandomUtils.getRandomHundred() <= 70) {
            location.addItem(new Stick(gameActivity));
        }
    }
}
