/*
 * Fills a farm location. It always adds a tree, plus a plant and a stick that each need two true
 * boolean draws in a row.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.items.impl.Plant;
import com.wellerex.randomadventureroguelike.game.items.impl.Stick;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class LocationConfiguratorFarm extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity activity, Island island, Location location) {
        // Add plant to location
        if (RandomUtils.getRandomBoolean()) {
            // The inner check runs only after the outer draw is true, so a plant needs both draws
            // to succeed.
            if (RandomUtils.getRandomBoolean()) {
                location.addItem(new Plant(activity));
            }
        }

        // Add stick to location
        if (RandomUtils.getRandomBoolean()) {
            if (RandomUtils.getRandomBoolean()) {
                location.addItem(new Stick(activity));
            }
        }

        // The tree is unconditional, so every farm has one whatever the item draws give.
        addTreeToLocation(location);
    }
}
