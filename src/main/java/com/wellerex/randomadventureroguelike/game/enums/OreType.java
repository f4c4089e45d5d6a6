/*
 * Describes the ores that can be mined, each with a label, an icon, a minimum level, a gold
 * multiplier and a tier, and picks an ore suited to a player's level with some randomness.
 */
package com.wellerex.randomadventureroguelike.game.enums;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public enum OreType implements Serializable {

    /**
     * The arguments are text id, icon id, minimum level, gold multiplier and tier; minimum levels
     * must stay ascending in declaration order so that getOreTypeByLevel's chain of checks picks
     * higher ores at higher levels.
     */
    STONE(R.string.text_oretype_stone, R.drawable.icon_stone, 10, 5, 1),
    BRONZE(R.string.text_oretype_bronze, R.drawable.icon_stone, 25, 10, 2),
    SILVER(R.string.text_oretype_silver, R.drawable.icon_stone, 40, 20, 3),
    GOLD(R.string.text_oretype_gold, R.drawable.icon_stone, 55, 35, 4),
    DIAMOND(R.string.text_oretype_diamond, R.drawable.icon_diamond, 75, 50, 5),
    OBSIDIAN(R.string.text_oretype_obsidian, R.drawable.icon_diamond,  150, 100, 6)
    ;

    private static final List<OreType> VALUES =
            Collections.unmodifiableList(Arrays.asList(values()));
    private static final int SIZE = VALUES.size();
    private static final Random RANDOM = new Random();
    private static final String TAG = "OreType";

    private final int textId;
    private final int iconId;
    private final int minLevel;
    private final int goldMultiplier;
    private final int level;

    OreType(int textId, int iconId, int minLevel, int goldMultiplier, int level) {
        this.textId = textId;
        this.iconId = iconId;
        this.minLevel = minLevel;
        this.goldMultiplier = goldMultiplier;
        this.level = level;
    }

    /**
     * Shifts the player level by the difference of two random rolls, then runs every threshold
     * check in turn. Each check that passes overwrites the choice, so the highest threshold passed
     * wins. Example: an effective level of 40 passes the 10, 25 and 40 checks and ends with a coin
     * flip between SILVER and GOLD. Below 10 the result stays STONE, DIAMOND can only come from
     * the 55 check, and from 150 upward it is always OBSIDIAN.
     */
    public static OreType getOreTypeByLevel(int playerLevel){
        OreType oreType = STONE;
        int level = playerLevel + RandomUtils.getRandomFive() - RandomUtils.getRandomFive();

        if(level >= STONE.getMinLevel()){
            oreType = RandomUtils.getRandomBoolean() ? STONE : BRONZE;
        }
        if(level >= BRONZE.getMinLevel()){
            oreType = RandomUtils.getRandomBoolean() ? BRONZE : SILVER;
        }
        if(level >= SILVER.getMinLevel()){
            oreType = RandomUtils.getRandomBoolean() ? SILVER : GOLD;
        }
        if(level >= GOLD.getMinLevel()){
            oreType = RandomUtils.getRandomBoolean() ? GOLD : DIAMOND;
        }
        if(level >= OBSIDIAN.getMinLevel()){
            oreType = OBSIDIAN;
        }

        return oreType;
    }

    public int getMinLevel() {
        return minLevel;
    }

    public int getIconId() {
        return iconId;
    }

    public String getText(Context context) {
        return context.getString(textId);
    }

    public int getGoldMultiplier() {
        return goldMultiplier;
    }

    public int getLevel() {
        return level;
    }
}
