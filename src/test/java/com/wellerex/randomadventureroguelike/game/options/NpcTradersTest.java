/*
 * Covers the traders that can appear on a tile: jeweler, gemologist, merchant, druid, gambler and
 * the bank. Each test constructs the trader itself, sets it on the current location, and gives the
 * player the items or gold the deal needs. It then taps the trader's option and accepts the
 * prompt. The checks cover the gold change, the items that are left, and whether the trader has
 * left the tile. The bank helper types an amount into the latest alert dialog and presses one of
 * its buttons.
 */
package com.wellerex.randomadventureroguelike.game.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Html;
import android.widget.EditText;
import android.widget.ListView;

import com.wellerex.randomadventureroguelike.GameTestSupport;
import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.TestSupport;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ArmorType;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.enums.OreType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Armor;
import com.wellerex.randomadventureroguelike.game.items.impl.Gem;
import com.wellerex.randomadventureroguelike.game.items.impl.Leather;
import com.wellerex.randomadventureroguelike.game.items.impl.Plank;
import com.wellerex.randomadventureroguelike.game.items.impl.Plant;
import com.wellerex.randomadventureroguelike.game.items.impl.StringItem;
import com.wellerex.randomadventureroguelike.game.items.itemuser.ItemUserEquip;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Druid;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Gambler;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Gemologist;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Jeweler;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Merchant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/**
 * The traders on a tile: jeweler, gemologist, merchant, druid, gambler and bank.
 */
@RunWith(RobolectricTestRunner.class)
public class NpcTradersTest {

    @Test
    public void jewelerRechargesTheEquippedRing() {
        GameActivity main = GameTestSupport.newGame();
        Player player = main.getGame().getPlayer();
        main.getGame().getLocation().setJeweler(new Jeweler(main.getString(R.string.text_jeweler_dialog)));
        Armor ring = new Armor(main, 1, OreType.getOreTypeByLevel(1), ArmorType.RING);
        OptionsPlay.give(main, ring, 1);
        // The ring is equipped and its uses are set to zero, so the recharge has work to do. Its
        // cost is read before the tap, for the gold check.
        new ItemUserEquip().use(main, ring);
        ring.getCombatSkill().setUsesLeft(0);
        // Extra gold is added so the recharge cost can be paid.
        player.addGold(2000);
        long gold = player.getGold();
        int cost = ring.getCombatSkill().getRechargeCost();

        OptionsPlay.tap(main, OptionType.JEWELER);
        GameTestSupport.accept(main);

        // Recharging restores the maximum uses and takes exactly the recharge cost.
        assertEquals(ring.getCombatSkill().getMaxUsesLeft(), ring.getCombatSkill().getUsesLeft());
        assertEquals(gold - cost, player.getGold());
    }

    @Test
    public void gemologistCombinesTwoSelectedGemsButNotOne() {
        GameActivity main = GameTestSupport.newGame();
        Player player = main.getGame().getPlayer();
        main.getGame().getLocation().setGemologist(new Gemologist());
        Gem first = new Gem(main);
        Gem second = new Gem(main);
        OptionsPlay.give(main, first, 1);
        OptionsPlay.give(main, second, 1);

        OptionsPlay.tap(main, OptionType.GEMOLOGIST);
        GameTestSupport.accept(main);
        Activity gems = GameTestSupport.openPrompt(main);
        ListView list = gems.findViewById(R.id.gemologistGemsListView);
        // populateItems makes the ListView create its rows under Robolectric; without it
        // getChildAt would have nothing to click.
        shadowOf(list).populateItems();
        list.getChildAt(0).performClick();
        gems.findViewById(R.id.combineButton).performClick();
        // With only one gem selected, combining leaves the gem screen open.
        assertFalse("one gem combines nothing", gems.isFinishing());
        // The rows are populated again before the second gem is selected.
        shadowOf(list).populateItems();
        list.getChildAt(1).performClick();
        gems.findViewById(R.id.combineButton).performClick();
        GameTestSupport.answer(main, gems);

        List<Item> left = player.getItemTypeList(ItemType.GEM);
        assertEquals(1, left.size());
        // The two gems become one whose value is capped at 100. For example, 70 and 50 give 100,
        // while 30 and 40 give 70.
        assertEquals(Math.min(100, first.getValue() + second.getValue()), ((Gem) left.get(0)).getValue());
    }

