/*
 * Scatters optional content over a plain location through four independent rolls, each with its
 * own threshold, so the result can be anything from no extras to all four.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.items.impl.Plant;
import com.wellerex.randomadventureroguelike.game.items.impl.Stick;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class LocationConfiguratorPlain extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity gameActivity, Island island, Location location) {
        // Add random trees/plants/sticks/villagers
        if (RandomUtils.getRandomHundred() <= 15) {
            addTreeToLocation(location);
        }

        if (RandomUtils.getRandomHundred() <= 20) {
            location.addItem(new Plant(gameActivity));
        }

        // This uses the same threshold of 15 as the tree check but draws a new roll, so a roll of
        // 10 on the tree check says nothing about whether a stick appears.
        if (RandomUtils.getRandomHundred() <= 15) {
            location.addItem(new Stick(gameActivity));
        }

        // The villager threshold of 1 is far below the others. The island is passed so the helper
        // has the island's context.
        if (RandomUtils.getRandomHundred() <= 1) {
            addVillagerToLocation(gameActivity, island, location);
        }
    }
}
