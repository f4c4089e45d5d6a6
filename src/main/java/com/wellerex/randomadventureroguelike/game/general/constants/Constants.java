/*
 * Gathers the game's fixed numbers, strings, flags and resource references as public static final
 * fields, grouped into nested classes by topic. No method or mutable state exists here; other
 * classes read these values by qualified name, for example Constants.Player.MAX_LEVEL. Most groups
 * are static nested classes, but Location, Island and Item.Ore are inner classes; their fields are
 * constant initialisers, so Java still lets them be read through the class name without any
 * enclosing instance. Some names repeat across groups with different values, so the qualifying
 * class decides which one is read.
 */
package com.wellerex.randomadventureroguelike.game.general.constants;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.game.enums.ToolType;

/**
 * Constants class, to store most important constants
 */
public class Constants {

    /**
     * The top-level pair maps ERROR to 0 and OK to 1, the opposite of ResultCode, where OK is 0
     * and KO is 1; an unqualified OK and ResultCode.OK are therefore different numbers.
     */
    public static final int ERROR = 0;
    public static final int OK = 1;

    /**
     * The DIFF value is twice the EASY one.
     */
    public static final int WISE_EXTRA_DANGER_INCREMENT_DIFF = 4;
    public static final int WISE_EXTRA_DANGER_INCREMENT_EASY = 2;

    /**
     * Holds five string resource ids from the generated R class, not text; the text is looked up
     * from resources at runtime.
     */
    public static final int[] INITIAL_PROFESSIONS_LIST = {
            R.string.profession_miner,
            R.string.profession_furrier,
            R.string.profession_lumberjack,
            R.string.profession_fisherman,
            R.string.profession_treasure_hunter,
        };

    /**
     * Five tools listed in the same order as the profession list above: index 0 pairs the miner
     * entry with PICK, index 4 pairs the treasure hunter entry with SHOVEL. Anything that relies
     * on this pairing by position needs both arrays kept the same length and order.
     */
    public static final ToolType[] INITIAL_PROFESSIONS_ITEMS = {
            ToolType.PICK,
            ToolType.SKINNING_KNIFE,
            ToolType.AXE,
            ToolType.FISHING_ROD,
            ToolType.SHOVEL,
    };

    /**
     * Declared long with an L suffix, so comparisons against int counts widen the int rather than
     * truncate this value.
     */
    public static final long MAX_ITEMS_SHOP = 99999L;

    /**
     * Flags for the game
     */
    public static class B
    {
        /**
         * Fixed boolean switches; being static final with literal values, they are compile-time
         * constants that reading code sees as fixed true or false.
         */
        public static final boolean WILD = false;
        public static final boolean MAP_LIMIT = true;
        public static final boolean SQUARED_ISLANDS = false;
        public static final boolean SAFE = true;

        public static final boolean DEBUG = false;
    }

    /**
     * Kept at the top level rather than in Player, so it is read as Constants.MAX_SAVED_HEROES.
     */
    public static final int MAX_SAVED_HEROES = 10;

    public static class General
    {
        // Difficult
        public static final int EASY = 0;
        /**
         * Difficulty is stored as an int, EASY 0 and DIFFICULT 1, so code that branches on it
         * compares against these two values.
         */
        public static final int DIFFICULT = 1;

        // Test devices
        public static final String TEST_DEVICE_01 = "YOUR_TEST_DEVICE_ID_01";
        public static final String TEST_DEVICE_02 = "YOUR_TEST_DEVICE_ID_02";
        public static final String TEST_DEVICE_03 = "YOUR_TEST_DEVICE_ID_03";
        public static final String TEST_DEVICE_04 = "YOUR_TEST_DEVICE_ID_04";

        public static final String INTERSTITIAL_AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    }

    public static class ResultCode
    {
        /**
         * Result values sent back between screens; only these two are defined here.
         */
        public static final int OK = 0;
        public static final int KO = 1;
    }

