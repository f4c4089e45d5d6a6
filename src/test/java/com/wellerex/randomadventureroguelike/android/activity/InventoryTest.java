/*
 * Robolectric tests of the Inventory and Equipment screens. They tap buttons on rows of the output
 * layout, picking a row by an item's displayed name and a button label through
 * ScreenSupport.tapRow. After each tap they check the model (inventory list, equipment slots,
 * items on the tile) against the rendered output and toasts. The name helper strips the HTML from
 * item names so they can be matched against view text.
 */
package com.wellerex.randomadventureroguelike.android.activity;

import static com.wellerex.randomadventureroguelike.android.activity.ScreenSupport.clearToasts;
import static com.wellerex.randomadventureroguelike.android.activity.ScreenSupport.hud;
import static com.wellerex.randomadventureroguelike.android.activity.ScreenSupport.output;
import static com.wellerex.randomadventureroguelike.android.activity.ScreenSupport.screen;
import static com.wellerex.randomadventureroguelike.android.activity.ScreenSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Html;

import com.wellerex.randomadventureroguelike.GameTestSupport;
import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.PotionType;
import com.wellerex.randomadventureroguelike.game.enums.ToolType;
import com.wellerex.randomadventureroguelike.game.enums.WeaponType;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Armor;
import com.wellerex.randomadventureroguelike.game.items.impl.Backpack;
import com.wellerex.randomadventureroguelike.game.items.impl.Boat;
import com.wellerex.randomadventureroguelike.game.items.impl.Stick;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The Inventory and Equipment screens: sorting, item info, dropping, wielding and wearing.
 */
@RunWith(RobolectricTestRunner.class)
public class InventoryTest {

    /**
     * Item names carry markup, while the screen shows only their text, so every lookup goes
     * through this helper.
     */
    private static String name(Item item) {
        return Html.fromHtml(item.getName()).toString();
    }

    @Test
    public void inventorySortsShowsInfoAndDrops() {
        GameActivity main = GameTestSupport.newGame();
        Player hero = main.getGame().getPlayer();
        // Seven items of several types, including two identical Sticks, give the sorts both ties
        // and type boundaries to order.
        hero.checkAddItem(ItemGenerator.generatePotion(main, PotionType.HEAL));
        hero.checkAddItem(ItemGenerator.generateRandomWeapon(main, 1));
        hero.checkAddItem(new Stick(main));
        hero.checkAddItem(new Stick(main));
        hero.checkAddItem(new Boat(main));
        hero.checkAddItem(ItemGenerator.generateTool(main, ToolType.AXE, 1));
        hero.checkAddItem(ItemGenerator.generateTool(main, ToolType.PICK, 1));
        hud(main, "Inventory");
        List<Item> items = hero.getInventory().getItemList();
        for (Item item : items) {
            assertTrue(output(main).contains(name(item)));
        }

        GameTestSupport.click(main.getTvOutputLayout(), "Sort A-Z");
        String az = output(main);
        // A-Z order is checked by where each name first appears in the output: Boat, then Stick,
        // then Stone Axe, then Stone Pick.
        assertTrue(az, az.indexOf("Boat") < az.indexOf("Stick") && az.indexOf("Stick") < az.indexOf("Stone Axe")
                && az.indexOf("Stone Axe") < az.indexOf("Stone Pick"));
        GameTestSupport.click(main.getTvOutputLayout(), "Sort by Type");
        // Sort by Type reorders the model list itself, leaving each neighbouring pair in
        // non-decreasing ItemType order.
        for (int i = 1; i < items.size(); i++) {
            assertTrue(items.get(i - 1).getType().compareTo(items.get(i).getType()) <= 0);
        }
        String shown = output(main);
        // On screen the sorted list shows last-first: the last item of the list appears above the
        // first.
        assertTrue(shown.indexOf(name(items.get(items.size() - 1))) < shown.indexOf(name(items.get(0))));

        Item potion = hero.getInventory().getItemList().stream()
                .filter(i -> i.getName().contains("otion")).findFirst().get();
        tapRow(main, name(potion), "Info");
        // Info opens a separate screen for a result, and the test expects request code 19.
        assertEquals(19, shadowOf(main).getNextStartedActivityForResult().requestCode);

        clearToasts();
        tapRow(main, name(potion), "Drop");
        assertFalse(hero.getInventory().getItemList().contains(potion));
        // A dropped item may land in the tile's lasting items or its transient items, and either
        // counts.
        assertTrue(hero.getLocation().getItems().contains(potion) || hero.getLocation().getTransientItems().contains(potion));
        assertFalse(output(main).contains(name(potion)));
        assertTrue(screen(main), screen(main).contains("DROPPED " + Html.fromHtml(potion.toString(main))));
    }

