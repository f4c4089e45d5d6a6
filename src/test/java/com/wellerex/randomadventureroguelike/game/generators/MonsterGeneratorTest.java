/*
 * Parses the monster data with the app's XmlParser and checks that there are 200 entries with ids
 * "1" to "200" in list order, each with a name, type, align and attack type. It then builds a
 * GameActivity and asks the generator for a level-1 monster and a boss on every location type,
 * plus the death monster. Those calls run on one worker thread with a 60-second limit, so a draw
 * that never fits fails the test instead of hanging it.
 */
package com.wellerex.randomadventureroguelike.game.generators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.enums.LocationType;
import com.wellerex.randomadventureroguelike.game.generators.data.MonsterData;
import com.wellerex.randomadventureroguelike.game.io.parser.XmlParser;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * monsters_data.xml parsed by the app's XmlParser: ids index the list as id - 1, and the
 * generator redraws until a monster fits the location type and level, so it loops forever when
 * none does.
 */
@RunWith(RobolectricTestRunner.class)
public class MonsterGeneratorTest {

    @Test
    public void monstersDataGivesAMonsterAndABossOnEveryLocationType() throws Exception {
        List<MonsterData> data = new XmlParser(RuntimeEnvironment.getApplication()).obtainMonstersData();
        assertNotNull(data);
        assertEquals(200, data.size());
        for (int i = 0; i < data.size(); i++) {
            MonsterData monster = data.get(i);
            // The id must equal the position plus one, the rule that lets generator code look a
            // monster up by its id.
            assertEquals(String.valueOf(i + 1), monster.getMonsterId());
            assertTrue(monster.getMonsterId(), monster.getName() != null && monster.getMonsterType() != null
                    && monster.getAlign() != null && monster.getAttackType() != null);
        }

        GameActivity main = Robolectric.buildActivity(GameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameActivity.class)).setup().get();
        Game game = main.getGame();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            // An assertion that fails inside the task comes out of get as an ExecutionException,
            // which fails the test.
            executor.submit(() -> {
                for (LocationType type : LocationType.values()) {
                    assertNotNull(type.name(), MonsterGenerator.generate(game, 1, 1, type));
                    assertTrue(type.name(), MonsterGenerator.generateBoss(game, 1, type).isBoss());
                }
                // At level 1 the death generator must return the monster with id "180".
                assertEquals("180", MonsterGenerator.generateDeath(game, 1).getId());
                return null;
            }).get(60, TimeUnit.SECONDS);
        } finally {
            // shutdownNow sends an interrupt to a worker still running after the timeout and stops
            // the executor from taking new tasks.
            executor.shutdownNow();
        }
    }
}
