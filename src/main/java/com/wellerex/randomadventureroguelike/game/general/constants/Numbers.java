/*
 * Holds the game's fixed tuning values as public static final primitives: costs, prices, starting
 * stats, size limits, turn counts, named probabilities and combat figures. Many values are built
 * from the small base constants declared first, so changing a base such as TEN or HUNDRED shifts
 * every constant derived from it. Every initializer is a constant expression, so the compiler
 * copies these values into the classes that read them, and those classes must be recompiled after
 * a change here. The class declares no methods and keeps no instance state.
 */
package com.wellerex.randomadventureroguelike.game.general.constants;

public class Numbers {

    //ints
    public static final int THREE = 3;
    /**
     * These base values must stay declared above any initializer that names them, because Java
     * rejects a simple-name reference to a static field before its declaration.
     */
    public static final int TWO = 2;
    public static final int ONE = 1;
    public static final int ZERO = 0;
    public static final int TEN = 10;
    public static final int HUNDRED = 100;
    public static final int THOUSAND = 1000;

    public static final int MINIMUM_SKILL_COST = 1;
    /**
     * Each skill pairs a base cost with a master cost: consider is 10 against 200, vision 20
     * against 500, invisible 30 against 1500, firecamp 25 against 250 and weather 40 against 2000,
     * with the sense-anger master cost at 750.
     */
    public static final int SKILL_CONSIDER_COST = TEN;
    public static final int SKILLMASTER_CONSIDER_COST = HUNDRED * TWO;
    public static final int SKILL_VISION_COST = TWO * TEN;
    public static final int SKILLMASTER_VISION_COST = HUNDRED * 5;
    public static final int SKILL_INVISIBLE_COST = THREE * TEN;
    public static final int SKILLMASTER_INVISIBLE_COST = HUNDRED * 15;
    public static final int SKILL_FIRECAMP_COST = TWO * TEN + 5;
    public static final int SKILLMASTER_FIRECAMP_COST = HUNDRED * 2 + 50;
    public static final int SKILL_WEATHER_COST = 4 * TEN;
    public static final int SKILLMASTER_WEATHER_COST = HUNDRED * 20;
    public static final int SKILLMASTER_SENSE_ANGER_COST = HUNDRED * 7 + 50;
    /**
     * Both level caps come to 100, but the player cap is written as TWO * 50 rather than HUNDRED,
     * so changing HUNDRED moves only the monster cap.
     */
    public static final int MAX_PLAYER_LEVEL = TWO * 50;
    public static final int MAX_MONSTER_LEVEL = HUNDRED;

    //starting stuff
    public static final int GEM_PROBABILITY = (int) (TEN * 9.8);

    /**
     * Ten times HUNDRED gives 1000 starting gold; health and mana start at 100 and attack, defense
     * and speed at 2.
     */
    public static final int STARTING_GOLD = TEN * HUNDRED;
    public static final int STARTING_HEALTH = HUNDRED;
    public static final int STARTING_MANA = HUNDRED;
    public static final int STARTING_ATTACK = TWO;
    public static final int STARTING_DEFENSE = TWO;
    public static final int STARTING_SPEED = TWO;
    /**
     * The stash starts at 2 * 10 + 5 = 25 slots and is capped at 100; the increase multiplier
     * works out to 200.
     */
    public static final int STARTING_STASH_SIZE = TWO * TEN + 5;
    public static final int STASH_MAX_SIZE = HUNDRED;
    public static final int STASH_INCREASE_MULTIPLIER = HUNDRED * 2;
    public static final int STASH_SIZE_INTERVAL = 15;
    /**
     * 2 * 7 + 1 gives a starting inventory of 15.
     */
    public static final int STARTING_INVENTORY_SIZE = TWO * 7 + ONE;
    public static final int BACKPACK_MINIMUM_SIZE = TEN;
    /**
     * Defined as five times the minimum, so backpack sizes run from 10 to 50 and move together if
     * the minimum changes.
     */
    public static final int BACKPACK_MAXIMUM_SIZE = BACKPACK_MINIMUM_SIZE * 5;
    public static final int BACKPACK_CRAFT_COST = THREE * THOUSAND;
    public static final int MAX_HUNGER = HUNDRED;
    public static final int PORTAL_PROBABILITY = 1;
    public static final int STICK_PROBABILITY = 10;
    public static final int MINI_MAP_SIZE = THREE;
    public static final int MAP_LIMIT_SIZE = TEN;

