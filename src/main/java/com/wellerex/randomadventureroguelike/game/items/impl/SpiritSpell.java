/*
 * Magenta item whose calculateAndSetPrice zeroes both prices and whose quality is the stored
 * value.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;

public class SpiritSpell extends Item {

    public SpiritSpell(Item item) {
        super(item);
        setColor(item.getColor());
    }

    /**
     * Sets only the color after super, with no price step in this constructor.
     */
    public SpiritSpell(ItemType type, String name) {
        super(type, name);
        setColor("<font color=\"#f102f1\">");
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
