/*
 * Records collection progress in the app-wide GameCollections: two monsters killed, one of them
 * also seen, and every ring spell and fish. It then opens Collections from the menu button and
 * recreates the activity before checking anything. The checks cover the header percentage and rows
 * on each tab, and that only a met monster's row opens its description. Both the Back option and
 * the back key must start MainActivity.
 */
package com.wellerex.randomadventureroguelike.android.activity;

import static com.wellerex.randomadventureroguelike.TestSupport.idleUntil;
import static com.wellerex.randomadventureroguelike.TestSupport.textOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.GameTestSupport;
import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.RARApplication;
import com.wellerex.randomadventureroguelike.RARSystem;
import com.wellerex.randomadventureroguelike.android.data.GameCollections;
import com.wellerex.randomadventureroguelike.game.general.constants.Fishes;
import com.wellerex.randomadventureroguelike.game.general.constants.Plants;
import com.wellerex.randomadventureroguelike.game.general.constants.Ringspells;
import com.wellerex.randomadventureroguelike.game.generators.data.MonsterData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The menu's Collections screen, its four tabs, a monster's description and Back.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionsActivityTest {

    @Test
    public void tabsShowTheirShareAndAMetMonsterOpensItsDescription() {
        // The RARSystem belongs to the application, so the progress set here is the progress the
        // activity reads.
        RARSystem rar = ((RARApplication) RuntimeEnvironment.getApplication()).getRARSystem();
        // The collections the app starts with are in place once they are first saved.
        idleUntil(() -> new File(RuntimeEnvironment.getApplication().getFilesDir(), "COLLECTIONS_NEW.txt").exists());
        // As the game records them: two monsters killed (one also seen), every ring spell and fish.
        GameCollections col = rar.getGameCollections();
        // The first monster is both seen and killed, and the second is only killed. That
        // difference is what the row clicks below test.
        MonsterData met = rar.getMonstersData().get(0);
        col.setMonsterSeen(met.getMonsterId());
        col.setMonsterKilled(met.getMonsterId());
        col.setMonsterKilled(rar.getMonstersData().get(1).getMonsterId());
        for (int i = 0; i < Ringspells.getSpellsNames().length; i++) {
            col.setRingspellGotten(i);
        }
        for (int i = 0; i < Fishes.FISHES_NAMES.length; i++) {
            col.setFishFished(i);
        }

        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.collectionsButton).performClick();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(menu).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(CollectionsActivity.class.getName()));
        // Turned, the screen is made anew and lists the monsters again.
        CollectionsActivity collections = Robolectric.buildActivity(CollectionsActivity.class, next[0]).setup().recreate().get();
        idleUntil(() -> true);
        TextView header = collections.findViewById(R.id.colMonstersTV);
        ViewGroup rows = collections.findViewById(R.id.collectionsLayout);
        // Two recorded monsters out of the whole list round to 1 %.
        assertEquals("Monsters - 1 %", header.getText().toString());
        // Each monster takes two children, so a monster at index n owns children 2n and 2n + 1.
        assertEquals(2 * rar.getMonstersData().size(), rows.getChildCount());

        // By the two-children rule, child 4 belongs to the third monster, which no call above
        // recorded.
        rows.getChildAt(4).performClick(); // a monster never met keeps its description hidden
        assertNull(ShadowDialog.getLatestDialog());
        // Child 0 belongs to the seen monster, so its dialog must carry that monster's
        // description.
        rows.getChildAt(0).performClick();
        Dialog description = ShadowDialog.getLatestDialog();
        assertTrue(description.isShowing());
        assertTrue(textOf(description.getWindow().getDecorView()).contains(met.getDescription()));

        tab(collections, "Ring Spells");
        assertEquals("Ring Spells - 100 %", header.getText().toString());
        assertTrue(textOf(rows).contains(Ringspells.getSpellsNames()[0]));
        tab(collections, "Fish");
        assertEquals("Fish - 100 %", header.getText().toString());
        assertTrue(textOf(rows).contains(Fishes.FISHES_NAMES[0]));
        // With no plants recorded, the tab still keeps two rows per plant but hides every name,
        // and the header reads 0 %.
        tab(collections, "Plants");
        assertEquals("Plants - 0 %", header.getText().toString());
        assertEquals(2 * Plants.PLANTS_NAMES.length, rows.getChildCount());
        assertFalse(textOf(rows).contains(Plants.PLANTS_NAMES[0]));
        // Going back to Monsters must restore the header it had before.
        tab(collections, "Monsters");
        assertEquals("Monsters - 1 %", header.getText().toString());

        // Back is found by its label in the same way as a tab.
        tab(collections, "Back");
        assertEquals(MainActivity.class.getName(),
                shadowOf(collections).getNextStartedActivity().getComponent().getClassName());
        assertTrue(collections.isFinishing());

        // The back key goes to the main screen and is reported as handled.
        CollectionsActivity viaKey = Robolectric.buildActivity(CollectionsActivity.class, next[0]).setup().get();
        // Clearing the queue means the check below reads only what the key started.
        shadowOf(viaKey).clearNextStartedActivities();
        assertTrue(viaKey.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(MainActivity.class.getName(),
                shadowOf(viaKey).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Clicks the view whose label matches text anywhere in the activity's window, which covers the
     * tab buttons and Back.
     */
    private static void tab(CollectionsActivity collections, String text) {
        GameTestSupport.click(collections.getWindow().getDecorView(), text);
    }
}
