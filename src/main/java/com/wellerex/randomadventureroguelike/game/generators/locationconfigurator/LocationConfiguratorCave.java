/*
 * Fills a cave location with a rock and a chest scaled to the island's danger. A roll against
 * Numbers.PORTAL_PROBABILITY may also add a portal built by LocationGenerator.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.general.constants.Numbers;
import com.wellerex.randomadventureroguelike.game.generators.LocationGenerator;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class LocationConfiguratorCave extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity activity, Island island, Location location) {
        addRockToLocation(location);
        // The chest level is the island's danger. That level drives both the gold range and the
        // halving rule above level 1.
        addChestToLocation(activity, location, island.getDanger());
        // Now and then it holds a portal to another place of the island.
        if (RandomUtils.getRandomHundred() <= Numbers.PORTAL_PROBABILITY) {
            // The portal is created only when getRandomHundred() does not exceed
            // Numbers.PORTAL_PROBABILITY.
            LocationGenerator.createPortal(location, island);
        }
    }
}
