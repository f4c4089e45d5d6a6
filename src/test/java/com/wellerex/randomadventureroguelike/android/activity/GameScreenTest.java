/*
 * Robolectric tests that start a fresh game with GameTestSupport.newGame and drive its screen as a
 * player would. They tap HUD, direction and option buttons, which ScreenSupport finds by their
 * labels, then check both the Player model and the text on screen. Each test builds its own
 * GameActivity and only reads state through the activity and its game. Expected strings go through
 * Html.fromHtml first because the views show rendered HTML, not its markup.
 */
package com.wellerex.randomadventureroguelike.android.activity;

import static com.wellerex.randomadventureroguelike.android.activity.ScreenSupport.clearToasts;
import static com.wellerex.randomadventureroguelike.android.activity.ScreenSupport.go;
import static com.wellerex.randomadventureroguelike.android.activity.ScreenSupport.hud;
import static com.wellerex.randomadventureroguelike.android.activity.ScreenSupport.option;
import static com.wellerex.randomadventureroguelike.android.activity.ScreenSupport.output;
import static com.wellerex.randomadventureroguelike.android.activity.ScreenSupport.screen;
import static com.wellerex.randomadventureroguelike.android.activity.ScreenSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;

import com.wellerex.randomadventureroguelike.GameTestSupport;
import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.TestSupport;
import com.wellerex.randomadventureroguelike.game.entities.Pet;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.LocationType;
import com.wellerex.randomadventureroguelike.game.generators.PetGenerator;
import com.wellerex.randomadventureroguelike.game.items.impl.Boat;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Quest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The game screen's HUD: walking, waiting, the sub-screens and the way back, status and its
 * share, the map, quests and pets.
 */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    /**
     * The walk traces a unit square from the start tile: North to (0,1), East to (1,1), South to
     * (1,0), then West back to (0,0). Each row holds the button label and the expected x and y,
     * and the label doubles as the assertion message. The final assertSame shows that coming back
     * yields the very same Location object, not a fresh tile.
     */
    @Test
    public void directionButtonsWalkToNewTilesAndTickTheTurn() {
        GameActivity main = GameTestSupport.newGame();
        Player hero = main.getGame().getPlayer();
        hero.setInvisibleTurns(1000); // no ambush on the way: the walk is what is tested
        Location start = hero.getLocation();
        String[][] walk = {{"North", "0", "1"}, {"East", "1", "1"}, {"South", "1", "0"}, {"West", "0", "0"}};
        for (String[] step : walk) {
            int turn = hero.getTurn();
            int hunger = hero.getHunger();
            // The map text is blanked before each step, so the "[@]" check can only pass if that
            // step redrew the map.
            main.getMapView().setText("");
            go(main, step[0]);
            assertEquals(step[0], Integer.parseInt(step[1]), hero.getCoordinates().getX());
            assertEquals(step[0], Integer.parseInt(step[2]), hero.getCoordinates().getY());
            assertEquals(turn + 1, hero.getTurn());
            // Each move costs food, so hunger must rise, though the test does not fix by how much.
            assertTrue(hero.getHunger() > hunger);
            Location tile = hero.getLocation();
            assertTrue(tile.isVisited());
            assertEquals(Html.fromHtml(tile.toString()).toString(),
                    ((android.widget.TextView) main.findViewById(R.id.locationView)).getText().toString());
            // On a cave tile the darkness text is printed where other tiles print the island's
            // weather.
            String sky = tile.getType() == LocationType.CAVE ? main.getString(R.string.text_this_place_is_dark)
                    : hero.getIsland().getWeather().getText(main);
            assertTrue(output(main).contains(Html.fromHtml(sky).toString()));
            assertTrue(main.getMapView().getText().toString().contains("[@]"));
            // After every step the option buttons are rebuilt one for one from the game's options
            // list.
            assertEquals(main.getGame().getOptionsList().size(), main.getOptionsButtons().getChildCount());
            assertTrue(TestSupport.textOf(main.getOptionsButtons()).contains("Wait"));
        }
        assertSame(start, hero.getLocation());
    }

    @Test
    public void theIslandsEdgeKeepsTheHeroWithAMessage() {
        GameActivity main = GameTestSupport.newGame();
        Player hero = main.getGame().getPlayer();
        hero.setInvisibleTurns(1000);
        // The last column index is the width minus one. Starting from x = 0, that many East taps
        // reach it, so a width of 8 gives 7 taps ending at x = 7.
        int edge = hero.getIsland().getWidth() - 1;
        for (int x = 0; x < edge; x++) {
            go(main, "East");
        }
        assertEquals(edge, hero.getCoordinates().getX());
        assertFalse(hero.hasItem(ItemType.BOAT));
        // Toasts are cleared before each blocked step, so the message found on screen comes from
        // that step and not an earlier one.
        clearToasts();
        go(main, "East");
        assertEquals(edge, hero.getCoordinates().getX());
        assertTrue(screen(main).contains(main.getString(R.string.text_cant_cross_the_sea_without_a) + " "
                + main.getString(R.string.text_boat) + "!"));

        // With a boat in hand and the current main quest set to 0, the hero still stays at the
        // edge, and a different message shows instead of the boat one.
        hero.checkAddItem(new Boat(main));
        hero.setCurrentMainQuest(0);
        clearToasts();
        go(main, "East");
        assertEquals(edge, hero.getCoordinates().getX());
        assertTrue(screen(main).contains(main.getString(R.string.text_you_first_should_find_the)));
    }

    /**
     * Wait costs one turn but leaves the hero on the same Location object, and Wait is offered
     * again afterwards.
     */
    @Test
    public void waitPassesATurnInPlace() {
        GameActivity main = GameTestSupport.newGame();
        Player hero = main.getGame().getPlayer();
        Location here = hero.getLocation();
        int turn = hero.getTurn();
        option(main, "Wait");
        assertEquals(turn + 1, hero.getTurn());
        assertSame(here, hero.getLocation());
        assertTrue(TestSupport.textOf(main.getOptionsButtons()).contains("Wait"));
    }

    @Test
    public void backAndJourneyReturnToTheLocation() {
        GameActivity main = GameTestSupport.newGame();
        // The location text, option count and turn are captured first, so each way back must
        // rebuild an identical view without spending a turn.
        String location = output(main);
        int options = main.getGame().getOptionsList().size();
        int turn = main.getGame().getPlayer().getTurn();

        hud(main, "Status");
        assertFalse(shown(main.findViewById(R.id.directionButtons)));
        option(main, "Back");
        assertTrue(shown(main.findViewById(R.id.directionButtons)));
        assertEquals(location, output(main));
        assertEquals(options, main.getGame().getOptionsList().size());

        // Journey returns to the location even after hopping from Inventory, not only from the
        // screen it was first opened from.
        hud(main, "Inventory");
        hud(main, "Journey");
        assertTrue(shown(main.findViewById(R.id.directionButtons)));
        assertEquals(location, output(main));
        assertEquals(turn, main.getGame().getPlayer().getTurn());
    }

    @Test
    public void statusIsSharedAsAScreenshot() {
        GameActivity main = GameTestSupport.newGame();
        hud(main, "Status");
        assertTrue(screen(main).contains("Name: " + Html.fromHtml(main.getGame().getPlayer().getName())));
        // The storage write permission is granted before Share, so this test covers the granted
        // path.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        option(main, "Share");
        Intent[] chooser = new Intent[1];
        // The chooser does not appear right after the tap. Each poll advances the main looper by
        // 50 ms and checks for a started activity, keeping it in a one-slot array because a lambda
        // cannot assign a local.
        TestSupport.idleUntil(() -> {
            ScreenSupport.idleFor(50);
            return (chooser[0] = shadowOf(main).getNextStartedActivity()) != null;
        });
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI comes from the app's file provider. Its backing file, images/status.png
        // under the cache directory, must be non-empty.
        assertEquals("com.wellerex.randomadventureroguelike.provider", image.getAuthority());
        File png = new File(new File(main.getCacheDir(), "images"), "status.png");
        assertTrue(png.length() > 0);
    }

    @Test
    public void mapIsBuiltAndShown() {
        GameActivity main = GameTestSupport.newGame();
        hud(main, "Map");
        // The map text may not be ready right after the tap, so the test polls until the hero's
        // marker shows. It then checks that the options switched to Back.
        TestSupport.idleUntil(() -> main.getMapView().getText().toString().contains("[@]"));
        assertTrue(TestSupport.textOf(main.getOptionsButtons()).contains("Back"));
    }

    @Test
    public void questsAreListedAndAPetIsSetActive() {
        GameActivity main = GameTestSupport.newGame();
        Player hero = main.getGame().getPlayer();
        hud(main, "Quests");
        // The Quests screen puts its title in the map view, and it lists each quest's rendered
        // description in the output.
        assertEquals(main.getString(R.string.text_quests_and_merchants), main.getMapView().getText().toString());
        for (Quest quest : hero.getQuests()) {
            assertTrue(output(main).contains(Html.fromHtml(quest.getDescription()).toString()));
        }

        // Pets are built from the first two monster entries, with one made active and the other
        // only listed, so the Pets screen has one of each kind.
        Pet first = PetGenerator.generatePet(main.getMonstersData().get(0));
        Pet second = PetGenerator.generatePet(main.getMonstersData().get(1));
        hero.setActivePet(first);
        hero.getPetList().add(second);
        hud(main, "Pets");
        // The active pet is pinned above the listed pets.
        assertTrue(output(main), output(main).indexOf(first.getName()) < output(main).indexOf(second.getName()));
        clearToasts();
        // The assertions show that the tap lands on the listed pet's button: the pets swap, and
        // the old active pet moves into the list.
        GameTestSupport.click(main.getTvOutputLayout(), "Set Active");
        assertSame(second, hero.getActivePet());
        assertTrue(hero.getPetList().contains(first));
        assertFalse(hero.getPetList().contains(second));
        assertTrue(screen(main), screen(main).contains("Set " + second.getName() + " as the active pet!"));
    }
}
