package com.wellerex.randomadventureroguelike.game.items;

import static org.junit.Assert.assertTrue;

import android.text.Html;

import java.util.List;

import com.wellerex.randomadventureroguelike.GameTestSupport;
import com.wellerex.randomadventureroguelike.TestSupport;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

/**
 * Taps the buttons of one item's row on the screen GameActivity shows (inventory, equipment,
 * stash, shop), as a player does.
 */
public final class Play {

    private Play() {
    }

    /**
     * Gives the item through the game's own inventory rule, which stores a copy (or stacks it),
     * and returns the item the inventory holds.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Item> T add(GameActivity main, T item) {
        List<Item> inventory = main.getGame().getPlayer().getItemsInventory();
        // False means the inventory refused the item; nothing was added.
        assertTrue(main.getGame().getPlayer().checkAddItem(item));
        // The stored copy or its stack is the last entry of that type, so the search starts at the
        // end.
        for (int i = inventory.size() - 1; i >= 0; i--) {
            if (inventory.get(i).getType() == item.getType()) {
                return (T) inventory.get(i);
            }
        }
        throw new AssertionError("not in the inventory: " + item.getNormalName());
    }

    /** Gives the item and opens the inventory. */
    public static <T extends Item> T give(GameActivity main, T item) {
        T held = add(main, item);
        main.onInventoryClick(null);
        TestSupport.idleUntil(() -> true);
        return held;
    }

    /** Taps the button with the label on the row that shows the item. */
    public static void tap(GameActivity main, Item item, String label) {
        // Row text is the item's HTML name rendered as plain text, so the markup is stripped
        // before matching.
        tap(main, Html.fromHtml(item.toString(main)).toString(), label);
    }

    /** Taps the button with the label on the row whose text contains the name. */
    public static void tap(GameActivity main, String name, String label) {
        GameTestSupport.tapRow(main, name, label);
    }

    /** Taps the option button (R.id.optionsButtons) whose text contains the label. */
    public static void option(GameActivity main, String label) {
        GameTestSupport.click(main.getOptionsButtons(), label);
    }

}
