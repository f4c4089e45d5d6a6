/*
 * Plays the first town's services through their option buttons and checks gold, items, stash size,
 * health, hunger, recipes and skills afterwards. Each test starts a new game and shapes the player
 * through its setters. It taps options with OptionsPlay.tap, which rebuilds the tile's options, or
 * tapShown, which uses the buttons already on screen. Prompts are answered with
 * GameTestSupport.accept, and where a service acts after a delay the main looper is advanced
 * before asserting. Prices are read from the game objects, so the asserts hold whatever the costs
 * are.
 */
package com.wellerex.randomadventureroguelike.game.options;

import static com.wellerex.randomadventureroguelike.game.options.OptionsPlay.tap;
import static com.wellerex.randomadventureroguelike.GameTestSupport.tapRow;
import static com.wellerex.randomadventureroguelike.game.options.OptionsPlay.tapShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Html;

import com.wellerex.randomadventureroguelike.GameTestSupport;
import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.TestSupport;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.items.Craft;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Shop;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Skill;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Location options of the first town (a city with everything): stash, inn, bar, shop, craft shop
 * and skill master.
 */
@RunWith(RobolectricTestRunner.class)
public class TownOptionsTest {

    /**
     * Item and recipe labels come from toString as HTML; this gives the visible text that tapRow
     * needs to find the right row.
     */
    private static String plain(String html) {
        return Html.fromHtml(html).toString();
    }

    /**
     * Advances the main looper's clock five seconds so actions the inn and bar post with a delay
     * after the prompt is accepted have run before the asserts.
     */
    private static void letTimersRun() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void theStashStoresTakesAndGrows() {
        GameActivity main = GameTestSupport.newGame();
        Player player = main.getGame().getPlayer();
        Item tool = player.getItemByType(ItemType.TOOL);
        // The label is taken while the tool is still in the inventory and reused to find its row
        // in both the stash and inventory lists.
        String name = plain(tool.toString(main));

        tap(main, OptionType.STASH);
        tapShown(main, OptionType.STASHINVENTORY);
        tapRow(main, name, "Store");
        assertTrue(player.getStash().getItems().contains(tool));
        assertFalse(player.hasItem(ItemType.TOOL));

        tapShown(main, OptionType.STASH);
        tapRow(main, name, main.getString(R.string.text_itemusage_pickup));
        assertTrue(player.getStash().getItems().isEmpty());
        assertTrue(player.hasItem(ItemType.TOOL));

        // Enlarging adds 15 slots for (size + 15) * 200 gold; e.g. a stash of 20 costs 35 * 200 =
        // 7000. At 6999 gold the stash stays at 20, and at 7000 it grows to 35, leaving 0 gold.
        int size = player.getStash().getSize();
        int cost = (size + 15) * 200;
        player.setGold(cost - 1);
        tapShown(main, OptionType.STASHINCREASE);
        GameTestSupport.accept(main);
        assertEquals("too poor: no change", size, player.getStash().getSize());
        assertEquals(cost - 1, player.getGold());

        player.addGold(1);
        long gold = player.getGold();
        tapShown(main, OptionType.STASHINCREASE);
        GameTestSupport.accept(main);
        assertEquals(size + 15, player.getStash().getSize());
        assertEquals(gold - cost, player.getGold());
        // The tool was picked up again, so the map view shows an empty stash against the new
        // capacity, e.g. "(0/35)".
        assertTrue(TestSupport.textOf(main.getMapView()).contains("(0/" + (size + 15) + ")"));
    }

    @Test
    public void theInnHealsForItsPrice() {
        GameActivity main = GameTestSupport.newGame();
        Player player = main.getGame().getPlayer();
        // Starting below full makes the heal visible; the assert expects the inn to bring health
        // to 100.
        player.setHealth(40);
        long gold = player.getGold();

        tap(main, OptionType.INN);
        GameTestSupport.accept(main);
        letTimersRun();

        assertEquals(100, player.getHealth());
        assertEquals(gold - player.getInnCost(), player.getGold());
    }

