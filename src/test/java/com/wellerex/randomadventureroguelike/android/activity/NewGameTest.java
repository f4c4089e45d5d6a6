/*
 * A smoke test that a fresh game has a player, stands at x = 0 and offers at least one option. It
 * then prints the window's full text to standard output.
 */
package com.wellerex.randomadventureroguelike.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.wellerex.randomadventureroguelike.GameTestSupport;
import com.wellerex.randomadventureroguelike.game.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewGameTest {

    @Test
    public void newGameStandsOnTheFirstTile() {
        GameActivity main = GameTestSupport.newGame();
        Game game = main.getGame();
        assertNotNull(game.getPlayer());
        assertEquals(0, game.getLocation().getCoordinates().getX());
        assertTrue(game.getOptionsList().size() > 0);
        // The printed dump is not asserted on; it only shows what the new game's window displays.
        System.out.println(com.wellerex.randomadventureroguelike.TestSupport.textOf(main.getWindow().getDecorView()));
    }
}