    @Test
    public void merchantBuysTheWantedItems() {
        GameActivity main = GameTestSupport.newGame();
        Player player = main.getGame().getPlayer();
        Location here = main.getGame().getLocation();
        Island island = player.getIsland();
        Merchant merchant = new Merchant(main, here.getCoordinates(), island.getName(), island.getDanger(), island.getId());
        here.setMerchant(merchant);
        // "I need N x Leather, ...": exactly N of each, so the traded stack goes, not a "x 0" row.
        String[] wants = Html.fromHtml(merchant.getDialog()).toString().split(" x ");
        int wanted = Integer.parseInt(wants[0].replaceAll("\\D", ""));
        // The count read for the first item is used for all three items.
        OptionsPlay.give(main, new Leather(main), wanted);
        OptionsPlay.give(main, new StringItem(main), wanted);
        OptionsPlay.give(main, new Plank(main), wanted);
        long gold = player.getGold();

        OptionsPlay.tap(main, OptionType.MERCHANT);
        GameTestSupport.accept(main);

        // The merchant's gold is paid, the merchant leaves the tile, and the first wanted item
        // type is no longer held.
        assertEquals(gold + merchant.getGoldGiven(), player.getGold());
        assertFalse(here.isMerchant());
        assertFalse(player.hasItem(ItemType.valueOf(wants[1].split(",")[0].toUpperCase())));
    }

    @Test
    public void druidTradesPlantsForAPotion() {
        GameActivity main = GameTestSupport.newGame();
        Player player = main.getGame().getPlayer();
        Location here = main.getGame().getLocation();
        Druid druid = new Druid(main, here.getCoordinates(), player.getIsland().getName(), player.getIsland().getId());
        here.setDruid(druid);
        // The druid's exact item amount of plants is handed over.
        OptionsPlay.give(main, new Plant(main), druid.getItemAmount());
        int potions = player.getItemTypeList(ItemType.POTION).size();

        OptionsPlay.tap(main, OptionType.DRUID);
        GameTestSupport.accept(main);

        // All plants are used up, at least one potion is added, and the druid leaves.
        assertFalse(player.hasItem(ItemType.PLANT));
        assertTrue(player.getItemTypeList(ItemType.POTION).size() > potions);
        assertFalse(here.isDruid());
    }

    @Test
    public void gamblerWinsOrLosesTheStake() {
        GameActivity main = GameTestSupport.newGame();
        Player player = main.getGame().getPlayer();
        Location here = main.getGame().getLocation();
        // Judging by the checks below, the pot starts at 1000 and the stake is 10.
        Gambler gambler = new Gambler(main.getString(R.string.text_gambler_base_dialog), 1000, 10, here.getCoordinates());
        here.setGambler(gambler);
        long gold = player.getGold();
        long before;
        // The loop repeats while a round lowered the gold, so it stops after the first round that
        // did not lose.
        do {
            before = player.getGold();
            OptionsPlay.tap(main, OptionType.GAMBLER);
            GameTestSupport.accept(main);
        } while (player.getGold() < before);

        // Plays on until a win: each loss puts the stake in the pot, the win pays twice it out.
        assertEquals(before + 10, player.getGold());
        // For example, two losses take 20 and the win returns a net 10. The player ends 10 below
        // the start, and the pot is 1000 plus 10.
        assertEquals(1000 + gold - player.getGold(), gambler.getTotalMoney());
    }

    @Test
    public void bankMovesGoldAndAnEmptyFieldMovesNothing() {
        GameActivity main = GameTestSupport.newGame();
        Player player = main.getGame().getPlayer();
        long gold = player.getGold();

        OptionsPlay.tap(main, OptionType.BANK);
        // Deposits 300, then presses withdraw with an empty field. The checks below require that
        // empty press to move no gold.
        bank(R.id.bank_deposit_edit_text, R.id.bank_deposit_button, "300");
        bank(R.id.bank_withdraw_edit_text, R.id.bank_withdraw_button, "");
        assertEquals(gold - 300, player.getGold());
        assertEquals(300, player.getBankGold());
        // Withdrawing 100 leaves the player 200 below the start and 200 in the bank.
        bank(R.id.bank_withdraw_edit_text, R.id.bank_withdraw_button, "100");

        assertEquals(gold - 200, player.getGold());
        assertEquals(200, player.getBankGold());
    }

    /**
     * Works on the latest alert dialog, which the BANK tap opened. It sets the field's text,
     * presses the button, and lets the main looper run before the caller checks gold.
     */
    private static void bank(int field, int button, String amount) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(field)).setText(amount);
        dialog.findViewById(button).performClick();
        TestSupport.idleUntil(() -> true);
    }
}