    /**
     * Declared as a double holding 5.0, unlike the int ability cap of 10 further down, so
     * comparisons against int levels widen the int.
     */
    public static final double MAX_SKILL_LEVEL = 5;

    //monster stuff
    public static final int MONSTER_BURN_HEAL_PROBABILITY = 25;
    public static final int MONSTER_FROZEN_HEAL_PROBABILITY = 50;
    public static final int MONSTER_POISON_HEAL_PROBABILITY = 25;

    public static final int MONSTER_BOSS_PROBABILITY = 5;

    //item stuff
    public static final int GEM_MAX_VALUE = 100;

    //weapon effects
    public static final int WEAPON_EFFECT_CRAFT_COST = THOUSAND * 2;
    /**
     * The effect craft cost is 2000, and the turn cap 5 * 5 gives 25.
     */
    public static final int WEAPON_EFFECT_CRAFTING_LEVEL_MULTIPLIER = 5;
    public static final int WEAPON_EFFECT_MAX_TURNS = 5 * 5;

    public static final int MONSTER_INHABITED_PROBABILITY = 66;

    //quests
    public static final int QUEST_RANDOM_PROBABILITY = 2;
    public static final int VILLAGER_QUEST_PROBABILITY = 80;

    public static final int PLAIN_STICK_PROBABILITY = 15;
    public static final int VALLEY_STICK_PROBABILITY = 12;
    public static final int PLAIN_TREE_PROBABILITY = 15;
    public static final int VALLEY_TREE_PROBABILITY = 15;
    public static final int MOUNTAIN_SNOWFLAKE_PROBABILITY = 15;
    public static final int PLAIN_PLANT_PROBABILITY = 20;
    public static final int VALLEY_PLANT_PROBABILITY = 22;
    public static final int TUNDRA_SNOWFLAKE_PROBABILITY = 20;
    public static final int PLANT_PROBABILITY = 15;

    public static final int PLAIN_VILLAGER_PROBABILITY = 1;
    public static final int DESERT_VILLAGER_PROBABILITY = 1;
    public static final int VALLEY_VILLAGER_PROBABILITY = 1;
    public static final int TUNDRA_VILLAGER_PROBABILITY = 1;
    public static final int SWAMP_VILLAGER_PROBABILITY = 1;
    public static final int MESA_VILLAGER_PROBABILITY = 1;
    public static final int CRATER_VILLAGER_PROBABILITY = 2;
    public static final int GAMBLER_PROBABILITY = 2;
    public static final int GEMOLOGIST_PROBABILITY = 2;
    public static final int MERCHANT_PROBABILITY = 2;
    public static final int BEACH_VILLAGER_PROBABILITY = 1;
    public static final int DESERT_SAND_PROBABILITY = 75;
    public static final int BEACH_SAND_PROBABILITY = 20;
    public static final int COAL_PROBABILITY = 85;
    public static final int TUNDRA_FISHING_PROBABILITY = 65;

    public static final int DRUID_PROBABILITY = 2;
    public static final int FOREST_DRUID_PROBABILITY = 4;
    public static final int CRATER_DRUID_PROBABILITY = 25;
    public static final int CEMETERY_DRUID_PROBABILITY = 15;
    public static final int MAGICWELL_DRUID_PROBABILITY = 40;
    public static final int DRUID_HEAL_POTION_PROBABILITY = 90;
    public static final int DRUID_MIN_PLANTS = 5;
    public static final int JEWELER_PROBABILITY = 2;

