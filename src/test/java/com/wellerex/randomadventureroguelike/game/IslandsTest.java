/*
 * Plays the journeys between islands through the game screen: leaving an island by boat, choosing
 * Discover or Go! for a stored island, completing an island by visiting every tile, and the main
 * quest from the prophet through to the final fight. Crossing uses the helpers in order. sailOff
 * drains the prompts and opens the island choice, the test picks an island, and sail lets the
 * timed dialog run out. storeAnotherIsland first puts an island of the other type into the manager
 * so that Go! has one to pick.
 */
package com.wellerex.randomadventureroguelike.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.wellerex.randomadventureroguelike.GameTestSupport;
import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.TestSupport;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.Direction;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.LocationType;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.enums.QuestType;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.generators.IslandGenerator;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.generators.locationconfigurator.LocationConfiguratorTemple;
import com.wellerex.randomadventureroguelike.game.items.Play;
import com.wellerex.randomadventureroguelike.game.items.impl.Boat;
import com.wellerex.randomadventureroguelike.game.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Sailing between islands, completing an island, and the main quest.
 */
@RunWith(RobolectricTestRunner.class)
public class IslandsTest {

    /**
     * JUnit builds a new instance for each test method, so every test starts from its own newly
     * generated game and screen.
     */
    private final GameActivity main = GameTestSupport.newGame();
    private final Game game = main.getGame();
    private final Player player = game.getPlayer();
    private final View screen = main.getWindow().getDecorView();

    /** Drops the prompts a player would dismiss on the way and returns their texts. */
    private String dismissPrompts() {
        StringBuilder texts = new StringBuilder();
        ShadowActivity.IntentForResult prompt;
        // Each prompt is an activity started for a result. Taking them off the queue until none is
        // left both empties the queue and gathers each prompt's "text" extra, one per line.
        while ((prompt = shadowOf(main).getNextStartedActivityForResult()) != null) {
            texts.append(prompt.intent.getStringExtra("text")).append('\n');
        }
        return texts.toString();
    }

    /**
     * Goes to the island's east edge (no monster on the way to ambush) and walks off it with a
     * boat, then accepts the sail prompt.
     */
    private void sailOff() {
        // A boat is needed to walk off the edge, so one is added only when the hero lacks it.
        if (!player.hasItem(ItemType.BOAT)) {
            Play.add(main, new Boat(main));
        }
        Location edge = null;
        // Keeps the last tile in the player's map whose x is width - 1, the east border; for width
        // 5 that is x = 4.
        for (Location location : player.getMap().values()) {
            if (location.getCoordinates().getX() == player.getIsland().getWidth() - 1) {
                edge = location;
            }
        }
        // Monsters on the start tile and on the edge tile are removed so that no ambush interrupts
        // the move or the Wait turn.
        for (Location location : new Location[]{game.getLocation(), edge}) {
            if (location.isMonsterInhabited()) {
                location.removeMonster();
            }
        }
        // The jump to the edge is followed by a Wait turn, and the prompts that turn raises are
        // drained before East walks off the island.
        game.setLocation(false, Direction.NONE, edge.getCoordinates());
        game.makeTurn(OptionType.WAIT);
        dismissPrompts();
        GameTestSupport.click(screen, "East");
        GameTestSupport.accept(main);
    }

    /** Waits out the timed sailing dialog. */
    private void sail() {
        // Advances the main looper's clock past the sailing dialog's timer, then lets the queued
        // work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestSupport.idleUntil(() -> true);
    }

    private boolean hasMainQuest() {
        return player.getQuests().stream().anyMatch(quest -> quest.getType() == QuestType.MAIN_1);
    }

    /** A main island type other than the current one's. */
    private LocationType otherType() {
        LocationType here = player.getIsland().getMainLocationType();
        // Every type other than FOREST maps to FOREST, and FOREST maps to DESERT, so the result
        // always differs from the current island's type.
        return here == LocationType.FOREST ? LocationType.DESERT : LocationType.FOREST;
    }

    /**
     * Stores an island of another type as discovering does, with no monster at its port: one
     * there could ambush the hero on the turn that follows the arrival.
     */
    private Island storeAnotherIsland() {
        Island island = IslandGenerator.generateIslandByType(game, false, otherType());
        Location port = island.getIslandMap().get(island.getPortCordinates());
        if (port.isMonsterInhabited()) {
            port.removeMonster();
        }
        // update stores the island in the manager so the sail prompt can offer it under Go!.
        game.getIslandManager().update(island);
        return island;
    }

    @Test
    public void discoverANewIsland() {
        player.setCurrentMainQuest(2);
        String first = player.getIsland().getId();
        sailOff();
        // After walking off the edge, the screen lists the islands to choose from.
        assertTrue(TestSupport.textOf(screen).contains(main.getString(R.string.text_choose_island)));
        Play.tap(main, otherType().getText(main), "Discover");
        sail();
        assertNotEquals(first, player.getIsland().getId());
        // The manager now holds two rows, one of them the island just discovered.
        assertEquals(2, game.getIslandManager().getAllIslandData().size());

        // Each island's port, where the hero lands, is a safe tile on its border.
        for (int i = 0; i < 30; i++) {
            Island island = IslandGenerator.generateIslandByType(game, false, otherType());
            Coordinates port = island.getPortCordinates();
            assertTrue(island.getIslandMap().get(port).getType().isSafe());
            // Coordinates can be negative, so the border is checked with absolute values. With
            // width 5, a port at x = -4 or x = 4 passes, and the port's coordinates become the
            // assertion's message.
            assertTrue(port.toString(), Math.abs(port.getX()) == island.getWidth() - 1
                    || Math.abs(port.getY()) == island.getHeight() - 1);
        }
    }

