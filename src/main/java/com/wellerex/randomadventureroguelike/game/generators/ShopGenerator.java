/*
 * Creates the stock and purse of a shop for a given location. Gold scales with maxLevel, and one
 * fixed set of items is always added. A variable number of armors and weapons is added on top,
 * with more of both on the island marked as the first one. Each armor, weapon and backpack rolls
 * its level between minLevel and maxLevel.
 */
package com.wellerex.randomadventureroguelike.game.generators;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ArmorType;
import com.wellerex.randomadventureroguelike.game.enums.OreType;
import com.wellerex.randomadventureroguelike.game.enums.PotionType;
import com.wellerex.randomadventureroguelike.game.items.impl.Armor;
import com.wellerex.randomadventureroguelike.game.items.impl.Boat;
import com.wellerex.randomadventureroguelike.game.items.impl.Torch;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Shop;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class ShopGenerator {

    private static final String TAG = "ShopGenerator";

    public static Shop generateShop(GameActivity activity, Location location, int minLevel, int maxLevel) {

        Shop shop = new Shop();
        int minGold = maxLevel * 1000;
        // The purse is half to just under all of maxLevel × 1000. For example, maxLevel 4 gives
        // 2000 to 3999.
        shop.setGold((int) (minGold * 0.5f + Math.random() * 0.5 * minGold));

        // Add boat
        shop.addItem(new Boat(activity));

        // Add standard Potions to shop
        for (int x = 0; x < 3; x++) {
            // The potion counts are fixed at 3 heal, 2 antidote, 2 pet and 2 mana. Three more
            // calls pass a null type.
            shop.addItem(ItemGenerator.generatePotion(activity, PotionType.HEAL));
        }
        for (int x = 0; x < 2; x++) {
            shop.addItem(ItemGenerator.generatePotion(activity, PotionType.ANTIDOTE));
        }
        for (int x = 0; x < 2; x++) {
            shop.addItem(ItemGenerator.generatePotion(activity, PotionType.PET));
        }
        for (int x = 0; x < 2; x++) {
            shop.addItem(ItemGenerator.generatePotion(activity, PotionType.MANA));
        }
        for (int x = 0; x < 3; x++) {
            shop.addItem(ItemGenerator.generatePotion(activity, null));
        }

        // The first island gets 6 armors and 3 weapons instead of 2 and 1. addItem is called 25
        // times there, against 19 on other islands.
        int armorsToAdd = 2;
        if (location.getIsland().isFirstIsland()) armorsToAdd = 6;

        // Randomly add armors to shop
        for (int x = 0; x < armorsToAdd; x++) {
            // Each armor rolls its own level, and the ore type follows that level.
            int level = RandomUtils.getRandom(minLevel, maxLevel);
            shop.addItem(new Armor(activity, level, OreType.getOreTypeByLevel(level), ArmorType.randomArmorType()));
        }

        int weaponsToAdd = 1;
        if (location.getIsland().isFirstIsland()) weaponsToAdd = 3;

        // Randomly add weapons to shop
        for (int x = 0; x < weaponsToAdd; x++) {
            shop.addItem(ItemGenerator.generateRandomWeapon(activity, RandomUtils.getRandom(minLevel, maxLevel)));
        }

        // Add torch item
        shop.addItem(new Torch(activity));

        // Add teleport stone item
        shop.addItem(ItemGenerator.generateTeleportStone(activity, location));

        // Add backpack
        shop.addItem(ItemGenerator.generateBackpack(activity, RandomUtils.getRandom(minLevel, maxLevel)));

        // The teleport stone is built from the shop's location. The backpack gets its own level
        // roll.
        return shop;
    }
}