    /**
     * Request codes are plain ints, all distinct from one another; the numbering has gaps (3, 5 to
     * 9, 37 to 99), and a new code should not reuse an existing value.
     */
    public static class RequestCode
    {
        // Activities
        public static final int TEST = 1;
        public static final int SIMPLE_MESSAGE = 2;
        public static final int START_NEW_GAME = 4;
        public static final int MERCHANT = 10;
        public static final int GAMBLER = 11;
        public static final int JEWELER = 12;
        public static final int CHEST = 13;
        public static final int BAR = 14;
        public static final int INN = 15;
        public static final int SKILL_MASTER = 16;
        public static final int QUEST = 17;
        public static final int QUEST_COMPLETE = 18;
        public static final int BASIC_MESSAGE = 19;
        public static final int MONSTER_KILLED = 20;
        public static final int CRAFT_BUY = 21;

        public static final int LEVEL_UP = 22;
        public static final int MENU_APOLOGY = 23;
        public static final int GRAVE = 24;

        public static final int DRUID = 25;
        public static final int CHOOSE_RING = 26;
        public static final int PET_NEW = 27;
        public static final int GEMOLOGIST = 28;
        public static final int GEMOLOGIST_GEMS = 29;
        public static final int CRAFT_INGREDIENTS = 30;
        public static final int INITIAL_PROFESSION = 31;
        public static final int WISE = 32;
        public static final int INCREASE_STASH_CAPACITIY = 33;
        public static final int PROPHET = 34;
        public static final int SAIL = 35;

        public static final int WISE_FINAL = 36;

        public static final int MENU_RAR_2 = 100;
    }

    /**
     * String keys for data passed between screens; each key here has different text, so no two
     * constants address the same entry.
     */
    public static class Intent
    {
        public static final String SHOW_AD_INTERSTITIAL = "SHOW_AD_INTERSTITIAL";
        public static final String EQUIPMENT = "equipment";
        public static final String CURRENT_MAIN_QUEST = "currentMainQuest";
        public static final String HAS_QUEST = "hasQuest";

        // Texts
        public static final String CHOOSERING_TEXT = "chooseRingText";
        /**
         * The stored key text is camelCase and can differ from the constant name, so code that
         * reads an entry must use the same constant as the code that wrote it.
         */
        public static final String LEVELUP_TEXT = "levelUpText";
        public static final String ACCEPT_TEXT = "accept";
        public static final String CANCEL_TEXT = "cancel";
        public static final String TITLE = "title";
        public static final String CURRENT_LEFT = "currentLeft";
        public static final String CURRENT_RIGHT = "currentRight";
        public static final String TEXT = "text";
        public static final String DESCRIPTION_LIST = "descriptionList";
        public static final String ITEM_INFO = "itemInfo";
        // Images
        public static final String CHOOSERING_LEFT = "chooseRingLeft";
        public static final String CHOOSERING_RIGHT = "chooseRingRight";
        public static final String CHOOSERING_RING = "chooseRingRing";
        // Flags
        public static final String ACCEPTABLE = "acceptable";
        public static final String CANCELABLE = "cancelable";
        // Level up
        public static final String LEVELUP_ATTACK = "levelUpAttack";
        public static final String LEVELUP_DEFENSE = "levelUpDefense";
        public static final String LEVELUP_SPEED = "levelUpSpeed";
        // Player
        public static final String PLAYER = "player";
        public static final String TOOL_TYPE = "toolType";
        // Extra lets
        public static final String EXTRA_PLAYER_STATS = "extraPlayer";
        /**
         * EXTRA_PLAYER_STATS carries the text "extraPlayer" and EXTRA_CRAFT_BUY carries
         * "extraCraft", shorter than their names.
         */
        public static final String EXTRA_PLAYER_INVENTORY = "extraPlayerInventory";
        public static final String EXTRA_QUEST = "extraQuest";
        public static final String EXTRA_SHOP = "extraShop";
        public static final String EXTRA_CRAFT_BUY = "extraCraft";
        public static final String EXTRA_MONSTER = "extraMonster";

        // Monster
        public static final String COMBAT_USED_PET = "combatUsedPet";
        public static final String GEMS_TO_REMOVE = "gemsToRemove";
        // Pets
        public static final String PET = "pet";

        // New tools
        public static final String CRAFT_OK = "craftOk";
        public static final String CRAFT_CRAFT = "craft";

        public static final String GEM = "gem";
        public static final String GEM_VALUE = "gemValue";

        /**
         * The key text "privacyPolicy" does not match the constant name; any reader and writer
         * must share this constant.
         */
        public static final String GO_TO_RAR_2 = "privacyPolicy";
    }

