/*
 * Stocks a magic well location: it always gets a fishing spot and a chest, and then two
 * independent random rolls may add a portal to elsewhere on the island and a druid.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.general.constants.Numbers;
import com.wellerex.randomadventureroguelike.game.generators.LocationGenerator;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class LocationConfiguratorMagicWell extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity gameActivity, Island island, Location location) {
        addFishingSpotToLocation(location);
        // The chest helper is given the island's danger value rather than a fixed one.
        addChestToLocation(gameActivity, location, island.getDanger());
        // Now and then it holds a portal to another place of the island.
        if (RandomUtils.getRandomHundred() <= Numbers.PORTAL_PROBABILITY) {
            LocationGenerator.createPortal(location, island);
        }
        // This is a fresh roll, separate from the portal's. A roll of 40 or less adds a druid
        // bound to this island's name and id, so the portal and the druid can appear together.
        if (RandomUtils.getRandomHundred() <= 40) {
            addDruidToLocation(gameActivity, location, island.getName(), island.getId());
        }
    }
}
