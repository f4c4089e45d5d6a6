/*
 * Drives the wild-tile options on a fresh game: fighting, skinning and butchering corpses,
 * gathering, picking up ground items, graves and chests. Each test puts content on the player's
 * current tile directly or through a location configurator, taps the option through
 * OptionsPlay.tap, and then completes the resulting dialog or timed prompt. Afterwards it checks
 * the game state, such as items held, gold and Location flags. It also checks whether the option
 * is still offered, using optionButton, which returns null once the button is gone. Two shared
 * helpers place a generated monster on the tile and hit it until it is dead.
 */
package com.wellerex.randomadventureroguelike.game.options;

import static com.wellerex.randomadventureroguelike.GameTestSupport.optionButton;
import static com.wellerex.randomadventureroguelike.game.options.OptionsPlay.finishTimedPrompt;
import static com.wellerex.randomadventureroguelike.game.options.OptionsPlay.master;
import static com.wellerex.randomadventureroguelike.game.options.OptionsPlay.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.wellerex.randomadventureroguelike.GameTestSupport;
import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.TestSupport;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.AbilityType;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.enums.ToolType;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.generators.MonsterGenerator;
import com.wellerex.randomadventureroguelike.game.generators.locationconfigurator.LocationConfiguratorBase;
import com.wellerex.randomadventureroguelike.game.generators.locationconfigurator.LocationConfiguratorBeach;
import com.wellerex.randomadventureroguelike.game.generators.locationconfigurator.LocationConfiguratorCave;
import com.wellerex.randomadventureroguelike.game.generators.locationconfigurator.LocationConfiguratorCemetery;
import com.wellerex.randomadventureroguelike.game.generators.locationconfigurator.LocationConfiguratorForest;
import com.wellerex.randomadventureroguelike.game.generators.locationconfigurator.LocationConfiguratorMountain;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Bone;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Chest;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Location options of the wild: fight, corpse, gathering, items on the ground, graves and chests.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationOptionsTest {

    /**
     * Builds a monster from a random id for this game, on the current location and the player's
     * island, then sets it as the tile's monster. Setting it on the tile is what makes the COMBAT,
     * SKIN, BUTCHER and CHEST options react to it.
     */
    private static Monster placeMonster(GameActivity main) {
        Game game = main.getGame();
        Monster monster = MonsterGenerator.generateMonsterById(game, game.getLocation(),
                MonsterGenerator.getRandomMonsterId(game), game.getPlayer().getIsland(), false);
        game.getLocation().setMonster(monster);
        return monster;
    }

    /**
     * Hits of 1000 repeat until isAlive turns false, so a monster whose health is larger than one
     * hit still ends up dead.
     */
    private static void kill(Monster monster) {
        while (monster.isAlive()) {
            monster.hit(1000);
        }
    }

    @Test
    public void attackingAMonsterStartsTheFight() {
        GameActivity main = GameTestSupport.newGame();
        Monster monster = placeMonster(main);

        tap(main, OptionType.COMBAT);

        // Gathers the text of the whole window's view tree, so the monster's name is found
        // wherever the fight screen shows it.
        String screen = TestSupport.textOf(main.getWindow().getDecorView());
        assertTrue(screen, screen.contains(monster.getName()));
        // Once combat starts, the option row is expected to hold Attack and Defend buttons.
        assertNotNull(GameTestSupport.find(main.findViewById(R.id.optionsButtons), "Attack"));
        assertNotNull(GameTestSupport.find(main.findViewById(R.id.optionsButtons), "Defend"));
    }

    @Test
    public void skinningAndButcheringCorpsesGiveSkinAndFood() {
        GameActivity main = GameTestSupport.newGame();
        Player player = main.getGame().getPlayer();
        // The skinning knife and both mastered abilities are set up before any corpse exists, so
        // both SKIN and BUTCHER can be offered.
        player.checkAddItem(ItemGenerator.generateTool(main, ToolType.SKINNING_KNIFE, 1));
        master(main, AbilityType.SKIN_MONSTER);
        master(main, AbilityType.BUTCHER_MONSTER);

        // Each action gets its own fresh corpse, because the assert after skinning shows that a
        // skinned corpse no longer offers BUTCHER.
        kill(placeMonster(main));
        tap(main, OptionType.SKIN);
        // Skinning runs as a timed prompt, so it is finished before the item check.
        finishTimedPrompt();
        assertTrue(player.hasItem(ItemType.SKIN));
        assertNull("the skinned corpse is used up", optionButton(main, OptionType.BUTCHER));

        kill(placeMonster(main));
        tap(main, OptionType.BUTCHER);
        finishTimedPrompt();
        assertTrue(player.hasItem(ItemType.FOOD));
        // Butchering also uses up the corpse, so the option disappears.
        assertNull(optionButton(main, OptionType.BUTCHER));
    }

    @Test
    public void gatheringNeedsTheToolsAndGivesTheGoods() {
        GameActivity main = GameTestSupport.newGame();
        Game game = main.getGame();
        Player player = game.getPlayer();
        Location here = game.getLocation();
        // All three configurators run on the same tile, stacking mountain, beach and forest
        // content. The dig spot added next means all four gathering options can appear at one
        // location.
        new LocationConfiguratorMountain().configure(main, player.getIsland(), here);
        new LocationConfiguratorBeach().configure(main, player.getIsland(), here);
        new LocationConfiguratorForest().configure(main, player.getIsland(), here);
        new LocationConfiguratorBase().addXSpotToLocation(main, here, 1000);
        // Removes tools until none is held, so the null-button checks below really test the case
        // with no tool at all.
        while (player.hasItem(ItemType.TOOL)) {
            player.removeItemByType(ItemType.TOOL);
        }
        // The option buttons are redrawn after the direct state changes above, so optionButton
        // sees the current set.
        GameTestSupport.showOptions(main);
        for (OptionType type : new OptionType[]{OptionType.MINE, OptionType.FISH, OptionType.CHOPTREE, OptionType.DIG}) {
            assertNull("no tool, no " + type, optionButton(main, type));
        }

        // Each tool is given together with the ability it needs, taken from getAbilityType.
        for (ToolType tool : new ToolType[]{ToolType.PICK, ToolType.FISHING_ROD, ToolType.AXE, ToolType.SHOVEL}) {
            player.checkAddItem(ItemGenerator.generateTool(main, tool, 1));
            master(main, tool.getAbilityType());
        }
        tap(main, OptionType.MINE);
        finishTimedPrompt();
        // Mining can yield ore, coal or a gem, so any one of them passes.
        assertTrue(player.hasItem(ItemType.ORE) || player.hasItem(ItemType.COAL) || player.hasItem(ItemType.GEM));
        tap(main, OptionType.FISH);
        finishTimedPrompt();
        assertTrue(player.hasItem(ItemType.FISH));
        tap(main, OptionType.CHOPTREE);
        finishTimedPrompt();
        assertTrue(player.hasItem(ItemType.WOOD));
        tap(main, OptionType.DIG);
        finishTimedPrompt();
        // Digging the spot clears the x-spot flag and leaves a chest on the tile.
        assertFalse(here.isXSpot());
        assertTrue(here.isChest());
    }

    @Test
    public void pickingUpTakesEveryItemOnTheGround() {
        GameActivity main = GameTestSupport.newGame();
        Player player = main.getGame().getPlayer();
        Location here = main.getGame().getLocation();
        // One item goes in through addItem and one through addVisibleItem, and the check below
        // requires both getItems and getTransientItems to be empty. A single pick-up must
        // therefore clear both lists.
        here.addItem(ItemGenerator.generateEgg(main, 1));
        here.addVisibleItem(ItemGenerator.generateOrb(main));

        tap(main, OptionType.PICKUP);
        // The pick-up button of the latest dialog is clicked twice, once for each of the two
        // items.
        GameTestSupport.click(ShadowDialog.getLatestDialog(), main.getString(R.string.text_pick_up));
        GameTestSupport.click(ShadowDialog.getLatestDialog(), main.getString(R.string.text_pick_up));

        assertTrue(player.hasItem(ItemType.EGG));
        assertTrue(player.hasItem(ItemType.ORB));
        assertTrue(here.getItems().isEmpty() && here.getTransientItems().isEmpty());
        assertNull(optionButton(main, OptionType.PICKUP));
    }

    @Test
    public void aGraveGivesUpItsItem() {
        GameActivity main = GameTestSupport.newGame();
        Location here = main.getGame().getLocation();
        // The cemetery configurator gives the tile a grave. Putting a known Bone in it lets the
        // test track that exact object.
        new LocationConfiguratorCemetery().configure(main, main.getGame().getPlayer().getIsland(), here);
        Item bone = new Bone(main);
        here.getGrave().setItem(bone);

        tap(main, OptionType.GRAVE);
        GameTestSupport.accept(main);

        // The grave's item ends up among the tile's transient items, not in the inventory, and the
        // grave is left empty.
        assertTrue(here.getTransientItems().contains(bone));
        assertNull(here.getGrave().getItem());
    }

    @Test
    public void aChestOpensOnlyOnceItsMonsterIsDead() {
        GameActivity main = GameTestSupport.newGame();
        Player player = main.getGame().getPlayer();
        Location here = main.getGame().getLocation();
        new LocationConfiguratorCave().configure(main, player.getIsland(), here);
        Chest chest = here.getChest();
        Monster monster = placeMonster(main);

        tap(main, OptionType.CHEST);
        // While the monster lives, tapping the chest shows a dialog with the
        // kill-the-monster-first text instead of opening the chest.
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.textOf(refused.getWindow().getDecorView())
                .contains(main.getString(R.string.text_kill_monster_first)));

        kill(monster);
        Item sword = ItemGenerator.generateRandomWeapon(main, 1);
        // A known sword goes into the chest so the checks can follow that exact object.
        chest.setItem(sword);
        List<Item> filler = new ArrayList<>();
        // Random weapons are added until the inventory is full. They are kept in filler so they
        // can be removed later to make room again.
        while (!player.isInventoryFull()) {
            filler.add(ItemGenerator.generateRandomWeapon(main, 1));
            player.checkAddItem(filler.get(filler.size() - 1));
        }
        // Gold on both sides is recorded before opening, so the sum can be checked afterwards.
        long gold = player.getGold();
        int inChest = chest.getGold();
        tap(main, OptionType.CHEST);
        GameTestSupport.accept(main);

        // With a full bag only the gold is taken; the item and the chest stay.
        assertEquals(gold + inChest, player.getGold());
        assertSame(sword, chest.getItem());
        assertTrue(here.isChest());
        // Removing the filler frees space, so the second open can move the sword into the
        // inventory.
        player.getInventory().getItemList().removeAll(filler);
        tap(main, OptionType.CHEST);
        GameTestSupport.accept(main);

        // With room available the sword is taken, the tile no longer has a chest, and the CHEST
        // option is gone.
        assertTrue(player.getInventory().getItemList().contains(sword));
        assertFalse(here.isChest());
        assertNull(optionButton(main, OptionType.CHEST));
    }
}
