/*
 * Movement choices: four compass points, none, or portal, boat or teleport-stone travel.
 */
package com.wellerex.randomadventureroguelike.game.enums;

public enum Direction {
    NORTH, EAST, SOUTH, WEST, NONE, PORTAL, BOAT, TELEPORT_STONE
}
