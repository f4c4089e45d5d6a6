/*
 * Magenta item with zero prices whose calculated quality is always zero, whatever quality is
 * stored.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;

public class SpiritPotion extends Item {

    public SpiritPotion(Item item) {
        super(item);
        setColor(item.getColor());
    }

    public SpiritPotion(ItemType type, String name) {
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
        return 0;
    }

}
