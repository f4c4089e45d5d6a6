/*
 * Terrain and settlement kinds for map locations, each with an English identifier, a localized
 * name, an HTML color tag, a one-character map symbol and a safe flag. Static helpers draw random
 * types from different pools: any type, the seven main-island terrains, three first-island
 * terrains, small fixed sets of uncommon, unique or special types, and safe settlements. Two
 * helpers use rejection sampling over all 25 constants, so their cost grows as the wanted pool
 * shrinks.
 */
package com.wellerex.randomadventureroguelike.game.enums;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public enum LocationType implements Serializable {
    FOREST("Forest", R.string.text_locationtype_forest, "<font color=\"#228B22\">", "F", false),
    DESERT("Desert", R.string.text_locationtype_desert, "<font color=\"#C8B7A3\">", "D", false),
    MESA("Mesa", R.string.text_locationtype_mesa, "<font color=\"#8C271E\">", "M", false),
    PLAIN("Plain", R.string.text_locationtype_plain, "<font color=\"#84BE6A\">", "P", false),
    VALLEY("Valley", R.string.text_locationtype_valley, "<font color=\"#228B22\">", "V", false),
    TUNDRA("Tundra", R.string.text_locationtype_tundra, "<font color=\"#74BBFB\">", "T", false),
    SWAMP("Swamp", R.string.text_locationtype_swamp, "<font color=\"#e724f4\">", "S", false),
    /**
     * MOUNTAIN shares the symbol M with MESA and MINE, and other letters repeat too (F, V, C, T,
     * S, $), so a symbol alone cannot name a type.
     */
    MOUNTAIN("Mountain", R.string.text_locationtype_mountain, "<font color=\"#97694F\">", "M", false),
    VOLCANO("Volcano", R.string.text_locationtype_volcano, "<font color=\"#ff0000\">", "V", false),
    /**
     * safe is true here, for the settlements, for the magic well and for the trade buildings; wild
     * terrain, the cave, cemetery, beach, nest, crater and temple are not safe.
     */
    FARM("Farm", R.string.text_locationtype_farm, "<font color=\"#f0f000\">", "F", true),
    VILLAGE("Village", R.string.text_locationtype_village, "<font color=\"#BBBBBB\">", "$", true),
    CITY("City", R.string.text_locationtype_city, "<font color=\"#CCCCCC\">", "$", true),
    TOWN("Town", R.string.text_locationtype_town, "<font color=\"#AAAAAA\">", "$", true),
    CEMETERY("Cemetery", R.string.text_locationtype_cemetery, "<font color=\"#f102f1\">", "C", false),
    CAVE("Cave", R.string.text_locationtype_cave, "<font color=\"#87421F\">", "C", false),
    BEACH("Beach", R.string.text_locationtype_beach, "<font color=\"#38B0DE\">", "B", false),
    NEST("Nest", R.string.text_locationtype_nest, "<font color=\"#97694F\">", "N", false),
    MAGIC_WELL("MagicWell", R.string.text_locationtype_magicwell, "<font color=\"#00f0f0\">", "W", true),
    CRATER("Crater", R.string.text_locationtype_crater, "<font color=\"#97694F\">", "C", false),
    TEMPLE("Temple", R.string.text_locationtype_temple, "<font color=\"#FFD700\">", "T", false),
    FISHERMANS_COTTAGE("FishermansCottage", R.string.text_locationtype_fishermanscottage, "<font color=\"#5085EF\">", "F", true),
    MINE("Mine", R.string.text_locationtype_mine, "<font color=\"#87421F\">", "M", true),
    FURRIERS_COTTAGE("FurriersCottage", R.string.text_locationtype_furrierscottage, "<font color=\"#FFDCB2\">", "F", true),
    SAWMILL("Sawmill", R.string.text_locationtype_sawmill, "<font color=\"#98795F\">", "S", true),
    TREASURE_HUNTER_COTTAGE("TreasureHuntersCottage", R.string.text_locationtype_treasurehunterscottage, "<font color=\"#0EBFE9\">", "T", true);

    /**
     * This is the pool that randomBasicLocationType accepts, so editing the array changes what
     * that helper can return.
     */
    public static final LocationType[] MAIN_ISLAND_LOCATION_TYPES = {FOREST, DESERT, MESA, PLAIN, VALLEY, TUNDRA, SWAMP};
    private static final List<LocationType> VALUES = Collections.unmodifiableList(Arrays.asList(values()));
    private static final int SIZE = VALUES.size();
    private static final Random RANDOM = new Random();

    private final String identifier;
    private final int textId;
    private final String color;
    private final String symbol;
    private final boolean safe;

    LocationType(String identifier, int textId, String color, String symbol, boolean safe) {
        this.identifier = identifier;
        this.textId = textId;
        this.color = color;
        this.symbol = symbol;
        this.safe = safe;
    }

    /**
     * Uniform over all 25 constants, including safe settlements and TEMPLE.
     */
    public static LocationType randomLocationType() {
        return VALUES.get(RANDOM.nextInt(SIZE));
    }

    /**
     * Draws from all 25 constants until one is in MAIN_ISLAND_LOCATION_TYPES; the null start
     * forces at least one draw. With 7 of 25 accepted, each terrain has a one-seventh chance and a
     * call takes about 3.6 draws on average.
     */
    public static LocationType randomBasicLocationType() {
        LocationType locationType = null;
        while (locationType == null || !Arrays.asList(MAIN_ISLAND_LOCATION_TYPES).contains(locationType)) {
            locationType = VALUES.get(RANDOM.nextInt(SIZE));
        }
        return locationType;
    }

    /**
     * Math.random() * 3 truncates to 0, 1 or 2, giving MOUNTAIN, VOLCANO or FARM each a third of
     * the time.
     */
    public static LocationType randomUncommonLocationType() {
        return (new LocationType[]{MOUNTAIN, VOLCANO, FARM})[(int) (Math.random() * 3)];
    }

    /**
     * Uses the same three-way pick over CRATER, NEST and MAGIC_WELL, leaving TEMPLE out.
     */
    public static LocationType randomUniqueLocationTypeNotTemple() {
        return (new LocationType[]{CRATER, NEST, MAGIC_WELL})[(int) (Math.random() * 3)];
    }

    /**
     * Returns CAVE or CEMETERY, chosen by the outcome of RandomUtils.getRandomBoolean.
     */
    public static LocationType randomSpecialLocationType() {
        if (RandomUtils.getRandomBoolean()) {
            return CAVE;
        }
        return CEMETERY;
    }

    /**
     * Works like randomBasicLocationType but accepts only FOREST, VALLEY or PLAIN; with 3 of 25
     * accepted, a call takes about 8.3 draws on average.
     */
    public static LocationType randomFirstIslandBasicLocationType() {
        LocationType locationType = null;
        while (locationType == null || !(locationType == LocationType.FOREST || locationType == LocationType.VALLEY || locationType == LocationType.PLAIN)) {
            locationType = VALUES.get(RANDOM.nextInt(SIZE));
        }
        return locationType;
    }

    /**
     * Maps 1 to TOWN, 2 to CITY and 3 to VILLAGE; any other value from RandomUtils.getRandomThree
     * also yields VILLAGE through the default branch.
     */
    public static LocationType getRandomSafeLocationType() {
        int randomThree = RandomUtils.getRandomThree();

        switch (randomThree) {
            case 1:
                return TOWN;
            case 2:
                return CITY;
            case 3:
                return VILLAGE;
            default:
                return VILLAGE;
        }
    }

    public String getText(GameActivity context) {
        return context.getString(textId);
    }

    public String getColor() {
        return color;
    }

    public String getSymbol() {
        return symbol;
    }

    public boolean isSafe() {
        return safe;
    }

    public String getIdentifier() {
        return identifier;
    }
}
