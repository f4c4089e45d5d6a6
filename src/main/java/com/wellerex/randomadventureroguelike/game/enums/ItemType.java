/*
 * Item categories, each carrying a toClean flag, an icon resource, whether a shop accepts the
 * item, and an HTML font-color opening tag used when the item is shown. Every value is fixed per
 * constant and read through getters. randomCommonItemType draws one of three categories: potion,
 * weapon or armor.
 */
package com.wellerex.randomadventureroguelike.game.enums;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public enum ItemType implements Serializable {
    /**
     * Constructor arguments run toClean, icon, shopSoldable, color; for example FISH is toClean,
     * uses the fish icon, cannot be sold in a shop and is shown in blue.
     */
    WEAPON(false, R.drawable.icon_sword, true, "<font color=\"#FFAAAA\">"),
    ARMOR(false, R.drawable.icon_armor_body, true, "<font color=\"#AAAAFF\">"),
    FOOD(true, R.drawable.icon_food, true, "<font color=\"#58FF21\">"),
    FISH(true, R.drawable.icon_fish, false, "<font color=\"#5085EF\">"),
    /**
     * TOOL reuses the cancel icon, and several types share icons (ORE and COAL the stone icon, the
     * essences and SPIRITSPELL the bag icon), so an icon does not identify a type.
     */
    TOOL(false, R.drawable.icon_cancel, false, "<font color=\"#7BFF84\">"),
    ORE(true, R.drawable.icon_stone, true, "<font color=\"#DDDDDD\">"),
    POTION(false, R.drawable.icon_potion, true, "<font color=\"#83648A\">"),
    WOOD(true, R.drawable.icon_wood, false, "<font color=\"#98795F\">"),
    LEATHER(true, R.drawable.icon_leather, false, "<font color=\"#AD6452\">"),
    SKIN(true, R.drawable.icon_skin, false, "<font color=\"#FFDCB2\">"),
    BONE(true, R.drawable.icon_bone, true, "<font color=\"#666666\">"),
    PLANT(true, R.drawable.icon_plant, true, "<font color=\"#0EFF09\">"),
    STICK(true, R.drawable.icon_stick, true, "<font color=\"#98795F\">"),
    PLANK(true, R.drawable.icon_plank, true, "<font color=\"#98795F\">"),
    STRING(true, R.drawable.icon_string, true, "<font color=\"#2EFA29\">"),
    MUSHROOM(true, R.drawable.icon_mushroom, true, "<font color=\"#403361\">"),
    GLASSBOTTLE(true, R.drawable.icon_glassbottle, true, "<font color=\"#439B81\">"),
    SAND(true, R.drawable.icon_bag, true, "<font color=\"#C8B7A3\">"),
    BOAT(false, R.drawable.icon_boat, true, "<font color=\"#98795F\">"),
    RELIC(false, R.drawable.icon_relic, false, "<font color=\"#FE2EF7\">"),
    GEM(false, R.drawable.icon_gem, false, "<font color=\"#0EBFE9\">"),
    TORCH(false, R.drawable.icon_torch, true, "<font color=\"#98795F\">"),
    COAL(true, R.drawable.icon_stone, false, "<font color=\"#777777\">"),
    TELEPORT_STONE(false, R.drawable.icon_relic, true, "<font color=\"#6495ED\">"),
    TREASURE_MAP(false, R.drawable.icon_map, true, "<font color=\"#FFD700\">"),
    EGG(false, R.drawable.icon_egg, false, "<font color=\"#00f0f0\">"),
    QUEST_ITEM(false, R.drawable.icon_quest, false, "<font color=\"#9F47BD\">"),
    ORB(false, R.drawable.icon_orb, false, "<font color=\"#FE2EF7\">"),
    SPIRITESSENCE(false, R.drawable.icon_bag, true, "<font color=\"#FFFFFF\">"),
    DEATHESSENCE(false, R.drawable.icon_bag, true, "<font color=\"#FFFFFF\">"),
    SPIRITSPELL(false, R.drawable.icon_bag, true, "<font color=\"#FFFFFF\">"),
    SPIRITPOTION(false, R.drawable.icon_potion2, true, "<font color=\"#FFFFFF\">"),
    DEATHPOTION(false, R.drawable.icon_potion2, true, "<font color=\"#FFFFFF\">"),
    BACKPACK(false, R.drawable.icon_backpack, true, "<font color=\"#CCCC00\">"),
    POISONEFFECT(false, R.drawable.icon_combatskill_poison, true, "<font color=\"#f000f0\">"),
    FIREEFFECT(false, R.drawable.icon_combatskill_fire, true, "<font color=\"#ff0000\">"),
    ICEEFFECT(false, R.drawable.icon_combatskill_ice, true, "<font color=\"#00f0f0\">"),
    SNOWFLAKE(false, R.drawable.icon_snowflake, true, "<font color=\"#74BBFB\">");
    private static final List<ItemType> VALUES =
            Collections.unmodifiableList(Arrays.asList(values()));
    private static final int SIZE = VALUES.size();
    private static final Random RANDOM = new Random();
    /**
     * These fields are set only in the constructor and have no setters, so each constant keeps the
     * values it was declared with.
     */
    private boolean toClean;
    private int iconId;
    private boolean shopSoldable;
    /**
     * Holds only the opening font tag; whoever prints it must append the closing </font> after the
     * text.
     */
    private String color;

    ItemType(boolean toClean, int iconId, boolean shopSoldable, String color) {
        this.toClean = toClean;
        this.iconId = iconId;
        this.shopSoldable = shopSoldable;
        this.color = color;
    }

    /**
     * Rejection sampling: it draws uniformly over all 38 constants and keeps only POTION, WEAPON
     * or ARMOR. Each of the three comes back with probability one third, and a call takes about
     * 38/3, roughly 12.7, draws on average.
     */
    public static ItemType randomCommonItemType() {
        ItemType commonItemType = VALUES.get(RANDOM.nextInt(SIZE));
        while (!(commonItemType.equals(POTION) || commonItemType.equals(WEAPON) || commonItemType.equals(ARMOR))) {
            commonItemType = VALUES.get(RANDOM.nextInt(SIZE));
        }
        return commonItemType;
    }

    public boolean isToClean() {
        return toClean;
    }

    public int getIconId() {
        return iconId;
    }

    /**
     * False for types such as FISH, WOOD, TOOL, RELIC and GEM, and true for WEAPON, ARMOR and
     * FOOD.
     */
    public boolean isShopSoldable() {
        return shopSoldable;
    }

    public String getColor() {
        return color;
    }

    public String getText(GameActivity context) {return ""; }
}
