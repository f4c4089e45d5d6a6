/*
 * Ties each of ten terrain kinds to a monster id and offers two ways to pick one: at random, or by
 * matching a LocationType.
 */
package com.wellerex.randomadventureroguelike.game.enums;

import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public enum OrbType {
    FOREST(180),
    DESERT(181),
    MESA(182),
    PLAIN(183),
    VALLEY(184),
    TUNDRA(185),
    SWAMP(186),
    MOUNTAIN(187),
    VOLCANO(188),
    BEACH(189)
    ;

    /**
     * Not final and has a public setter; each enum constant is a single shared instance, so a
     * change made through setMonsterId is seen by every later caller for the life of the process.
     */
    private int monsterId;

    OrbType(int monsterId) {
        this.monsterId = monsterId;
    }

    public int getMonsterId() {
        return monsterId;
    }

    public void setMonsterId(int monsterId) {
        this.monsterId = monsterId;
    }

    /**
     * Indexes values() with the random result minus one, so that result must fall between 1 and 10
     * to hit one of the ten constants.
     */
    public static OrbType getRandomOrbType(){
        return OrbType.values()[RandomUtils.getRandomTen()-1];
    }

    /**
     * Returns null for any LocationType not listed in the switch, so callers must handle null.
     */
    public static OrbType getOrbTypeByLocationType(LocationType locationType){
        switch (locationType){
            case FOREST: return FOREST;
            case DESERT: return DESERT;
            case MESA: return MESA;
            case PLAIN: return PLAIN;
            case VALLEY: return VALLEY;
            case TUNDRA: return TUNDRA;
            case SWAMP: return SWAMP;
            case MOUNTAIN: return MOUNTAIN;
            case VOLCANO: return VOLCANO;
            case BEACH: return BEACH;
        }
        return null;
    }
}
