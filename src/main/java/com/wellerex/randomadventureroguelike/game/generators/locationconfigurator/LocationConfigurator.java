/*
 * Single-method contract for filling a freshly made location with content suited to its kind,
 * given the game activity and its island.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.location.Location;

public interface LocationConfigurator {

    void configure(GameActivity activity, Island island, Location location);
}
