package com.wellerex.randomadventureroguelike.game;

import static org.junit.Assert.assertEquals;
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
import com.wellerex.randomadventureroguelike.game.enums.LocationType;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.items.Play;
import com.wellerex.randomadventureroguelike.game.items.impl.Boat;
import com.wellerex.randomadventureroguelike.game.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Sailing between islands, completing an island, and the main quest.
 */
@RunWith(RobolectricTestRunner.class)
public class IslandsTest {

    private final GameActivity main = GameTestSupport.newGame();
    private final Game game = main.getGame();
    private final Player player = game.getPlayer();
    private final View screen = main.getWindow().getDecorView();

    /** Drops the prompts a player would dismiss on the way. */
    private void dismissPrompts() {
        while (shadowOf(main).getNextStartedActivityForResult() != null) {
            // dismissed
        }
    }

    /** Walks off the island's east edge with a boat and accepts the sail prompt. */
    private void sailOff() {
        Play.add(main, new Boat(main));
        Location edge = null;
        for (Location location : player.getMap().values()) {
            if (location.getCoordinates().getX() == player.getIsland().getWidth() - 1) {
                edge = location;
            }
        }
        if (edge.isMonsterInhabited()) {
            edge.removeMonster();
        }
        game.setLocation(false, Direction.NONE, edge.getCoordinates());
        game.makeTurn(OptionType.WAIT);
        dismissPrompts();
        GameTestSupport.click(screen, "East");
        GameTestSupport.accept(main);
    }

    /** Waits out the timed sailing dialog. */
    private void sail() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestSupport.idleUntil(() -> true);
    }

    /** A main island type other than the current one's. */
    private String otherType() {
        LocationType here = player.getIsland().getMainLocationType();
        LocationType other = here == LocationType.FOREST ? LocationType.DESERT : LocationType.FOREST;
        return other.getText(main);
    }

    @Test
    public void sailToANewIslandAndBackToTheStoredOne() {
        player.setCurrentMainQuest(2);
        String first = player.getIsland().getId();
        String firstType = player.getIsland().getMainLocationType().getText(main);
        sailOff();
        assertTrue(TestSupport.textOf(screen).contains(main.getString(R.string.text_choose_island)));

        Play.tap(main, otherType(), "Discover");
        sail();
        String second = player.getIsland().getId();
        assertNotEquals(first, second);
        assertEquals(2, game.getIslandManager().getAllIslandData().size());

        dismissPrompts();
        sailOff();
        Play.tap(main, firstType, "Go!");
        sail();
        assertEquals(first, player.getIsland().getId());

        // Discovering a type that is stored asks first; "No" keeps it.
        dismissPrompts();
        sailOff();
        Play.tap(main, otherType(), "Discover");
        GameTestSupport.click(ShadowDialog.getLatestDialog(), "No");
        assertEquals(first, player.getIsland().getId());
    }
}
