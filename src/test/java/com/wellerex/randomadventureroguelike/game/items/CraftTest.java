/*
 * Crafts a torch through the Craft skill's screens. The helper opens Use skills, picks Craft, taps
 * the recipe's Craft button, marks ingredient rows in the prompt and confirms, then hands the
 * prompt's result back to the game. The test first marks too few rows, then both, waits out the
 * crafting dialog until the torch appears, and finally checks how recipes are sorted.
 */
package com.wellerex.randomadventureroguelike.game.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import com.wellerex.randomadventureroguelike.GameTestSupport;
import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.TestSupport;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.impl.Coal;
import com.wellerex.randomadventureroguelike.game.items.impl.Stick;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Crafting from the Craft skill: recipe list, ingredient choice, the timed crafting dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class CraftTest {

    /** Opens the ingredient prompt of the only recipe, marks the given rows, then taps Craft. */
    private static void craft(GameActivity main, int... rows) {
        main.onUseSkillsClick(null);
        Play.option(main, "Craft");
        // With a single recipe listed, the first "Craft" text in the output belongs to it.
        GameTestSupport.click(main.getTvOutputLayout(), "Craft");
        Activity prompt = GameTestSupport.openPrompt(main);
        ListView list = prompt.findViewById(R.id.craftIngredientsListView);
        // The ListView has no child views until Robolectric populates it, and getChildAt below
        // needs them.
        shadowOf(list).populateItems();
        for (int row : rows) {
            // A row already marked is skipped, so the click only ever marks a row and never
            // toggles one off.
            if (!((Item) list.getItemAtPosition(row)).isToCraft()) {
                list.getChildAt(row).performClick();
            }
        }
        prompt.findViewById(R.id.craftButton).performClick();
        GameTestSupport.answer(main, prompt);
    }

    @Test
    public void craftATorchFromStickAndCoal() {
        GameActivity main = GameTestSupport.newGame();
        Player player = main.getGame().getPlayer();
        player.addCraft(CraftGenerator.createTorchCraft(main));
        Play.add(main, new Stick(main));
        Play.add(main, new Coal(ItemType.COAL, main.getString(R.string.text_item_coal)));

        // Too few ingredients: nothing is used and nothing is crafted.
        craft(main, 0);
        assertTrue(player.hasItem(ItemType.STICK));
        assertTrue(player.hasItem(ItemType.COAL));
        assertFalse(player.hasItem(ItemType.TORCH));

        // Marking both rows consumes the stick and the coal at once, but the torch arrives only
        // when the timed dialog ends.
        craft(main, 0, 1);
        assertFalse(player.hasItem(ItemType.STICK));
        assertFalse(player.hasItem(ItemType.COAL));
        // Moves the clock 30 seconds on, past the crafting timer, then runs work until the torch
        // is in the inventory.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        TestSupport.idleUntil(() -> player.hasItem(ItemType.TORCH));
        GameTestSupport.click(ShadowDialog.getLatestDialog(), "OK");
        // One finished craft raises the recipe's craft level to 2.
        assertEquals(2, player.getCraftsList().get(0).getCraftLevel());

        // Sort A-Z shows the recipes from A to Z.
        player.addCraft(CraftGenerator.createBoatCraft(main));
        main.onUseSkillsClick(null);
        Play.option(main, "Craft");
        GameTestSupport.click(main.getTvOutputLayout(), "Sort A-Z");
        String recipes = TestSupport.textOf(main.getTvOutputLayout());
        assertTrue(recipes, recipes.indexOf("Boat") < recipes.indexOf("Torch"));
    }
}