    /**
     * These turn counts mix long and int; using a long one in int arithmetic or assigning it to an
     * int needs an explicit cast.
     */
    public static final long TURNS_TO_ADD_PLANT_FOREST = 50;
    public static final int TURNS_TO_ADD_STICK = 100;
    public static final int TURNS_TO_ADD_SAND = 75;
    public static final long TURNS_TO_REVIVE_MONSTER = 75;

    public static final int CHEST_RELIC_PROBABILITY = 5;
    public static final int NEST_ROCK_PROBABILITY = 50;
    public static final int NEST_STICK_PROBABILITY = 70;
    public static final int SWAMP_MUSHROOM_PROBABILITY = 20;
    public static final int TRAP_PROBABILITY = 5;
    public static final int CEMETERY_MUSHROOM_PROBABILITY = 25;
    public static final int CRATER_GEM_PROBABILITY = 25;
    public static final int CRATER_BOSS_PROBABILITY = 100;
    public static final int MONSTER_ITEM_PROBABILITY = 80;

    public static final int TEMPLE_RELIC_PROBABILITY = 50;
    public static final int TEMPLE_BOSS_PROBABILITY = 100;

    /**
     * Five total/step pairs of longs: totals fall by 400 per level, from 2400 to 800, while steps
     * go 600, 500, 450, 400, 350; the sail time is 4200.
     */
    public static final long PROMPTER_TOTAL_TIME_1 = HUNDRED * 24;
    public static final long PROMPTER_STEP_TIME_1 = HUNDRED * 6;
    public static final long PROMPTER_TOTAL_TIME_2 = HUNDRED * 20;
    public static final long PROMPTER_STEP_TIME_2 = HUNDRED * 5;
    public static final long PROMPTER_TOTAL_TIME_3 = HUNDRED * 16;
    public static final long PROMPTER_STEP_TIME_3 = HUNDRED * 4 + 50;
    public static final long PROMPTER_TOTAL_TIME_4 = HUNDRED * 12;
    public static final long PROMPTER_STEP_TIME_4 = HUNDRED * 4;
    public static final long PROMPTER_TOTAL_TIME_5 = HUNDRED * 8;
    public static final long PROMPTER_STEP_TIME_5 = HUNDRED * 3 + 50;
    public static final long PROMPTER_SAIL_TIME = HUNDRED * 42;

    //shops
    public final static int SHOP_BASE_WEAPON_ITEMS_NUMBER_FIRST_ISLAND = THREE;
    /**
     * The first island stocks 3 weapons and 6 equipment items, later shops 1 and 2.
     */
    public final static int SHOP_BASE_EQUIPMENT_ITEMS_NUMBER_FIRST_ISLAND = 6;
    public final static int SHOP_BASE_WEAPON_ITEMS_NUMBER = 1;
    public final static int SHOP_BASE_EQUIPMENT_ITEMS_NUMBER = 2;
    /**
     * 2 * 10 + 5 caps shop items at 25; shops start with 25 * 100 = 2500 gold, merchants with 100.
     */
    public static final int MAX_SHOP_ITEMS = TWO * 10 + 5;
    public static final int SHOP_BASE_GOLD = 25 * HUNDRED;
    public static final int MERCHANT_BASE_GOLD = HUNDRED;
    /**
     * Gem buy price is 250, relic 500; tool prices sit at 200, except the shovel at 250.
     */
    public static final int GEM_BUY_PRICE = TWO * HUNDRED + 50;
    public static final int RELIC_BUY_PRICE = 5 * HUNDRED;
    public static final int TREASURE_MAP_BASE_PRICE = TWO * HUNDRED;
    public static final int FISHING_ROD_PRICE = TWO * HUNDRED;
    public static final int SHOVEL_PRICE = TWO * HUNDRED + 50;
    public static final int PICK_PRICE = TWO * HUNDRED;
    public static final int CHOPPINGAXE_PRICE = TWO * HUNDRED;
    public static final int SKINNING_KNIFE_PRICE = 2 * HUNDRED;
    public static final int DEFAULT_CRAFT_COST = TWO * HUNDRED + 50;
    /**
     * Aliases the default craft cost, so boats start at 250 and follow any change to that
     * constant.
     */
    public static final int BOAT_BASE_PRICE = DEFAULT_CRAFT_COST;
    public static final int FOOD_BUY_MULTIPLIER = ONE;

