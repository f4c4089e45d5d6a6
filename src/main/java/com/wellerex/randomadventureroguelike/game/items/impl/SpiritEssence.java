/*
 * Item with a magenta font tag and zero buy and sell prices, whose quality is simply the stored
 * value.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;

public class SpiritEssence extends Item {

    public SpiritEssence(Item item) {
        super(item);
        setColor(item.getColor());
    }

    /**
     * Type and name come from the caller, unlike the resource-named stackable items.
     */
    public SpiritEssence(ItemType type, String name) {
        super(type, name);
        setColor("<font color=\"#f102f1\">");
        calculateAndSetPrice();
    }

    @Override
    public void calculateAndSetPrice() {
        setSellPrice(0);
        setBuyPrice(0);
    }

    @Override
    public float calculateQuality() {
        return getQuality();
    }

}
