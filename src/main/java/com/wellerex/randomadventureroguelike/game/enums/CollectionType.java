/*
 * Categories a collection can track: monsters, ring spells, fish, plants and books.
 */
package com.wellerex.randomadventureroguelike.game.enums;

public enum CollectionType {
    MONSTER, RINGSPELL, FISH, PLANT, BOOK;
}