    //potions
    public static final int POTION_BASE_PRICE = HUNDRED;
    /**
     * The int TWO widens to the float 2.0f.
     */
    public static final float POTION_SELL_MULTIPLIER = TWO;
    public static final int POTION_PET_BASE_SELL_BASE = TWO * HUNDRED;
    /**
     * 5 * 30 gives 150, below the pet potion base of 200; ring recharge is 100 + 50 = 150.
     */
    public static final int POTION_ANTIDOTE_SELL_BASE = 5 * 30;
    public static final int BASE_RING_RECHARGE = HUNDRED + 50;
    public static final int MONSTER_MAX_HEALTH = HUNDRED;

    //skills
    public static final int EXP_BASE = 10;
    /**
     * The literal is a float, so the double holds the float nearest 2.2 widened, about
     * 2.2000000477, not the double nearest 2.2.
     */
    public static final double EXP_FACTOR = 2.2f;
    public static final int ABILITY_SUCCEED_EXP = TWO;
    public static final int ABILITY_MAX_LEVEL = TEN;
    /**
     * 3 * 2.5 gives 7.5f for gold; the five attack multipliers below step down by one, from 6
     * through 5, 4 and 3 to 2.
     */
    public static final float MONSTER_GOLD_MULTIPLIER = (float) (THREE * 2.5);
    public static final float MONSTER_ATTACK_MULTIPLIER_1 = TWO * THREE;
    public static final float MONSTER_ATTACK_MULTIPLIER_2 = (float) (TWO * 2.5);
    public static final float MONSTER_ATTACK_MULTIPLIER_3 = TWO * TWO;
    public static final float MONSTER_ATTACK_MULTIPLIER_4 = (float) (TWO * 1.5);
    public static final float MONSTER_ATTACK_MULTIPLIER_5 = TWO * ONE;
    public static final int FIRECAMP_BASE_USES = 5;

    /**
     * One thousand times one thousand is 1,000,000, well inside the int range, so the product does
     * not overflow.
     */
    public static final int MAX_SHOP_GOLD = THOUSAND * THOUSAND;
    public static final int MAX_CRAFT_LEVEL = HUNDRED;
    public static final int MAX_ITEM_LEVEL = HUNDRED;
    public static final int ISLAND_WEATHER_CHANGE_PROBABILITY = 25;

    public static final int MAX_HEALTH = HUNDRED;
    public static final int MAX_MANA = HUNDRED;
    public static final long TURNS_TO_RESTOCK = 10;
    /**
     * Inn and bar each pair a factor with a base cost, 4 and 20 for the inn, 3 and 10 for the bar.
     */
    public static final int INN_FACTOR = 4;
    public static final int INN_BASE_COST = 20;
    public static final int BAR_FACTOR = 3;
    public static final int BAR_BASE_COST = 10;

    //damage
    public static final double MAX_FLESH_DAMAGE = 4;
    /**
     * Burn and poison caps are stored as negative doubles, -5.0 and -10.0, while the flesh cap is
     * a positive 4.0.
     */
    public static final double BURN_MAX_DAMAGE = - 5;
    public static final double POISON_MAX_DAMAGE = - TEN;

    //graves
    public static final int GEM_GRAVE_PROBABILITY = 90;
    public static final int ARMOR_GRAVE_PROBABILITY = 65;
    public static final int WEAPON_GRAVE_PROBABILITY = 35;
    public static final int RELIC_GRAVE_PROBABILITY = 90;

