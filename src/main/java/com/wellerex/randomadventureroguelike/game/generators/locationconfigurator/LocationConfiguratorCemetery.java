/*
 * Fills a cemetery location. It always places a grave, then may add a mushroom on a roll of 25 or
 * lower and a druid on a roll of 15 or lower.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.items.impl.Mushroom;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class LocationConfiguratorCemetery extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity activity, Island island, Location location) {
        // The grave comes first and is unconditional. Its epitaph and contents are rolled inside
        // the helper.
        addGraveToLocation(activity, location);

        // Add Mushroom to cemetery
        if (RandomUtils.getRandomHundred() <= 25) {
            location.addItem(new Mushroom(activity));
        }

        // Add Druid to location
        if (RandomUtils.getRandomHundred() <= 15) {
            // The druid stores this island's name and id along with the location's coordinates.
            addDruidToLocation(activity, location, island.getName(), island.getId());
        }
    }
}
