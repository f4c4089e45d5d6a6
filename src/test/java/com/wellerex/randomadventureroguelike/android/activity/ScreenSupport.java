package com.wellerex.randomadventureroguelike.android.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.devspark.appmsg.AppMsg;
import com.wellerex.randomadventureroguelike.GameTestSupport;
import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.TestSupport;

import java.time.Duration;

/**
 * Taps on the game screen: the HUD bar, the direction buttons and the option buttons, each found
 * by its text in its own part of the screen.
 */
final class ScreenSupport {

    /**
     * Static helpers only; never instantiated.
     */
    private ScreenSupport() {
    }

    static void hud(GameActivity main, String text) {
        GameTestSupport.click(main.findViewById(R.id.top_common_buttons), text);
    }

    static void go(GameActivity main, String direction) {
        GameTestSupport.click(main.findViewById(R.id.directionButtons), direction);
    }

    static void option(GameActivity main, String text) {
        GameTestSupport.click(main.getOptionsButtons(), text);
    }

    static String screen(GameActivity main) {
        return TestSupport.textOf(main.getWindow().getDecorView());
    }

    static String output(GameActivity main) {
        return TestSupport.textOf(main.getTvOutputLayout());
    }

    /** Takes the toasts shown so far off the screen, so the next one shows at once. */
    static void clearToasts() {
        AppMsg.cancelAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the posted frames and timers run (layout passes, delayed messages). */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The deepest view group under root that shows the name and a button with the given text. */
    static View row(View root, String name, String button) {
        // Only view groups can match, never a lone text view.
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            // Children are searched before the group itself, so the deepest match wins over any
            // ancestor whose text also contains both.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = row(group.getChildAt(i), name, button);
                if (found != null) {
                    return found;
                }
            }
            if (TestSupport.textOf(root).contains(name) && GameTestSupport.find(root, button) != null) {
                return root;
            }
        }
        return null;
    }

    /** Taps the button on the row of the screen's output that shows the name. */
    static void tapRow(GameActivity main, String name, String button) {
        View row = row(main.getTvOutputLayout(), name, button);
        // The failure message names the row and button that were not found.
        org.junit.Assert.assertNotNull(name + " / " + button, row);
        GameTestSupport.click(row, button);
    }

    static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
