/*
 * Teleport item that carries a target Coordinates value; a fresh stone starts at (0, 0) and has a
 * fixed price. The copy constructor casts its argument to TeleportStone and stores the same
 * Coordinates reference, so the copy and the source share one coordinates object.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.items.Item;

public class TeleportStone extends Item {

    private Coordinates coordinates;

    public TeleportStone(Item item) {
        super(item);
        setColor(item.getColor());
        // Throws ClassCastException for any non-TeleportStone argument.
        setCoordinates(((TeleportStone) item).getCoordinates());
    }

    public TeleportStone(ItemType type, String name) {
        super(type, name);
        setColor("<font color=\"#C0C0C0\">");
        // Sets a non-null default so that toString can call coordinates.toString() on a fresh
        // stone.
        coordinates = new Coordinates(0, 0);
        calculateAndSetPrice();
    }

    @Override
    public void calculateAndSetPrice() {
        // The price is fixed: sell 250, so buy is 500.
        setSellPrice(250);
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

    @Override
    public String toString(GameActivity mga) {
        return getColor() + getName() + " </font>" + coordinates.toString();
    }

    @Override
    public String toString() {
        return toString(null);
    }
}