    @Test
    public void goToAStoredIslandThenReplaceAStoredOne() {
        player.setCurrentMainQuest(2);
        String first = player.getIsland().getId();
        String firstType = player.getIsland().getMainLocationType().getText(main);
        Island firstIsland = player.getIsland();
        // Raises the extra danger before the second island is generated. The start island's danger
        // stays 1, and the island reached by Go! keeps the danger it was stored with.
        player.setExtraDanger(30);
        Island other = storeAnotherIsland();
        assertEquals(1, firstIsland.getDanger());
        sailOff();
        Play.tap(main, otherType().getText(main), "Go!");
        sail();
        assertEquals(other.getId(), player.getIsland().getId());
        assertEquals(other.getDanger(), player.getIsland().getDanger());

        // The island reached by Go! is counted once its last tile is explored.
        for (Location location : player.getMap().values()) {
            location.setVisited(true);
        }
        // Visiting every tile does not count the island by itself; the count rises on the next
        // turn, here a Wait.
        GameTestSupport.showOptions(main);
        Play.option(main, "Wait");
        assertEquals(1, player.getIslandsCompleted());

        // Discovering a type that is stored asks first: "No" keeps it, "Yes" replaces it.
        dismissPrompts();
        sailOff();
        // The start island's type is still stored, so Discover asks for confirmation in a dialog.
        Play.tap(main, firstType, "Discover");
        GameTestSupport.click(ShadowDialog.getLatestDialog(), "No");
        // "No" leaves the hero on the current island with nothing replaced.
        assertEquals(other.getId(), player.getIsland().getId());
        Play.tap(main, firstType, "Discover");
        GameTestSupport.click(ShadowDialog.getLatestDialog(), "Yes");
        sail();
        assertNotEquals(first, player.getIsland().getId());
        assertNotEquals(other.getId(), player.getIsland().getId());
        // The replacement keeps the count at two rows, because the discovered island takes the
        // place of the stored one of its type.
        assertEquals(2, game.getIslandManager().getAllIslandData().size());
    }

    @Test
    public void visitingTheLastTileCompletesTheIsland() {
        // The tile north of the origin is the only one left unvisited, so stepping onto it visits
        // the last tile.
        Location north = player.getMap().get(new Coordinates(0, 1));
        for (Location location : player.getMap().values()) {
            location.setVisited(location != north);
        }
        GameTestSupport.click(screen, "North");
        assertEquals(1, player.getIslandsCompleted());
        assertTrue(TestSupport.textOf(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(main.getString(R.string.text_island_completed)));
    }

    @Test
    public void mainQuestFromTheProphetToTheWise() {
        // Turns the current tile into a temple so the prophet appears among the options.
        new LocationConfiguratorTemple().configure(main, player.getIsland(), game.getLocation());
        GameTestSupport.showOptions(main);
        Play.option(main, main.getString(R.string.text_prophet_name));
        Activity prophet = GameTestSupport.openPrompt(main);
        // The prophet's prompt may need several accept taps before it finishes, so the button is
        // tapped until the activity is finishing; its result is then passed back.
        while (!prophet.isFinishing()) {
            prophet.findViewById(R.id.acceptButton).performClick();
        }
        GameTestSupport.answer(main, prophet);
        assertEquals(1, player.getCurrentMainQuest());
        assertTrue(hasMainQuest());

        Island other = storeAnotherIsland();
        sailOff();
        Play.tap(main, otherType().getText(main), "Go!");
        sail();
        assertEquals(other.getId(), player.getIsland().getId());
        // Arriving at the other island moves the quest to step 2 and raises a prompt telling the
        // hero what to find next.
        assertEquals(2, player.getCurrentMainQuest());
        assertTrue(dismissPrompts().contains(main.getString(R.string.text_now_you_have_to_find_the)));

        game.getLocation().setType(LocationType.TEMPLE); // the landing tile may be a dark cave
        new LocationConfiguratorTemple().configure(main, player.getIsland(), game.getLocation());
        GameTestSupport.showOptions(main);
        Play.option(main, main.getString(R.string.text_wise_name));
        assertEquals(3, player.getCurrentMainQuest());
        // Accepting the wise's prompt at step 3 removes the MAIN_1 quest from the list.
        GameTestSupport.accept(main);
        assertFalse(hasMainQuest());

        // Back with the ten orbs, the wise takes them and the last fight starts.
        for (int i = 0; i < 10; i++) {
            // Ten orbs are given, and the assertion after the talk shows the wise takes them all.
            Play.add(main, ItemGenerator.generateOrb(main));
        }
        GameTestSupport.showOptions(main);
        Play.option(main, main.getString(R.string.text_wise_name));
        GameTestSupport.accept(main);
        assertFalse(player.hasItem(ItemType.ORB));
        // Handing over the orbs starts the fight, which leaves the game in the NOT_EXPLORING
        // state.
        assertEquals(GameState.NOT_EXPLORING, game.getState());

        // Losing the last fight neither finishes the game nor raises the world's danger.
        int danger = player.getExtraDanger();
        // With 1 health the hero should die within a few rounds of Defend; the 50-round cap ends
        // the loop if death never comes.
        player.setHealth(1);
        for (int round = 0; round < 50 && player.isAlive(); round++) {
            Play.option(main, "Defend");
        }
        assertTrue(player.isDead());
        assertFalse(dismissPrompts().contains(main.getString(R.string.text_wise_dialog_final_01)));
        assertEquals(danger, player.getExtraDanger());
    }
}
