/*
 * Runs one buy-and-sell routine against five tool masters, one after another. Each run of trade
 * starts a new game and configures the tile so the named master is there. It then sets the
 * player's gold just below the cheapest ware to check that buying is blocked, buys the first ware
 * with ample gold, and sells the master one item made by the wanted factory. The two functions
 * passed in supply the sellable item and the list of the master's wares on the configured
 * location.
 */
package com.wellerex.randomadventureroguelike.game.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.wellerex.randomadventureroguelike.GameTestSupport;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.generators.locationconfigurator.LocationConfigurator;
import com.wellerex.randomadventureroguelike.game.generators.locationconfigurator.LocationConfiguratorFishermansCottage;
import com.wellerex.randomadventureroguelike.game.generators.locationconfigurator.LocationConfiguratorFurriersCottage;
import com.wellerex.randomadventureroguelike.game.generators.locationconfigurator.LocationConfiguratorMine;
import com.wellerex.randomadventureroguelike.game.generators.locationconfigurator.LocationConfiguratorSawmill;
import com.wellerex.randomadventureroguelike.game.generators.locationconfigurator.LocationConfiguratorTreasureHuntersCottage;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Ore;
import com.wellerex.randomadventureroguelike.game.items.impl.Relic;
import com.wellerex.randomadventureroguelike.game.items.impl.Skin;
import com.wellerex.randomadventureroguelike.game.items.impl.Wood;
import com.wellerex.randomadventureroguelike.game.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.Function;

/**
 * Fisherman, miner, furrier, lumberjack and treasure hunter: buy their first ware, sell them one.
 */
@RunWith(RobolectricTestRunner.class)
public class NpcToolMastersTest {

    @Test
    public void eachToolMasterSellsAndBuys() {
        trade(new LocationConfiguratorFishermansCottage(), OptionType.FISHERMAN,
                main -> ItemGenerator.generateFish(main), l -> l.getFisherman().getItemList());
        trade(new LocationConfiguratorMine(), OptionType.MINER,
                main -> new Ore(main, 1), l -> l.getMiner().getItemList());
        trade(new LocationConfiguratorFurriersCottage(), OptionType.FURRIER,
                Skin::new, l -> l.getFurrier().getItemList());
        trade(new LocationConfiguratorSawmill(), OptionType.LUMBERJACK,
                Wood::new, l -> l.getLumberjack().getItemList());
        trade(new LocationConfiguratorTreasureHuntersCottage(), OptionType.TREASUREHUNTER,
                Relic::new, l -> l.getTreasureHunter().getItemList());
    }

    private static void trade(LocationConfigurator configurator, OptionType master,
                              Function<GameActivity, Item> wanted, Function<Location, List<Item>> wares) {
        GameActivity main = GameTestSupport.newGame();
        Player player = main.getGame().getPlayer();
        Location here = main.getGame().getLocation();
        configurator.configure(main, player.getIsland(), here);
        // One gold short of the cheapest ware, every Buy button is disabled.
        player.setGold(wares.apply(here).stream().mapToInt(Item::getBuyPrice).min().getAsInt() - 1);
        OptionsPlay.tap(main, master);
        assertNull(master + " buy", GameTestSupport.find(main.getTvOutputLayout(), "Buy"));
        // A million gold more makes any ware affordable for the purchase below.
        player.addGold(1000000);
        Item ware = wares.apply(here).get(0);
        long gold = player.getGold();
        // The count of held items of that ware's type is read first, so the purchase can be
        // checked as exactly one more.
        int owned = player.getItemTypeList(ware.getType()).size();

        // The master is tapped again so the list is redrawn with the new gold. The first Buy
        // clicked is expected to belong to ware index 0.
        OptionsPlay.tap(main, master);
        GameTestSupport.click(main.getTvOutputLayout(), "Buy");
        // The ware's buy price is subtracted from the gold.
        assertEquals(master + " buy", gold - ware.getBuyPrice(), player.getGold());
        assertEquals(master + " buy", owned + 1, player.getItemTypeList(ware.getType()).size());

        Item sold = wanted.apply(main);
        OptionsPlay.give(main, sold, 1);
        // The sell price is read from the item the inventory holds, not from the constructed one,
        // since that held item is what gets sold.
        int price = player.getItemTypeList(sold.getType()).get(0).getSellPrice();
        gold = player.getGold();
        // SELL is tapped from the shown options and the first Sell row is clicked. The player
        // should end up with that price added and no item of that type left.
        OptionsPlay.tapShown(main, OptionType.SELL);
        GameTestSupport.click(main.getTvOutputLayout(), "Sell");
        assertEquals(master + " sell", gold + price, player.getGold());
        assertTrue(master + " sell", player.getItemTypeList(sold.getType()).isEmpty());
    }
}
