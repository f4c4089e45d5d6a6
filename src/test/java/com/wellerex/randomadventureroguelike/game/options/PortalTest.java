/*
 * Checks that tapping the portal option moves the hero through the portal. A new game gets a
 * portal made on its starting location. The test reads where the portal leads before tapping,
 * because the tap changes the current location. It then expects the current location to be at
 * those coordinates and the portal to be marked as crossed.
 */
package com.wellerex.randomadventureroguelike.game.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellerex.randomadventureroguelike.GameTestSupport;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.generators.LocationGenerator;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Portal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PortalTest {

    @Test
    public void portalTakesTheHeroToItsOtherEnd() {
        GameActivity main = GameTestSupport.newGame();
        Game game = main.getGame();
        Location start = game.getLocation();
        LocationGenerator.createPortal(start, game.getPlayer().getIsland());
        Portal portal = start.getPortal();
        // The portal's own coordinates are the far end the hero should arrive at, not the start
        // location's.
        Coordinates end = portal.getCoordinates();

        OptionsPlay.tap(main, OptionType.PORTAL);

        assertEquals(end, game.getLocation().getCoordinates());
        assertTrue(portal.isPortalCrossed());
    }
}
