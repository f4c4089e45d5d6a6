/*
 * Writes settings and collection entries through the app's RARSystem and saves them with the app's
 * two save tasks. It then builds a second RARSystem whose load tasks read them back into new
 * objects. finishQueuedTasks runs after the menu activity starts and again after the second
 * RARSystem is built, so queued work is done before values are changed or read. run executes a
 * task and idles until it reports FINISHED.
 */
package com.wellerex.randomadventureroguelike.game.io.asynctasks;

import static com.wellerex.randomadventureroguelike.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.AsyncTask;

import com.wellerex.randomadventureroguelike.RARApplication;
import com.wellerex.randomadventureroguelike.RARSystem;
import com.wellerex.randomadventureroguelike.android.GameSettings;
import com.wellerex.randomadventureroguelike.android.activity.MenuActivity;
import com.wellerex.randomadventureroguelike.android.data.GameCollections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Settings and collections written by the app's save tasks come back in the next start's
 * RARSystem, read by its load tasks.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndCollectionsIOTest {

    @Test
    public void settingsAndCollectionsSurviveASaveAndTheNextLoad() {
        RARApplication app = (RARApplication) RuntimeEnvironment.getApplication();
        Activity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        finishQueuedTasks();
        RARSystem system = app.getRARSystem();
        GameSettings settings = system.getGameSettings(null);
        settings.setMusicEnabled(false);
        settings.setButtonsTop(true);
        GameCollections collections = system.getGameCollections();
        collections.setFishFished(2);
        collections.increaseFishQuantityFished(2);
        // Marking fish 2 does not count a catch on its own: after two increases, the count reads
        // back as 2.
        collections.increaseFishQuantityFished(2);
        collections.setGatheredPlant(1);
        collections.increasePlantQuantityGathered(1);
        collections.setRingspellGotten(3);
        // The monster id "5" reads back at index 4 of the collection array.
        collections.setMonsterKilled("5");
        run(new SaveGameSettings(menu, settings));
        run(new SaveCollections(app, system));

        RARSystem next = new RARSystem(app);
        finishQueuedTasks();
        GameSettings loaded = next.getGameSettings(null);
        // Shows the values come from loading rather than from the objects that were written.
        assertNotSame(settings, loaded);
        assertFalse(loaded.isMusicEnabled());
        // Settings left untouched here still read sound enabled and autoloot off after the reload.
        assertTrue(loaded.isButtonsTop() && loaded.isSoundEnabled() && !loaded.isAutoloot());
        GameCollections read = next.getGameCollections();
        assertNotSame(collections, read);
        assertTrue(read.isFishFished(2) && !read.isFishFished(1));
        assertEquals(2, read.getFishFishedTimes(2));
        assertTrue(read.isPlantGathered(1) && !read.isPlantGathered(2));
        assertEquals(1, read.getPlantQuantityGathered(1));
        assertTrue(read.isRingspellGotten(3) && !read.isRingspellGotten(2));
        assertTrue(read.getMonsterCollectionDatas()[4].isKilled());
    }

    private static void run(AsyncTask<String, Void, Integer> task) {
        task.execute();
        // AsyncTask reports FINISHED only after its post-execute step, so the saved or loaded
        // result is in place when this returns.
        idleUntil(() -> task.getStatus() == AsyncTask.Status.FINISHED);
    }

    /**
     * The app's tasks run one after another; a task of ours queued twice behind them finishes
     * after theirs and after the tasks their results start.
     */
    private static void finishQueuedTasks() {
        for (int i = 0; i < 2; i++) {
            // A no-op task whose only purpose is its place in the serial queue.
            run(new AsyncTask<String, Void, Integer>() {
                @Override
                protected Integer doInBackground(String... params) {
                    return 0;
                }
            });
        }
    }
}
