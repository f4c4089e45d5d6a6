/*
 * Fills a forest location. It always adds a tree and rolls separately for a plant, a stick and a
 * druid.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.items.impl.Plant;
import com.wellerex.randomadventureroguelike.game.items.impl.Stick;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class LocationConfiguratorForest extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity activity, Island island, Location location) {
        // Add plant to forest
        if (RandomUtils.getRandomHundred() <= 15) {
            // The plant roll is independent of the stick roll, so both, either or neither can
            // appear.
            location.addItem(new Plant(activity));
        }

        // Add stick to forest
        if (RandomUtils.getRandomHundred() <= 10) {
            location.addItem(new Stick(activity));
        }

        // Add tree to forest
        addTreeToLocation(location);

        // Add druid to forest
        if (RandomUtils.getRandomHundred() <= 4) {
            // The druid appears on a roll of 4 or lower, the rarest of the forest's draws.
            addDruidToLocation(activity, location, island.getName(), island.getId());
        }
    }
}