    public static class Combat
    {
        /**
         * Fixed integer offsets, two negative and one positive, read by combat code.
         */
        public static final int PLAYER_VS_MONSTER_CONSTANT = -91;

        public static final int MONSTER_VS_PLAYER_CONSTANT = 138;
        public static final int PLAYER_SPEED_VS_MONSTER_SPEED_CONSTANT = -122;
    }

    public static class Player
    {
        public static final int STARTING_POINTS_TO_ADD = 4;
        /**
         * STARTING_POINTS_TO_ADD and MAX_LEVEL are plain int caps and counts.
         */
        public static final int MAX_LEVEL = 100;

        public static final int BASE_DEFENSE_MULTIPLIER = 10;
        public static final int BASE_SPEED_MULTIPLIER = 10;
        /**
         * Attack uses a float multiplier while defense and speed use ints, so attack results come
         * out as float unless cast back.
         */
        public static final float BASE_ATTACK_MULTIPLIER = 10.0F;

        // Initial stats
        public static final int STARTING_ATTACK = 2;
        public static final int STARTING_DEFENSE = 2;
        public static final int STARTING_SPEED = 2;

        /**
         * A float of 1, so multiplying by it leaves the value unchanged but turns int arithmetic
         * into float arithmetic.
         */
        public static final float EQUIPMENT_SPEED_MULTIPLIER = 1;

        public static final int EXPERIENCE_GIVEN_PER_LOCATION = 1;

        public static final int RESURRECT_HUNGER_DECREASE = -10;
        public static final int RESURRECT_HEALTH_INCREASE = 10;
    }

    public static class Monster
    {
            /**
             * Monster values mix int and float types; float ones such as BASE_ATTACK_ADJUSTMENT
             * and BASE_SPEED_MULTIPLIER promote any int expression they join to float.
             */
            public static final int GOLD_GIVEN_MULTIPLIER = 5;
            public static final float BASE_ATTACK_ADJUSTMENT = 155;
            public static final float BASE_ATTACK_MULTIPLIER = 66f;
            public static final int BASE_ATTACK_ADD = 1;
            public static final float BASE_DEFENSE_MULTIPLIER = 1;
            public static final int BASE_DEFENSE_ADD = 2;
            public static final float BASE_SPEED_MULTIPLIER = 10.53f;

            public static final int DEFENSE_LEVEL_MULTIPLIER = 18;

        public static final int EXPERIENCE_LEVEL_MULTIPLIER = 3;
    }

    /**
     * An inner class with only constant int fields, readable as Constants.Location.NAME without
     * creating an instance.
     */
    public class Location
    {
        public static final int QUEST_GOLD_LEVEL_MULTIPLIER = 70;
        public static final int SHOP_GOLD_LEVEL_MULTIPLIER = 1000;
        public static final int MERCHANT_GOLD_LEVEL_MULTIPLIER = 60;
        public static final int MERCHANT_GOLD_AMOUNT_MULTIPLIER = 22;
        public static final int BAR_GOLD_LEVEL_MULTIPLIER = 12;
        public static final int INN_GOLD_LEVEL_MULTIPLIER = 13;
    }

    /**
     * Also an inner class holding only constants.
     */
    public class Island
    {
        /**
         * Constants for the island
         */
        public static final int MAXIMUM_ISLAND_SIZE = 7;
        /**
         * MINIMUM_ISLAND_SIZE (4) and MAXIMUM_ISLAND_SIZE (7) bound the size range, so the minimum
         * must stay no greater than the maximum.
         */
        public static final int MINIMUM_ISLAND_SIZE = 4;
        public static final int MAX_MONSTER_LEVEL_MARGIN = 2;
        public static final int CHEST_GOLD_LEVEL_MULTIPLIER = 100;
    }

    public static class Quest
    {
        /**
         * FIRST_MAIN_QUEST_GOLD is a gold amount, while the three MAIN_QUEST_1_x values are
         * numbered identifiers 1 to 3.
         */
        public static final int FIRST_MAIN_QUEST_GOLD = 1500;
        public static final int MAIN_QUEST_1_1 = 1;
        public static final int MAIN_QUEST_1_2 = 2;
        public static final int MAIN_QUEST_1_3 = 3;
    }

