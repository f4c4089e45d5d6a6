/*
 * Runs the stash through ItemUserStore and ItemUserPickup on a fresh game, the same way the item
 * buttons use them. The stash is shrunk to one slot and two items are stored, so the second store
 * has to be refused. The size is then raised, the refused item is stored again, and the first item
 * is picked back up. After each step the test checks which list holds each item and where.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.wellerex.randomadventureroguelike.GameTestSupport;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.OreType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Armor;
import com.wellerex.randomadventureroguelike.game.items.impl.Weapon;
import com.wellerex.randomadventureroguelike.game.items.itemuser.ItemUserPickup;
import com.wellerex.randomadventureroguelike.game.items.itemuser.ItemUserStore;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The inn's stash as the item buttons use it: storing stops at the stash's size, a bought increase
 * makes room, and picking an item up takes that item out of the stash.
 */
@RunWith(RobolectricTestRunner.class)
public class StashTest {

    @Test
    public void storingStopsAtTheSizeAndPickingUpTakesTheItemOut() {
        GameActivity main = GameTestSupport.newGame();
        Player player = main.getGame().getPlayer();
        Stash stash = player.getStash();
        // A size of one means the first store fills the stash, and the weapon store below is the
        // one expected to be refused.
        stash.setSize(1);
        List<Item> inventory = player.getInventory().getItemList();
        // The test keeps the last inventory entry rather than the constructed object, so the later
        // assertSame and contains checks compare the objects the game actually holds.
        assertTrue(player.checkAddItem(new Armor(main, 1, OreType.STONE, null)));
        Item armor = inventory.get(inventory.size() - 1);
        assertTrue(player.checkAddItem(new Weapon(main, 1, OreType.STONE, null)));
        Item weapon = inventory.get(inventory.size() - 1);

        new ItemUserStore().use(main, armor);
        // With the single slot taken by the armor, this store is expected to leave the weapon in
        // the inventory and the stash unchanged.
        new ItemUserStore().use(main, weapon);
        assertEquals(1, stash.getItems().size());
        assertSame(armor, stash.getItems().get(0));
        assertTrue(inventory.contains(weapon));

        // Raising the size from 1 by 15 gives the 16 asserted below, which leaves room for the
        // weapon on the second try.
        stash.increaseSize(15);
        new ItemUserStore().use(main, weapon);
        assertEquals(16, stash.getSize());
        assertEquals(2, stash.getItems().size());
        assertFalse(inventory.contains(weapon));

        // Picking up the armor removes it from the stash. The weapon moves to index 0, and the
        // armor is back in the inventory.
        new ItemUserPickup().use(main, armor);
        assertEquals(1, stash.getItems().size());
        assertSame(weapon, stash.getItems().get(0));
        assertTrue(inventory.contains(armor));
    }
}
