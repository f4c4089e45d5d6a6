/*
 * Orders a list can be sorted by: name, level or type.
 */
package com.wellerex.randomadventureroguelike.game.enums;

public enum SortType {

    ALPHABETICAL, LEVEL, TYPE
}
