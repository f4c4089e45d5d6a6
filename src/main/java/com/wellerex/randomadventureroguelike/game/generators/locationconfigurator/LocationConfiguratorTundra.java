/*
 * Stocks a tundra location through three independent rolls: a fishing spot on 65 or less, a
 * villager on 1 or less, and a Snowflake item on 20 or less.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.items.impl.Snowflake;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class LocationConfiguratorTundra extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity gameActivity, Island island, Location location) {
        // Here the fishing spot depends on a roll, unlike at the magic well, where one is always
        // added.
        if (RandomUtils.getRandomHundred() <= 65) {
            addFishingSpotToLocation(location);
        }

        if (RandomUtils.getRandomHundred() <= 1) {
            addVillagerToLocation(gameActivity, island, location);
        }

        if (RandomUtils.getRandomHundred() <= 20) {
            location.addItem(new Snowflake(gameActivity));
        }
    }
}