    /**
     * 5 * 5 gives a base of 25 turns, held as a long.
     */
    public static final long EGG_TURNS_NEEDED_BASE = 5 * 5;

    //butchering
    public static final int BUTCHERING_LEVEL_INCREMENT = 5;
    public static final int COOKING_LEVEL_INCREMENT = 5;

    //craft costs
    public static final int CRAFT_POTION_PRICE = 5 * 50;
    /**
     * Integer arithmetic runs left to right: 250 * 3 = 750, then 750 / 5 = 150.
     */
    public static final int CRAFT_PLANK_PRICE = CRAFT_POTION_PRICE * THREE / 5;
    public static final int CRAFT_GLASS_BOTTLE_PRICE = 4 * 50;

    /**
     * Tools and boats cost 2 * 10 * 50 = 1000 to craft, weapons 750, armor 500, and string, torch
     * and leather 200 each.
     */
    public static final int CRAFT_TOOL_COST = TWO * TEN * 50;
    public static final int CRAFT_WEAPON_COST = 15 * 50;
    public static final int CRAFT_ARMOR_COST = TEN * 50;
    public static final int CRAFT_STRING_COST = TWO * HUNDRED;
    public static final int CRAFT_TORCH_COST = TWO * HUNDRED;
    public static final int CRAFT_LEATHER_COST = TWO * HUNDRED;
    public static final int CRAFT_BOAT_COST = TWO * TEN * 50;

    //others
    public static final int TOAST_LENGTH = THOUSAND * TWO;
    public static final int COMBAT_FLEE_CHANCE = 15;


    /**
     * The armor multiplier of 10 and divider of 5 sit beside a weapon divider of 4.
     */
    public static final int ARMOR_SELL_MULTIPLIER = TEN;
    public static final int ARMOR_SELL_DIVIDER = 5;
    public static final int WEAPON_SELL_DIVIDER = 4;

    public static final int COMBATSKILL_ITEM_PRICE_DIVIDER = 5;

    //combat skill cost
    public static final int COMBATSKILL_CONTAGION_TOTALTURNSTOUSE = 6;
    /**
     * Each turn count here is also the base of the matching damage or heal amount declared below,
     * so changing a count changes that amount too.
     */
    public static final int COMBATSKILL_FREEZE_TOTALTURNSTOUSE = 6;
    public static final int COMBATSKILL_FLAME_TOTALTURNSTOUSE = 6;
    public static final int COMBATSKILL_PLAGUE_TOTALTURNSTOUSE = 4;
    public static final int COMBATSKILL_FIREBALL_TOTALTURNSTOUSE = 10;
    public static final int COMBATSKILL_ICEBALL_TOTALTURNSTOUSE = 10;
    public static final int COMBATSKILL_ICEBLITZ_TOTALTURNSTOUSE = 5;
    public static final int COMBATSKILL_METEOR_TOTALTURNSTOUSE = 4;
    public static final int COMBATSKILL_DEADTOUCH_TOTALTURNSTOUSE = 5;
    public static final int COMBATSKILL_SNOWSTORM_TOTALTURNSTOUSE = 4;
    public static final int COMBATSKILL_BURN_TOTALTURNSTOUSE = 5;
    public static final int COMBATSKILL_POISONBALL_TOTALTURNSTOUSE = 10;

    public static final int COMBATSKILL_FULLHEAL_TOTALTURNSTOUSE = 4;
    public static final int COMBATSKILL_GREATHEAL_TOTALTURNSTOUSE = 5;
    public static final int COMBATSKILL_HEAL_TOTALTURNSTOUSE = 6;
    public static final int COMBATSKILL_SMALLHEAL_TOTALTURNSTOUSE = 10;


