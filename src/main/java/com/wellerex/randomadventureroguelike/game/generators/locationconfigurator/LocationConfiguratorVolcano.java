/*
 * Gives every volcano location a rock and, on any island except the first, a spirit monster whose
 * orb type is derived from the location's type.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.enums.OrbType;
import com.wellerex.randomadventureroguelike.game.generators.MonsterGenerator;
import com.wellerex.randomadventureroguelike.game.location.Location;

public class LocationConfiguratorVolcano extends LocationConfiguratorBase implements LocationConfigurator {
    private static final String TAG = "LocationConfiguratorVolcano";

    @Override
    public void configure(GameActivity gameActivity, Island island, Location location) {
        addRockToLocation(location);

        // Add spirit
        if (!island.isFirstIsland()) {
            // The spirit is generated from the Game and the island's danger value, and setMonster
            // places it on the location. Volcanoes on the first island keep only their rock.
            location.setMonster(MonsterGenerator.generateSpiritMonster(gameActivity.getGame(), island.getDanger(), OrbType.getOrbTypeByLocationType(location.getType())));
        }
    }
}
