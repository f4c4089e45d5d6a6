/*
 * Moral alignment a monster can have: evil, neutral or good.
 */
package com.wellerex.randomadventureroguelike.game.enums;

public enum MonsterAlign {
    EVIL, NEUTRAL, GOOD
}
