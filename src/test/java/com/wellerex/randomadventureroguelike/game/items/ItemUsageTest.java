/*
 * Exercises item actions through the taps a player makes. Play.give puts an item in the inventory
 * and Play.tap picks an item and one of its actions. The assertions then read the player's stats,
 * equipment and inventory. Consumed items leave the inventory. Uses that do nothing, such as a
 * second gem on an armor or a weapon effect with no weapon, leave the item in place.
 */
package com.wellerex.randomadventureroguelike.game.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.wellerex.randomadventureroguelike.GameTestSupport;
import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.TestSupport;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.LocationType;
import com.wellerex.randomadventureroguelike.game.enums.PotionType;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.generators.LocationGenerator;
import com.wellerex.randomadventureroguelike.game.generators.MonsterGenerator;
import com.wellerex.randomadventureroguelike.game.items.impl.FireWeaponEffectItem;
import com.wellerex.randomadventureroguelike.game.items.impl.Food;
import com.wellerex.randomadventureroguelike.game.items.impl.Gem;
import com.wellerex.randomadventureroguelike.game.items.impl.Relic;
import com.wellerex.randomadventureroguelike.game.items.impl.TeleportStone;
import com.wellerex.randomadventureroguelike.game.items.impl.Torch;
import com.wellerex.randomadventureroguelike.game.items.impl.TreasureMap;
import com.wellerex.randomadventureroguelike.game.items.impl.Weapon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The item usages a player reaches from the inventory, equipment, stash and shop screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemUsageTest {

    private final GameActivity main = GameTestSupport.newGame();
    private final Game game = main.getGame();
    private final Player player = game.getPlayer();

    private boolean has(Item item) {
        // A membership test on the inventory list, so it relies on the item's equality.
        return player.getItemsInventory().contains(item);
    }

    @Test
    public void potionHealsAndRelicRaisesStats() {
        Item potion = Play.give(main, ItemGenerator.generatePotion(main, PotionType.HEAL));
        player.setHealth(50);
        // Health starts at 50 so any healing shows, and the potion is used up.
        Play.tap(main, potion, "Use");
        assertTrue(player.getHealth() > 50);
        assertFalse(has(potion));

        Relic relic = Play.give(main, new Relic(main));
        int attack = player.getBaseAttack();
        Play.tap(main, relic, "Use");
        // A relic raises base attack by exactly 1.
        assertEquals(attack + 1, player.getBaseAttack());
    }

    @Test
    public void gemUpgradesAnArmorOnlyOnce() {
        int resistance = player.getEquipment().getTotalResistance();
        Gem gem = Play.give(main, new Gem(main));
        Play.tap(main, gem, "Use");
        GameTestSupport.click(ShadowDialog.getLatestDialog(), "UPGRADE");
        // The first gem adds its own value to total resistance; with resistance 3 and a gem of
        // value 2, the total becomes 5.
        assertEquals(resistance + gem.getValue(), player.getEquipment().getTotalResistance());
        assertFalse(has(gem));

        Gem second = Play.give(main, new Gem(main));
        Play.tap(main, second, "Use");
        GameTestSupport.click(ShadowDialog.getLatestDialog(), "UPGRADE");
        // The second gem changes nothing and stays in the inventory, so an armor takes a gem
        // upgrade only once.
        assertEquals(resistance + gem.getValue(), player.getEquipment().getTotalResistance());
        assertTrue(has(second));
    }

    @Test
    public void teleportStoneTakesTheHeroToTheStonesPlace() {
        // The stone is made for the current tile, and the hero then steps north so the stone's
        // tile differs from where the stone is used.
        TeleportStone stone = (TeleportStone) ItemGenerator.generateTeleportStone(main, game.getLocation());
        GameTestSupport.click(main.getWindow().getDecorView(), "North");
        assertFalse(stone.getCoordinates().equals(player.getCoordinates()));
        stone = Play.give(main, stone);
        Play.tap(main, stone, "Use");
        assertEquals(stone.getCoordinates(), player.getCoordinates());
        assertFalse(has(stone));
    }

    @Test
    public void treasureMapMarksTheTreasure() {
        TreasureMap map = Play.give(main, (TreasureMap) ItemGenerator.generateTreasureMap(main, game.getLocation(), 1));
        Play.tap(main, map, "Use");
        // Using the map marks its tile as an X spot in the player's own map and uses up the map.
        assertTrue(player.getMap().get(map.getCoordinates()).isXSpot());
        assertFalse(has(map));
    }

    @Test
    public void weaponEffectNeedsAWieldedWeapon() {
        FireWeaponEffectItem fire = Play.give(main, new FireWeaponEffectItem(main, 1));
        Play.tap(main, fire, "Use");
        // With no wielded weapon, the effect item stays unused in the inventory.
        assertTrue(has(fire));

        Weapon sword = Play.give(main, (Weapon) ItemGenerator.generateRandomWeapon(main, 1));
        Play.tap(main, sword, "Wield");
        Play.tap(main, fire, "Use");
        assertNotNull(sword.getWeaponEffect());
        assertFalse(has(fire));
    }

    @Test
    public void cookAtAFirecampThenEat() {
        Food flesh = Play.give(main, ItemGenerator.generateFlesh(main, MonsterGenerator.generateBoss(game, 1, LocationType.FOREST), 5));
        // Before any firecamp exists, the shown actions offer Eat but not Cook.
        assertTrue(TestSupport.textOf(main.getTvOutputLayout()).contains("Eat"));
        assertFalse(TestSupport.textOf(main.getTvOutputLayout()).contains("Cook"));

        LocationGenerator.createFireCamp(game.getLocation(), 1);
        // Reopens the inventory so its actions are rebuilt after the firecamp is placed on the
        // tile.
        main.onInventoryClick(null);
        Play.tap(main, flesh, "Cook");
        assertTrue(flesh.isCooked());
        // Cooking leaves the flesh with no damage done.
        assertEquals(0, flesh.getDamageDone());

        player.setHunger(80);
        int health = player.getHealth();
        Play.tap(main, flesh, "Eat");
        assertTrue(player.getHunger() < 80);
        // Eating the cooked flesh lowers hunger from 80 and leaves health unchanged.
        assertEquals(health, player.getHealth());
        assertFalse(has(flesh));
    }

    @Test
    public void torchActivatesAndDeactivates() {
        Torch fresh = new Torch(main);
        fresh.setTurnsLeft(10); // activating takes a turn, which a one-turn torch would not outlast
        Torch torch = Play.give(main, fresh);
        Play.tap(main, torch, "Activate");
        assertTrue(player.isTorchActive());
        // Reopens the inventory so the torch's actions offer Deactivate while it burns.
        main.onInventoryClick(null);
        Play.tap(main, torch, "Deactivate");
        assertFalse(player.isTorchActive());
    }

    @Test
    public void infoTellsWhatTheItemIs() {
        Relic relic = Play.give(main, new Relic(main));
        Play.tap(main, relic, "Info");
        // Info opens a prompt activity that holds the relic's description text.
        Activity info = GameTestSupport.openPrompt(main);
        assertTrue(TestSupport.textOf(info.getWindow().getDecorView())
                .contains(main.getString(R.string.text_item_info_relic)));
    }
}
