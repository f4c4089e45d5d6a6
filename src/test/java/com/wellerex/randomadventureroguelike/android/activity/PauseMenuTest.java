/*
 * Robolectric tests of the pause menu, reached from the HUD's Options button or the Back key. They
 * check that each option toggle changes the live GameSettings at once and reaches the settings
 * file later. They also check that the HUD bar's parent follows the top-or-bottom setting. Save
 * must write three files and keep the game running, while Save and Exit starts MainActivity.
 */
package com.wellerex.randomadventureroguelike.android.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.wellerex.randomadventureroguelike.GameTestSupport;
import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.RARApplication;
import com.wellerex.randomadventureroguelike.TestSupport;
import com.wellerex.randomadventureroguelike.android.GameSettings;
import com.wellerex.randomadventureroguelike.game.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.Arrays;

/**
 * The pause menu: its options (saved and applied), Save, and Save and exit.
 */
@RunWith(RobolectricTestRunner.class)
public class PauseMenuTest {

    /**
     * These are deleted before saving, so a non-zero length can only come from this save.
     */
    private static final String[] SAVES = {"SAVERAR_NEW_.txt", "SAVEPLAYER_NEW_.txt", "SAVEGAME_NEW_.txt"};

    private static int barParent(GameActivity main) {
        // The HUD bar sits under mainMain when buttons are on top and under topStuffBottom
        // otherwise, so its parent's id shows where it was placed.
        return ((View) main.findViewById(R.id.top_common_buttons).getParent()).getId();
    }

    /** The five toggles' values, in the options menu's order; none for missing settings. */
    private static boolean[] values(GameSettings settings) {
        return settings == null ? new boolean[0] : new boolean[]{settings.isVibrationEnabled(),
                settings.isMusicEnabled(), settings.isSoundEnabled(), settings.isButtonsTop(), settings.isAutoloot()};
    }

    private static GameSettings savedSettings(GameActivity main) {
        // Any failure, such as a missing or half-written file, returns null. The polling caller
        // then simply tries again.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(
                new File(main.getFilesDir(), "GAME_SETTINGS_NEW.txt")))) {
            return (GameSettings) in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    /** The class names of the activities started since the last call. */
    private static String started(GameActivity main) {
        StringBuilder names = new StringBuilder();
        // Draining the queue means each call reports only activities started since the previous
        // call.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            names.append(next.getComponent().getClassName()).append('\n');
        }
        return names.toString();
    }

    private static void tapYes(GameActivity main) {
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(() -> true);
    }

    @Test
    public void optionsToggleAreSavedAndApplied() {
        GameActivity main = GameTestSupport.newGame();
        GameSettings settings = main.getGameSettings();
        ScreenSupport.hud(main, "Options");
        Dialog pause = ShadowDialog.getLatestDialog();
        assertTrue(pause.isShowing());
        GameTestSupport.click(pause, "Options");
        Dialog options = ShadowDialog.getLatestDialog();

        boolean[] flipped = values(settings);
        // Each toggle click should invert its value, so the expected array is the current values
        // negated one by one.
        for (int i = 0; i < flipped.length; i++) {
            flipped[i] = !flipped[i];
        }
        for (int id : new int[]{R.id.options_toggle_vibration, R.id.options_toggle_music,
                R.id.options_toggle_sounds, R.id.options_toggle_top_bottom_bar, R.id.options_toggle_autoloot}) {
            options.findViewById(id).performClick();
        }
        assertArrayEquals(flipped, values(settings));
        // The live settings change right after the clicks, but the file is written later, so its
        // contents are polled.
        TestSupport.idleUntil(() -> Arrays.equals(flipped, values(savedSettings(main))));
        assertEquals(settings.isButtonsTop() ? R.id.mainMain : R.id.topStuffBottom, barParent(main));
        // A second tap on the bar toggle moves the bar back, following the setting again.
        options.findViewById(R.id.options_toggle_top_bottom_bar).performClick();
        assertEquals(settings.isButtonsTop() ? R.id.mainMain : R.id.topStuffBottom, barParent(main));
    }

    @Test
    public void enteringAGameWithLoadedSettingsPlacesTheBar() {
        RARApplication app = (RARApplication) RuntimeEnvironment.getApplication();
        // The app's settings load in the background, so the test waits for them before changing
        // where the bar goes.
        TestSupport.idleUntil(() -> app.getRARSystem().getGameSettings(null) != null);
        app.getRARSystem().getGameSettings(null).setButtonsTop(false);
        // The bar's place is taken from the loaded settings each time a game is entered.
        assertEquals(R.id.topStuffBottom, barParent(GameTestSupport.newGame()));
        app.getRARSystem().getGameSettings(null).setButtonsTop(true);
        assertEquals(R.id.mainMain, barParent(GameTestSupport.newGame()));
    }

    @Test
    public void saveWritesTheGameAndSaveAndExitGoesToTheStart() {
        GameActivity main = GameTestSupport.newGame();
        Game game = main.getGame();
        for (String name : SAVES) {
            new File(main.getFilesDir(), name).delete();
        }
        // The islands are deleted too, so the non-null lookup after saving shows the save put the
        // hero's island back.
        game.getIslandManager().deleteAllIslands();
        // Activities started while building the game are drained here, so later checks see only
        // what Save started.
        started(main);

        // The Back key opens the same pause dialog as the HUD's Options button.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        GameTestSupport.click(ShadowDialog.getLatestDialog(), "Save");
        tapYes(main);
        TestSupport.idleUntil(() -> {
            for (String name : SAVES) {
                if (new File(main.getFilesDir(), name).length() == 0) {
                    return false;
                }
            }
            return true;
        });
        assertNotNull(game.getIslandManager().getIslandById(game.getPlayer().getIslandId()));
        // A plain Save keeps the game running and does not start MainActivity.
        assertFalse(main.isFinishing());
        assertFalse(started(main).contains(MainActivity.class.getName()));

        ScreenSupport.hud(main, "Options");
        GameTestSupport.click(ShadowDialog.getLatestDialog(), "Save and Exit");
        tapYes(main);
        assertTrue(started(main).contains(MainActivity.class.getName()));
    }
}
