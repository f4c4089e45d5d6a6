/*
 * Shared helpers that location configurators call to place content. Content includes rocks, trees,
 * fishing spots, chests, graves, treasure spots, villagers, druids, tradespeople and eggs. Each
 * helper builds one object, usually scaled by the island's danger, and stores it on the location
 * through a setter, or through addItem for loose items. generateChestByMapPrice is public and
 * static, so chests can also be built for treasure maps outside a configurator.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.enums.ArmorType;
import com.wellerex.randomadventureroguelike.game.enums.OreType;
import com.wellerex.randomadventureroguelike.game.enums.WeaponType;
import com.wellerex.randomadventureroguelike.game.general.constants.Fishes;
import com.wellerex.randomadventureroguelike.game.general.constants.S;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.generators.MonsterGenerator;
import com.wellerex.randomadventureroguelike.game.generators.QuestGenerator;
import com.wellerex.randomadventureroguelike.game.generators.VillagerGenerator;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Armor;
import com.wellerex.randomadventureroguelike.game.items.impl.Bone;
import com.wellerex.randomadventureroguelike.game.items.impl.Gem;
import com.wellerex.randomadventureroguelike.game.items.impl.Relic;
import com.wellerex.randomadventureroguelike.game.items.impl.Weapon;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Chest;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Druid;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Fisherman;
import com.wellerex.randomadventureroguelike.game.location.content.impl.FishingSpot;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Furrier;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Grave;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Lumberjack;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Miner;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Rock;
import com.wellerex.randomadventureroguelike.game.location.content.impl.TreasureHunter;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Tree;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Villager;
import com.wellerex.randomadventureroguelike.game.location.content.impl.XSpot;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class LocationConfiguratorBase {

    protected void addRockToLocation(Location location) {
        // The rock's force is the sum of two getRandomTen draws plus 2. The rock also carries the
        // island's danger.
        int force = RandomUtils.getRandomTen() + RandomUtils.getRandomTen() + 2;
        int dangerLevel = location.getIsland().getDanger();
        Rock rock = new Rock(force, dangerLevel);
        location.setRock(rock);
    }

    protected void addChestToLocation(GameActivity activity, Location location, int level) {
        Chest chest = generateChestByItemLevel(activity, level);
        location.setChest(chest);
    }

    /**
     * Gold starts at level × 100, then adds half to just under all of that again. Above level 1 it
     * is halved. For example, level 3 gives 300 plus 150–299, which is 450–599, then 225–299.
     * Level 1 gives 150–199 unhalved.
     */
    private Chest generateChestByItemLevel(GameActivity activity, int level) {
        int gold = level * 100;
        gold = gold + (int) (gold * 0.5f + Math.random() * 0.5 * gold);
        if (level > 1) gold /= 2;

        Relic r = null;
        // When the roll is 5 or lower, no relic is made and the chest holds gold with a null item.
        if (RandomUtils.getRandomHundred() > 5) {
            r = new Relic(activity);
        }

        return new Chest(gold, r);
    }

    /**
     * Gold is 75% of the map price plus a random share below 35% of it. For example, a price of
     * 200 gives 150 plus 0–69. For the item, a roll of 5 or lower yields a relic. Otherwise, two
     * boolean draws pick armor or a weapon at the player's level, or leave the item null.
     */
    public static Chest generateChestByMapPrice(GameActivity activity, int mapPrice) {
        int gold = (int) (mapPrice * 0.75f);
        gold = gold + (int) (Math.random() * (mapPrice * 0.35f));

        Item item = null;
        if (RandomUtils.getRandomHundred() <= 5) {
            item = new Relic(activity);
        } else {
            if (RandomUtils.getRandomBoolean()) {
                if (RandomUtils.getRandomBoolean()) {
                    // Armor and weapons here pass null for both the ore and the type arguments,
                    // unlike the other places that build them.
                    item = new Armor(activity, activity.getGame().getPlayer().getLevel(), null, null);
                } else {
                    item = new Weapon(activity, activity.getGame().getPlayer().getLevel(), null, null);
                }
            }
        }

        return new Chest(gold, item);
    }

    protected void addFishingSpotToLocation(Location location) {
        // The spot holds between one and getRandomFive() + 1 fish. Each entry is an index below
        // FISHES_NAMES.length, because Math.random() stays under 1. Repeated indices are possible.
        int numberOfFishes = RandomUtils.getRandomFive() + 1;
        int[] fishes = new int[numberOfFishes];
        for (int x = 0; x < numberOfFishes; x++) {
            fishes[x] = (int) (Math.random() * Fishes.FISHES_NAMES.length);
        }
        FishingSpot fishingSpot = new FishingSpot(fishes);
        location.setFishingSpot(fishingSpot);
    }

    protected void addTreeToLocation(Location location) {
        // The tree's size is two getRandomFive draws plus 2.
        int size = RandomUtils.getRandomFive() + RandomUtils.getRandomFive() + 2;
        Tree tree = new Tree(size);
        location.setTree(tree);
    }

    /**
     * The treasure spot wraps a chest valued from the map price. This helper is public, unlike the
     * other instance helpers.
     */
    public void addXSpotToLocation(GameActivity activity, Location l, int mapPrice) {
        Chest c = generateChestByMapPrice(activity, mapPrice);
        XSpot x = new XSpot(c);
        l.setXSpot(x);

    }

    /**
     * Each tradesperson helper passes the island's danger to the constructor. The treasure hunter
     * also receives the location itself.
     */
    protected static void addFisherman(GameActivity activity, Location location) {
        Fisherman f = new Fisherman(activity, location.getIsland().getDanger());
        location.setFisherman(f);
    }

    protected static void addMiner(GameActivity activity, Location location) {
        Miner m = new Miner(activity, location.getIsland().getDanger());
        location.setMiner(m);
    }

    protected static void addFurrier(GameActivity activity, Location location) {
        Furrier f = new Furrier(activity, location.getIsland().getDanger());
        location.setFurrier(f);
    }

    protected static void addTreasureHunter(GameActivity activity, Location location) {
        TreasureHunter t = new TreasureHunter(activity, location, location.getIsland().getDanger());
        location.setTreasureHunter(t);
    }

    protected static void addLumberjack(GameActivity activity, Location location) {
        Lumberjack f = new Lumberjack(activity, location.getIsland().getDanger());
        location.setLumberjack(f);
    }

    /* ************ PROTECTED METHODS ************ */

    protected static void addEggToLocation(Game game, Location location) {
        // The monster id must parse as an integer, or Integer.valueOf throws
        // NumberFormatException. The value passed to generateEgg is that id minus 1.
        Item egg = ItemGenerator.generateEgg(game.getMain(),
                Integer.valueOf(MonsterGenerator.getRandomMonsterId(game)) - 1);
        location.addItem(egg);
    }

    /**
     * The epitaph combines a resource prefix, a random villager name and a resource suffix.
     */
    protected static void addGraveToLocation(GameActivity activity, Location location) {
        String tombstone = activity.getString(R.string.text_here_lies) +
                " " +
                RandomUtils.getRandomVillagerName() +
                "... " +
                activity.getString(R.string.text_rip);
        // When getRandomTen() is above 8, the built epitaph is replaced by a fixed constant.
        if (RandomUtils.getRandomTen() > 8) {
            tombstone = S.CHARLENE;
        }

        // A getRandomThree() result of 1 or lower leaves the grave empty with null content.
        int tombstoneContentChance = RandomUtils.getRandomThree();
        Item content = null;

        if (tombstoneContentChance > 1) {
            // Armor and weapons found in graves use the island's danger as their level and get an
            // ore matching that level.
            int level = location.getIsland().getDanger();
            // Each branch rolls its own chance
            if (RandomUtils.getRandomHundred() > 90) {
                content = new Gem(activity);
            } else if (RandomUtils.getRandomHundred() > 65) {
                content = new Armor(activity, level, OreType.getOreTypeByLevel(level), ArmorType.randomArmorType());
            } else if (RandomUtils.getRandomHundred() > 35) {
                content = new Weapon(activity, level, OreType.getOreTypeByLevel(level), WeaponType.randomWeaponType());
            } else {
                content = new Bone(activity);
            }
        }

        Grave grave = new Grave(tombstone, content);
        location.setGrave(grave);
    }

    /**
     * The druid records the location's coordinates and the island's name and id.
     */
    protected void addDruidToLocation(GameActivity activity, Location location, String islandName, String islandId) {
        Druid d = new Druid(activity, location.getCoordinates(), islandName, islandId);
        location.setDruid(d);
    }

    protected void addVillagerToLocation(GameActivity activity, Island island, Location location) {
        Villager villager = VillagerGenerator.generate(activity);
        // A roll above 80 gives a villager with no quest. The quest itself can be null when
        // generateQuest hits its default branch.
        if (RandomUtils.getRandomHundred() <= 80) {
            villager.setQuest(QuestGenerator.generate(activity.getGame(), location, island));
        }
        location.setVillager(villager);
    }
}
