/*
 * Saves two dead heroes through the game's IO manager, the first before the difficulty is switched
 * and the second after, and waits until both save files exist. It then opens the Cemetery from the
 * menu as a player would and checks the list text and order, the stats dialog a row opens, and
 * that a recreated screen shows the same list. Back must lead to the main activity.
 */
package com.wellerex.randomadventureroguelike.android.activity;

import static com.wellerex.randomadventureroguelike.TestSupport.idleUntil;
import static com.wellerex.randomadventureroguelike.TestSupport.textOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.view.ViewGroup;

import com.wellerex.randomadventureroguelike.GameTestSupport;
import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.general.constants.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The menu's Cemetery lists the dead heroes of both difficulties and shows their stats.
 */
@RunWith(RobolectricTestRunner.class)
public class CemeteryActivityTest {

    @Test
    public void deadHeroesOfBothDifficultiesAreListedWithTheirStats() {
        GameActivity main = GameTestSupport.newGame();
        Game game = main.getGame();
        Player easy = game.getPlayer();
        // The difficulty is still unchanged here, so this hero goes to the easy file that the wait
        // below checks for.
        main.getIoManager().saveDeadHero(easy);
        // Switching before the second save sends that hero to the _DIFF_ file instead.
        game.setDifficulty(Constants.General.DIFFICULT);
        Player difficult = new Player(game, "Hardy", easy.getIsland());
        main.getIoManager().saveDeadHero(difficult);
        // Both files must exist before the menu opens, or the Cemetery could read only one list.
        idleUntil(() -> new File(main.getFilesDir(), "SAVE_DEAD_HEROES_0.txt").exists()
                && new File(main.getFilesDir(), "SAVE_DEAD_HEROES_DIFF_0.txt").exists());

        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.cemeteryButton).performClick();
        // A one-element array lets the lambda keep the intent it found, since a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // Each poll takes the next started intent, and the wait ends only when one targets
        // CemeteryActivity.
        idleUntil(() -> (next[0] = shadowOf(menu).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(CemeteryActivity.class.getName()));
        ActivityController<CemeteryActivity> controller = Robolectric.buildActivity(CemeteryActivity.class, next[0]).setup();
        CemeteryActivity cemetery = controller.get();
        ViewGroup rows = cemetery.findViewById(R.id.cemeteryLayout);
        // The rows are filled after setup, so the test waits for the first child before it reads
        // the text.
        idleUntil(() -> rows.getChildCount() > 0);
        String list = textOf(rows);
        // Each section is a heading followed by rows such as "1. Hardy (1) [1000]", meaning name,
        // level and gold. The easy name goes through Html.fromHtml because the screen shows it
        // rendered. The DIFFICULT section must come before the EASY one.
        int difficultRow = list.indexOf("DIFFICULT\n1. Hardy (1) [1000]\n");
        int easyRow = list.indexOf("EASY\n1. " + Html.fromHtml(easy.getName()) + " (1) [" + easy.getGold() + "]\n");
        assertTrue(list, difficultRow >= 0 && easyRow > difficultRow);

        // Child 0 is the DIFFICULT heading, so child 1 is Hardy's row, and its dialog names that
        // difficulty.
        rows.getChildAt(1).performClick();
        Dialog stats = ShadowDialog.getLatestDialog();
        assertTrue(stats.isShowing());
        assertTrue(textOf(stats.getWindow().getDecorView()).contains("[DIFFICULT]"));

        // Turned, the screen is made anew and still lists the heroes and shows their stats.
        cemetery = controller.recreate().get();
        ViewGroup again = cemetery.findViewById(R.id.cemeteryLayout);
        idleUntil(() -> again.getChildCount() > 0);
        assertEquals(list, textOf(again));
        again.getChildAt(1).performClick();
        // After the rebuild the dialog must be a new one, not the dialog opened before, and it
        // must be showing.
        assertTrue(ShadowDialog.getLatestDialog() != stats && ShadowDialog.getLatestDialog().isShowing());

        GameTestSupport.click(cemetery.getWindow().getDecorView(), "Back");
        assertEquals(MainActivity.class.getName(),
                shadowOf(cemetery).getNextStartedActivity().getComponent().getClassName());
    }
}
