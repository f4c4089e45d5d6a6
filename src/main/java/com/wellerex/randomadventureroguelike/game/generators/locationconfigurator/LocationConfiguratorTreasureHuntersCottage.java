/*
 * Fills a treasure hunter's cottage by calling the inherited addTreasureHunter helper once, with
 * no random rolls and no use of the island argument.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.location.Location;

public class LocationConfiguratorTreasureHuntersCottage extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity gameActivity, Island island, Location location) {
        addTreasureHunter(gameActivity, location);
    }
}
