/*
 * Robolectric tests of the title menu from the app's start. The first test walks from a first
 * launch through the one-time message, a saved hero shown on Continue, and Start over, into the
 * new game's attribute prompt. The second checks the pages that the link buttons open and that
 * Back finishes the menu. The helpers build a menu, tap a view and let posted work run, take the
 * next started intent, and read a dialog's text.
 */
package com.wellerex.randomadventureroguelike.android.activity;

import static com.wellerex.randomadventureroguelike.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Html;
import android.view.KeyEvent;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.GameTestSupport;
import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.TestSupport;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The menu's jobs from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {

    /**
     * Continue only with a save; the update message once; Start over a save asks first, buries the
     * old hero and leads to a new game, whose attribute prompt keeps unspent points from being lost.
     */
    @Test
    public void startOverASaveAsksFirstAndBuriesTheOldHero() {
        MenuActivity first = menu();
        TextView firstContinue = first.findViewById(R.id.titleContinueButton);
        // With no save yet, Continue ends up disabled, and a screen is started for a result with
        // request code 100.
        idleUntil(() -> !firstContinue.isEnabled());
        assertEquals(100, shadowOf(first).peekNextStartedActivityForResult().requestCode);
        GameTestSupport.accept(first);
        // Accepting that screen stores SHOW_INITIAL_MESSAGE_10 as false, so the second menu below
        // starts no such screen.
        assertFalse(first.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
                .getBoolean("SHOW_INITIAL_MESSAGE_10", true));

        // A new game leaves a save behind. The next menu's Continue label shows the hero's
        // rendered name and level, as in "Name (3)".
        Player old = GameTestSupport.newGame().getGame().getPlayer();
        MenuActivity menu = menu();
        TextView continueButton = menu.findViewById(R.id.titleContinueButton);
        String hero = Html.fromHtml(old.getName()) + " (" + old.getLevel() + ")";
        idleUntil(() -> continueButton.getText().toString().contains(hero));
        assertTrue(continueButton.isEnabled());
        assertNull(shadowOf(menu).peekNextStartedActivityForResult());

        tap(menu, R.id.titleStartButton);
        // Start over with a save first opens a confirmation for a result with request code 4.
        assertEquals(4, shadowOf(menu).peekNextStartedActivityForResult().requestCode);
        GameTestSupport.accept(menu);
        Intent[] next = new Intent[1];
        // Other activities may be started first, so the poll skips intents until one targets
        // GameActivity.
        idleUntil(() -> (next[0] = shadowOf(menu).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(GameActivity.class.getName()));
        // The old hero's Player travels in the intent, but no Game does.
        assertNull(next[0].getSerializableExtra(Game.class.getName()));
        assertEquals(old.getName(), ((Player) next[0].getSerializableExtra(Player.class.getName())).getName());

        GameActivity main = Robolectric.buildActivity(GameActivity.class, next[0]).setup().get();
        // The dead-hero record's file name depends on difficulty: difficulty 0 uses the
        // SAVE_DEAD_HEROES_ prefix, and any other difficulty uses SAVE_DEAD_HEROES_DIFF_.
        idleUntil(() -> new File(main.getFilesDir(), (old.getDifficulty() == 0 ? "SAVE_DEAD_HEROES_"
                : "SAVE_DEAD_HEROES_DIFF_") + "0.txt").exists());
        GameTestSupport.click(ShadowDialog.getLatestDialog(), "OK");
        Dialog attributes = ShadowDialog.getLatestDialog();
        // OK with points unspent keeps the dialog open and shows "4 points remaining".
        attributes.findViewById(R.id.okButton).performClick();
        idleUntil(() -> TestSupport.textOf(main.getWindow().getDecorView()).contains("4 points remaining"));
        assertTrue(attributes.isShowing());
        // Raising attack from 2 to 3 leaves 3 points, and lowering it brings attack back to 2.
        attributes.findViewById(R.id.increaseAttackButton).performClick();
        assertEquals("3", text(attributes, R.id.attackView));
        assertEquals("3", text(attributes, R.id.remainingView));
        attributes.findViewById(R.id.decreaseAttackButton).performClick();
        assertEquals("2", text(attributes, R.id.attackView));
        // Randomize spends every point, so attack, defense and speed add up to 10 and nothing
        // remains.
        attributes.findViewById(R.id.randomizeButton).performClick();
        assertEquals("0", text(attributes, R.id.remainingView));
        assertEquals(10, Integer.parseInt(text(attributes, R.id.attackView))
                + Integer.parseInt(text(attributes, R.id.defenseView))
                + Integer.parseInt(text(attributes, R.id.speedView)));
        attributes.findViewById(R.id.okButton).performClick();
        assertFalse(attributes.isShowing());
    }

    /**
     * Rate (store app, else the web store), Share, RAR Islands and the privacy policy open their
     * pages; Back leaves the menu.
     */
    @Test
    public void linksOpenTheirPagesAndBackLeaves() {
        MenuActivity menu = menu();
        shadowOf(menu).clearNextStartedActivities();
        String store = "play.google.com/store/apps/details?id=";

        // The first Rate tap opens the market: URI directly.
        tap(menu, R.id.titleRateButton);
        assertEquals("market://details?id=" + menu.getPackageName(), started(menu).getDataString());
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + store + menu.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // With activity checking on, only the registered web intent resolves. The market intent
        // fails, and Rate falls back to the web store URL.
        shadowOf(menu.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(menu, R.id.titleRateButton);
        assertEquals(web.getDataString(), started(menu).getDataString());
        // Checking is turned off again so the intents below need no registered handler.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        tap(menu, R.id.shareButton);
        Intent chooser = started(menu);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with the app's store link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(store + menu.getPackageName()));

        tap(menu, R.id.rarIslandsButton);
        assertEquals("https://" + store + "com.wellerex.rarislands", started(menu).getDataString());
        tap(menu, R.id.versionOutputTV);
        assertTrue(started(menu).getDataString().startsWith("https://www.freeprivacypolicy.com/"));

        assertTrue(menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(menu.isFinishing());
    }

    private static MenuActivity menu() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // An always-true condition is passed only so that idleUntil runs the main looper, letting
        // work posted during setup finish before the test goes on.
        idleUntil(() -> true);
        return menu;
    }

    private static void tap(MenuActivity menu, int id) {
        menu.findViewById(id).performClick();
        idleUntil(() -> true);
    }

    private static Intent started(MenuActivity menu) {
        Intent intent = shadowOf(menu).getNextStartedActivity();
        // A null intent means the tap opened nothing, so the test stops here with that message.
        assertNotNull("nothing was started", intent);
        return intent;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
