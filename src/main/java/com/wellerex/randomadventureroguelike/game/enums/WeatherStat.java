package com.wellerex.randomadventureroguelike.game.enums;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

/**
 * Island weather states, each with an opening font tag and a label resource. The constant names
 * are saved with the island, so renaming one breaks loading of saved islands.
 */
public enum WeatherStat {
    SUNNY("<font color=\"#FFD700\">", R.string.text_weatherstat_sunny),
    CLOUDY("<font color=\"#BBBBBB\">", R.string.text_weatherstat_cloudy),
    RAINY("<font color=\"#5085EF\">", R.string.text_weatherstat_rainy),
    STORMY("<font color=\"#9F47BD\">", R.string.text_weatherstat_stormy),
    SNOWY("<font color=\"#E0FFFF\">", R.string.text_weatherstat_snowy),
    /**
     * Hides location contents and options unless a torch is lit, so every pool below holds it at
     * most once, and the pool used for safe location types leaves it out.
     */
    FOGGY("<font color=\"#999999\">", R.string.text_weatherstat_foggy);

    /**
     * Repeated entries weight the draw. Every pool holds at least two different states, because
     * the weather skill rerolls until the state changes.
     */
    private static final WeatherStat[] TEMPERATE = {SUNNY, SUNNY, SUNNY, SUNNY, CLOUDY, CLOUDY, CLOUDY, RAINY, RAINY, STORMY};
    /**
     * This is TEMPERATE with one SUNNY entry swapped for FOGGY. That gives fog 1 draw in 10 and
     * sun 3 in 10.
     */
    private static final WeatherStat[] TEMPERATE_WITH_FOG = {SUNNY, SUNNY, SUNNY, CLOUDY, CLOUDY, CLOUDY, RAINY, RAINY, STORMY, FOGGY};
    /**
     * Keep FOGGY out of this pool. GameTestSupport.showOptions switches to the desert pool so that
     * fog can not hide the options.
     */
    private static final WeatherStat[] DRY = {SUNNY, SUNNY, SUNNY, SUNNY, SUNNY, SUNNY, CLOUDY, CLOUDY};
    private static final WeatherStat[] ARID = {SUNNY, SUNNY, SUNNY, SUNNY, SUNNY, CLOUDY, CLOUDY, CLOUDY, STORMY};
    private static final WeatherStat[] COLD = {SNOWY, SNOWY, SNOWY, SNOWY, SNOWY, CLOUDY, CLOUDY, CLOUDY, SUNNY, FOGGY};
    private static final WeatherStat[] HIGHLAND = {CLOUDY, CLOUDY, CLOUDY, SUNNY, SUNNY, SNOWY, SNOWY, STORMY, FOGGY};
    private static final WeatherStat[] WET = {RAINY, RAINY, RAINY, CLOUDY, CLOUDY, CLOUDY, SUNNY, STORMY, FOGGY};
    private static final WeatherStat[] VOLCANIC = {CLOUDY, CLOUDY, CLOUDY, CLOUDY, SUNNY, SUNNY, SUNNY, STORMY, STORMY};
    private static final WeatherStat[] COAST = {SUNNY, SUNNY, SUNNY, SUNNY, CLOUDY, CLOUDY, RAINY, STORMY, FOGGY};
    private static final WeatherStat[] GLOOMY = {CLOUDY, CLOUDY, CLOUDY, RAINY, RAINY, SUNNY, STORMY, FOGGY};

    /**
     * Holds only an opening font tag. getText adds the closing tag, so a value that closed its own
     * tag would leave an extra "</font>".
     */
    private final String color;
    private final int textId;

    WeatherStat(String color, int textId) {
        this.color = color;
        this.textId = textId;
    }

    /**
     * Draws from the pool of the given type; a type without a pool of its own, or null, uses the
     * temperate pool without fog.
     */
    public static WeatherStat getRandomWeatherForLocationType(LocationType locationType) {
        // Stays in force for a null type and for every type that no case names. Those types get
        // weather without fog.
        WeatherStat[] pool = TEMPERATE;
        if (locationType != null) {
            switch (locationType) {
                case FOREST:
                case PLAIN:
                case VALLEY:
                case TEMPLE:
                    pool = TEMPERATE_WITH_FOG;
                    break;
                case DESERT:
                    pool = DRY;
                    break;
                case MESA:
                case CRATER:
                    pool = ARID;
                    break;
                case TUNDRA:
                    pool = COLD;
                    break;
                case MOUNTAIN:
                case NEST:
                    pool = HIGHLAND;
                    break;
                case SWAMP:
                    pool = WET;
                    break;
                case VOLCANO:
                    pool = VOLCANIC;
                    break;
                case BEACH:
                    pool = COAST;
                    break;
                case CEMETERY:
                    pool = GLOOMY;
                    break;
                default:
                    break;
            }
        }
        // The draw picks one array index, so each state's odds are its share of the entries. In
        // TEMPERATE, SUNNY fills 4 of 10 entries and STORMY 1 of 10.
        return pool[RandomUtils.getRandom(0, pool.length)];
    }

    /**
     * Returns coloured HTML: the opening tag, then the localized label, then a closing tag.
     */
    public String getText(GameActivity activity) {
        return color + activity.getString(textId) + "</font>";
    }
}
