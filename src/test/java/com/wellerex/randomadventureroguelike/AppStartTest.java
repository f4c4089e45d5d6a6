/*
 * Starts the app under Robolectric and first checks that the application's system already holds
 * the monster data. It then waits for the settings to load and lets the splash activity start its
 * successor. Finally it builds the menu from that intent and checks the menu's visible text and
 * its start button.
 */
package com.wellerex.randomadventureroguelike;

import static com.wellerex.randomadventureroguelike.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.wellerex.randomadventureroguelike.android.activity.MainActivity;
import com.wellerex.randomadventureroguelike.android.activity.MenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start as Android does it: the manifest's RARApplication, the splash, then the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashOpensTheMenu() {
        RARApplication app = (RARApplication) RuntimeEnvironment.getApplication();
        // The system must hold exactly 200 monster entries by the time the test body runs.
        assertEquals(200, app.getRARSystem().getMonstersData().size());

        // The splash moves on only if the settings have loaded when its one-second timer ends.
        boolean[] settingsLoaded = {false};
        // A one-element array gives the lambda a mutable flag, since captured locals must be
        // effectively final.
        app.getRARSystem().getGameSettings(() -> settingsLoaded[0] = true);
        idleUntil(() -> settingsLoaded[0]);

        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the started intent, so the loop polls until
        // the splash has launched something.
        idleUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(MenuActivity.class.getName(), next[0].getComponent().getClassName());

        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next[0]).setup().get();
        // A condition that is always true idles the main looper once, which lets the menu's posted
        // work run.
        idleUntil(() -> true);
        String screen = TestSupport.textOf(menu.getWindow().getDecorView());
        System.out.println("Menu screen:\n" + screen);
        for (String text : new String[]{"RANDOM ADVENTURE ROGUELIKE", "v. 1.0",
                app.getString(R.string.copyright_1), "Start", "Continue", "Collections",
                "Cemetery", "Rate", "Share"}) {
            // The match ignores case, and a failure reports the missing text as its message.
            assertTrue(text, screen.toLowerCase().contains(text.toLowerCase()));
        }
        assertEquals(View.VISIBLE, menu.findViewById(R.id.titleStartButton).getVisibility());
    }
}