    public static class Item
    {
        /**
         * ITEM_MAX_STACK is 99 per stack, far below the shop cap MAX_ITEMS_SHOP of 99999.
         */
        public static final int ITEM_MAX_STACK = 99;
        public static final float GOLD_BASE_PROPORTION = 0.5f;
        public static final int WOOD_GOLD_MULTIPLIER = 25;
        public static final int TORCH_GOLD_MULTIPLIER = 25;
        public static final int STICK_GOLD_MULTIPLIER = 2;
        public static final int ORB_GOLD_MULTIPLIER = 250;
        public static final int COAL_GOLD_MAX = 10;
        public static final int PLANT_GOLD_MULTIPLIER = 2;
        public static final int MUSHROOM_GOLD_MULTIPLIER = 20;
        public static final int SAND_GOLD_MULTIPLIER = 25;
        public static final int TREASUREMAP_GOLD_MULTIPLIER = 200;
        public static final int TELEPORTSTONE_GOLD_MULTIPLIER = 250;
        public static final int GLASSBOTTLE_GOLD_MULTIPLIER = 100;
        public static final int DEATHPOTION_GOLD_BASE = 2500;
        public static final int DEATHESSENCE_GOLD_MULTIPLIER = 5000;
        /**
         * BONE_GOLD_MIN (3) and BONE_GOLD_MAX (7) form a range, so the minimum must not exceed the
         * maximum.
         */
        public static final int BONE_GOLD_MIN = 3;
        public static final int BONE_GOLD_MAX = 7;
        public static final int SKIN_GOLD_MULTIPLIER = 30;
        public static final int LEATHER_GOLD_MULTIPLIER = 50;
        public static final int STRING_GOLD_MULTIPLIER = 20;

        public static final int SNOWFLAKE_GOLD_MULTIPLIER = 20;

        public static final int FISH_GOLD_MULTIPLIER = 1;
        public static final int FOOD_GOLD_MULTIPLIER = 1;
        public static final int FISH_MAX_HUNGER_FILL = 25;
        public static final int RELIC_GOLD_MULTIPLIER = 500;

        public static final int WEAPONEFFECT_GOLD_MULTIPLIER = 10;
        public static final int BACKPACK_GOLD_MULTIPLIER = 210;
        public static final int BACKPACK_GOLD_DIVIDER = 4;

        /**
         * Boat values are floats even though both are whole numbers, so arithmetic that uses them
         * yields float.
         */
        public static final float BOAT_GOLD_QUALITY_MULTIPLIER = 1000;
        public static final float BOAT_MAX_SALES = 5;

        public static final int GEM_MAX_INITIAL_VALUE = 5;
        public static final int GEM_GOLD_MULTIPLIER = 50;

        public static final float QUALITY_DEFAULT = 0.5f;

        public static final int ORB_NEEDED_WISE = 10;

        /**
         * Weapon and Armor are static nested classes inside Item, read as Constants.Item.Weapon
         * and Constants.Item.Armor; both define GOLD_MULTIPLIER with different values (25 and 20).
         */
        public static class Weapon
        {
            public static final int GOLD_MULTIPLIER = 25;
            public static final float ATTACK_MULTIPLIER = 1;
            public static final int ATTACK_LEVEL_MULTIPLIER = 10;
            public static final float SPEED_LEVEL_MULTIPLIER = 1;
        }

        public static class Armor
        {
            public static final int GOLD_MULTIPLIER = 20;
            public static final float DEFENSE_MULTIPLIER = 0.7f;
            public static final float DEFENSE_LEVEL_MULTIPLIER = 7;
            public static final float SPEED_LEVEL_MULTIPLIER = 8;
        }

        /**
         * Ore is an inner class of Item holding only int constants, read as
         * Constants.Item.Ore.NAME with no instance needed.
         */
        public class Ore
        {
            public static final int STONE_GOLD_MULTIPLIER = 5;
            public static final int SILVER_GOLD_MULTIPLIER = 20;
            public static final int BRONZE_GOLD_MULTIPLIER = 10;
            public static final int GOLD_GOLD_MULTIPLIER = 35;
            public static final int OBSIDIAN_GOLD_MULTIPLIER = 100;
            public static final int DIAMOND_GOLD_MULTIPLIER = 50;
        }
    }

}
