/*
 * Gives every mountain location a rock and, when a random roll is 15 or less, also drops a
 * Snowflake item into the location.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.items.impl.Snowflake;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class LocationConfiguratorMountain extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity gameActivity, Island island, Location location) {
        addRockToLocation(location);
        if (RandomUtils.getRandomHundred() <= 15) {
            // Like the other item constructors in these configurators, the Snowflake is built from
            // the activity and added through addItem.
            location.addItem(new Snowflake(gameActivity));
        }
    }
}
