/*
 * Treasure map item that holds target coordinates, an island id and a level, with a price that
 * scales with the level. The copy constructor casts its argument to TreasureMap, shares the
 * source's Coordinates reference, and assigns islandId and level directly because neither field
 * has a setter.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.items.Item;

public class TreasureMap extends Item {

    private Coordinates coordinates;
    private String islandId;
    private int level;

    public TreasureMap(Item item) {
        super(item);
        setColor(item.getColor());
        // Throws ClassCastException if item is not a TreasureMap.
        TreasureMap map = (TreasureMap) item;
        setCoordinates(map.getCoordinates());
        islandId = map.getIslandId();
        level = map.getLevel();
    }

    public TreasureMap(ItemType type, String name, Coordinates coordinates, String id, int level) {
        super(type, name);
        setColor("<font color=\"#FFD700\">");
        this.coordinates = coordinates;
        this.islandId = id;
        // All fields are assigned before pricing, because the price reads level.
        this.level = level;
        calculateAndSetPrice();
    }

    @Override
    public void calculateAndSetPrice() {
        // Each level is worth 200; for example, level 3 gives sell 600 and buy 1200, and level 0
        // makes the map free.
        setSellPrice(level * 200);
        setBuyPrice(getSellPrice() * 2);
    }

    @Override
    public float calculateQuality() {
        return getQuality();
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    public String getIslandId() {
        return islandId;
    }

    public int getLevel() {
        return level;
    }

    @Override
    public String toString() {
        // Shows only the colored name; the coordinates, island and level do not appear.
        return getColor() + getName() + " </font>";
    }
}