    //combat skill damage
    public static final int COMBATSKILL_CONTAGION_DAMAGE = (int) ((float) COMBATSKILL_CONTAGION_TOTALTURNSTOUSE * 3.7f);
    /**
     * With the counts above, contagion computes 6 * 3.7f as about 22.2 and the int cast truncates
     * it to 22; freeze is 6 * 3 + 2 = 20, flame 6 * 4 + 1 = 25 and plague 4 * 11 + 3 = 47.
     */
    public static final int COMBATSKILL_FREEZE_DAMAGE = COMBATSKILL_FREEZE_TOTALTURNSTOUSE * 3 + TWO;
    public static final int COMBATSKILL_FLAME_DAMAGE = COMBATSKILL_FLAME_TOTALTURNSTOUSE * 4 + ONE;
    public static final int COMBATSKILL_PLAGUE_DAMAGE = COMBATSKILL_PLAGUE_TOTALTURNSTOUSE * 11 + THREE;
    public static final int COMBATSKILL_FIREBALL_DAMAGE = COMBATSKILL_FIREBALL_TOTALTURNSTOUSE;
    /**
     * 10 * 0.8 is evaluated in double and truncated to 8; fireball takes its count of 10
     * unchanged.
     */
    public static final int COMBATSKILL_ICEBALL_DAMAGE = (int) (COMBATSKILL_ICEBALL_TOTALTURNSTOUSE * .8);
    public static final int COMBATSKILL_ICEBLITZ_DAMAGE = COMBATSKILL_ICEBLITZ_TOTALTURNSTOUSE * 8;
    /**
     * Meteor and snowstorm both give 4 * 12 + 2 = 50, iceblitz 5 * 8 = 40, and deadtouch and burn
     * 5 * 7 = 35.
     */
    public static final int COMBATSKILL_METEOR_DAMAGE = COMBATSKILL_METEOR_TOTALTURNSTOUSE * 12 + TWO;
    public static final int COMBATSKILL_DEADTOUCH_DAMAGE = COMBATSKILL_DEADTOUCH_TOTALTURNSTOUSE * 7;
    public static final int COMBATSKILL_SNOWSTORM_DAMAGE = COMBATSKILL_SNOWSTORM_TOTALTURNSTOUSE * 12 + TWO;
    public static final int COMBATSKILL_BURN_DAMAGE = COMBATSKILL_BURN_TOTALTURNSTOUSE * 7;
    /**
     * Integer division gives 10 / 2 = 5; an odd count would drop the half.
     */
    public static final int COMBATSKILL_POISONBALL_DAMAGE = COMBATSKILL_POISONBALL_TOTALTURNSTOUSE / 2;

    /**
     * With the counts above the heals come to 4 * 25 = 100, 10 * 5 = 50, 5 * 6 - 5 = 25 and 1 * 10
     * = 10.
     */
    public static final int COMBATSKILL_FULLHEAL_AMOUNT = COMBATSKILL_FULLHEAL_TOTALTURNSTOUSE * 25;
    public static final int COMBATSKILL_GREATHEAL_AMOUNT = 10 * COMBATSKILL_GREATHEAL_TOTALTURNSTOUSE;
    public static final int COMBATSKILL_HEAL_AMOUNT = 5 * COMBATSKILL_HEAL_TOTALTURNSTOUSE - 5;
    public static final int COMBATSKILL_SMALLHEAL_AMOUNT = 1 * COMBATSKILL_SMALLHEAL_TOTALTURNSTOUSE;

    //ores
    public static final int ORE_BASE_STONE = TEN;
    /**
     * Ore bases run 10, 100, 250, 500, 1000, 2000, doubling at each step from silver upward.
     */
    public static final int ORE_BASE_BRONZE = HUNDRED;
    public static final int ORE_BASE_SILVER = TWO * HUNDRED + 50;
    public static final int ORE_BASE_GOLD = 5 * HUNDRED;
    public static final int ORE_BASE_DIAMOND = THOUSAND;
    public static final int ORE_BASE_OBSIDIAN = TWO * THOUSAND;

}
