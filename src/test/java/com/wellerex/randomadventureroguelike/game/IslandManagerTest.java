/*
 * Checks that IslandManager's writes reach storage. Three generated islands are added, one is
 * renamed and saved again, and a second forest is stored through update, which drops the earlier
 * forest. A second manager, built after Realm.init, then reads back only the renamed desert and
 * the newer forest, with their name, type and JSON intact.
 */
package com.wellerex.randomadventureroguelike.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.realm.IslandRepository;
import com.wellerex.randomadventureroguelike.game.enums.LocationType;
import com.wellerex.randomadventureroguelike.game.generators.IslandGenerator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;

/**
 * The islands the game stores through IslandManager are still there, by id and by type, for a
 * Realm opened afresh, as on the next start of the app.
 */
@RunWith(RobolectricTestRunner.class)
public class IslandManagerTest {

    @Test
    public void replacedAndDeletedRowsStaySoInAFreshRealm() {
        Application app = RuntimeEnvironment.getApplication();
        Game game = Robolectric.buildActivity(GameActivity.class, new Intent(app, GameActivity.class))
                .setup().get().getGame();
        Island forest = IslandGenerator.generateIslandByType(game, true, LocationType.FOREST);
        Island desert = IslandGenerator.generateIslandByType(game, true, LocationType.DESERT);
        Island nextForest = IslandGenerator.generateIslandByType(game, true, LocationType.FOREST);

        IslandManager manager = new IslandManager(new IslandRepository());
        manager.addIslandOrUpdate(forest);
        manager.addIslandOrUpdate(desert);
        desert.setName("Renamed");
        // Adding the same island again overwrites its row rather than adding another, as the count
        // of two below shows.
        manager.addIslandOrUpdate(desert);
        // update keeps one island per main location type
        manager.update(nextForest);

        // Re-initialises Realm and builds a new manager and repository, so the reads below come
        // from what was stored rather than from the first manager.
        Realm.init(app);
        IslandManager reopened = new IslandManager(new IslandRepository());
        assertEquals(2, reopened.getAllIslandData().size());
        // The first forest is gone, replaced by nextForest, which has the same main type.
        assertNull(reopened.getIslandById(forest.getId()));
        IslandData stored = reopened.getIslandById(desert.getId());
        assertEquals("Renamed", stored.getName());
        assertEquals(LocationType.DESERT.toString(), stored.getType());
        // The stored JSON matches the island after the rename, so the second add wrote the whole
        // island again.
        assertEquals(desert.getIslandAsJsonString(), stored.getJsonIsland());
        assertEquals(LocationType.FOREST.toString(), reopened.getIslandById(nextForest.getId()).getType());
    }
}