    @Test
    public void equipmentWieldsUnwieldsEquipsAndUnequips() {
        GameActivity main = GameTestSupport.newGame();
        Player hero = main.getGame().getPlayer();
        Item sword = ItemGenerator.generateRandomWeapon(main, 1);
        hero.checkAddItem(sword);
        // The helmet is the head armour a new game starts with.
        Armor helmet = hero.getEquipment().getHead();

        hud(main, "Inventory");
        tapRow(main, name(sword), "Wield");
        assertEquals(sword, hero.getEquipment().getPrimaryWeapon());
        assertFalse(hero.getInventory().getItemList().contains(sword));

        hud(main, "Equipment");
        List<Item> filler = new ArrayList<>();
        // The inventory is filled before Unwield. With no free slot the sword stays wielded and
        // out of the inventory.
        while (!hero.isInventoryFull()) {
            filler.add(ItemGenerator.generateRandomWeapon(main, 1));
            hero.checkAddItem(filler.get(filler.size() - 1));
        }
        tapRow(main, name(sword), "Unwield");
        assertEquals(sword, hero.getEquipment().getPrimaryWeapon());
        assertFalse(hero.getInventory().getItemList().contains(sword));
        // Freeing the slots lets the second Unwield work. The weapon slot then holds a weapon of
        // type NONE rather than null.
        hero.getInventory().getItemList().removeAll(filler);
        tapRow(main, name(sword), "Unwield");
        assertEquals(WeaponType.NONE, hero.getEquipment().getPrimaryWeapon().getWeaponType());
        assertTrue(hero.getInventory().getItemList().contains(sword));

        tapRow(main, name(helmet), "Unequip");
        assertTrue(hero.getInventory().getItemList().contains(helmet));
        assertFalse(output(main).contains(name(helmet)));

        hud(main, "Inventory");
        tapRow(main, name(helmet), "Equip");
        assertEquals(helmet, hero.getEquipment().getHead());
        assertFalse(hero.getInventory().getItemList().contains(helmet));

        // A size-10 backpack with 24 items held: taking it off would leave 25 items in 15 slots.
        Backpack backpack = new Backpack(main, 1);
        hero.checkAddItem(backpack);
        // The Inventory screen is redrawn directly, so the backpack just added has a row to tap.
        main.showInventory();
        tapRow(main, name(backpack), "Equip");
        while (hero.getInventory().getItemList().size() < 24) {
            hero.checkAddItem(ItemGenerator.generateRandomWeapon(main, 1));
        }
        clearToasts();
        hud(main, "Equipment");
        tapRow(main, name(backpack), "Unequip");
        assertNotNull(hero.getEquipment().getBackpack());
        // The alert is formatted with 10, the backpack's size, and the backpack stays worn.
        assertTrue(screen(main), screen(main).contains(main.getString(R.string.text_backpack_remove_alert, 10)));
        // Clearing indices 14 to 23 removes ten items, leaving 14. Taking off the backpack then
        // adds it as the 15th item, which fits the 15 slots exactly.
        hero.getInventory().getItemList().subList(14, 24).clear();
        tapRow(main, name(backpack), "Unequip");
        assertNull(hero.getEquipment().getBackpack());
        assertEquals(15, hero.getInventory().getItemList().size());
    }
}
