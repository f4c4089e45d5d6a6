/*
 * Lists the broad kinds a monster can belong to; the constants carry no data.
 */
package com.wellerex.randomadventureroguelike.game.enums;

public enum MonsterType {

    AQUATIC,
    EXTRAPLANAR,
    UNDEAD,
    BEAST,
    HUMANOID,
    CONSTRUCT,
    PLANT,
    SPIRIT
}
