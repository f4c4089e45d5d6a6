/*
 * Stocks a valley location through four independent rolls, each with its own threshold: a Plant on
 * 22 or less, a Stick on 12 or less, a tree on 15 or less, and a villager on 1 or less.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.items.impl.Plant;
import com.wellerex.randomadventureroguelike.game.items.impl.Stick;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class LocationConfiguratorValley extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity gameActivity, Island island, Location location) {
        if (RandomUtils.getRandomHundred() <= 22) {
            location.addItem(new Plant(gameActivity));
        }

        if (RandomUtils.getRandomHundred() <= 12) {
            location.addItem(new Stick(gameActivity));
        }

        // The tree is added through the inherited helper rather than through addItem, which the
        // Plant and Stick items above use.
        if (RandomUtils.getRandomHundred() <= 15) {
            addTreeToLocation(location);
        }

        if (RandomUtils.getRandomHundred() <= 1) {
            addVillagerToLocation(gameActivity, island, location);
        }
    }
}