    @Test
    public void theBarFeedsOnlyTheHungry() {
        GameActivity main = GameTestSupport.newGame();
        Player player = main.getGame().getPlayer();
        player.setHunger(0);
        tap(main, OptionType.BAR);
        // With no hunger, tapping the bar starts no prompt activity, so there is nothing to
        // accept.
        assertNull("not hungry: no bar prompt", shadowOf(main).peekNextStartedActivityForResult());

        player.addHunger(50);
        long gold = player.getGold();
        tap(main, OptionType.BAR);
        GameTestSupport.accept(main);
        letTimersRun();

        assertEquals(0, player.getHunger());
        assertEquals(gold - player.getBarCost(), player.getGold());
    }

    @Test
    public void theShopBuysAndSells() {
        GameActivity main = GameTestSupport.newGame();
        Player player = main.getGame().getPlayer();
        Shop shop = main.getGame().getLocation().getShop();
        // Scans the shop for a torch; the tests below depend on the first town's shop offering
        // one.
        Item torch = null;
        for (Item item : shop.getItems()) {
            if (item.getType() == ItemType.TORCH) {
                torch = item;
            }
        }
        // One gold short of the cheapest item, every Buy button is disabled.
        player.setGold(shop.getItems().stream().mapToInt(Item::getBuyPrice).min().getAsInt() - 1);
        tap(main, OptionType.SHOP);
        // find gives null when no view on the map layout carries the text "Buy".
        assertNull(GameTestSupport.find(main.getMapViewLayout(), "Buy"));
        player.addGold(1000);
        long gold = player.getGold();

        tap(main, OptionType.SHOP);
        tapRow(main, plain(torch.toString(main)), "Buy");
        assertTrue(player.hasItem(ItemType.TORCH));
        // Buying moves this very item object from the shop's list into the player's inventory.
        assertFalse(shop.getItems().contains(torch));
        assertEquals(gold - torch.getBuyPrice(), player.getGold());

        tapShown(main, OptionType.SELL);
        tapRow(main, plain(torch.toString(main)), "Sell");
        assertFalse(player.hasItem(ItemType.TORCH));
        assertTrue(shop.getItems().contains(torch));
        // Selling puts the same object back in the shop, so the net change is minus the buy price
        // plus the sell price.
        assertEquals(gold - torch.getBuyPrice() + torch.getSellPrice(), player.getGold());
    }

    @Test
    public void theCraftShopShowsAndSellsRecipes() {
        GameActivity main = GameTestSupport.newGame();
        Player player = main.getGame().getPlayer();
        Craft craft = main.getGame().getCraftshop().getCraftsList().get(0);
        // The recipe's cost is added on top of the starting gold so the purchase can go through
        // whatever the player began with.
        player.addGold(craft.getBuyCost());
        long gold = player.getGold();

        tap(main, OptionType.CRAFTSHOP);
        tapRow(main, plain(craft.toString()), "Info");
        // Info opens a prompt that must be closed before the Buy button of the same row can be
        // tapped.
        GameTestSupport.accept(main);
        tapRow(main, plain(craft.toString()), "Buy");
        GameTestSupport.accept(main);

        assertTrue(player.getCraftsList().contains(craft));
        assertFalse(main.getGame().getCraftshop().getCraftsList().contains(craft));
        assertEquals(gold - craft.getBuyCost(), player.getGold());
    }

    @Test
    public void theSkillMasterTeachesItsSkill() {
        GameActivity main = GameTestSupport.newGame();
        Player player = main.getGame().getPlayer();
        Skill skill = main.getGame().getLocation().getSkillMasterSkill();
        // Adds exactly the master's price so the skill is affordable; the assert then expects that
        // price to be taken.
        player.addGold(skill.getSkillMasterCost());
        long gold = player.getGold();

        tap(main, OptionType.SKILLMASTER);
        GameTestSupport.accept(main);

        assertTrue(player.getSkills().containsKey(skill.getType()));
        assertEquals(gold - skill.getSkillMasterCost(), player.getGold());
    }
}
