/*
 * Death potion item with a fixed sell price of 2500 and a buy price of 5000, both set when
 * calculateAndSetPrice is called.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;

public class DeathPotion extends Item {

    public DeathPotion(Item c) {
        super(c);

        this.setColor(c.getColor());
    }

    /**
     * Sets only the display color; no price is computed here.
     */
    public DeathPotion(ItemType itemType, String name) {
        super(itemType, name);

        this.setColor("<font color=\"#f000f0\">");
    }

    @Override
    public void calculateAndSetPrice() {
        this.setSellPrice(2500);
        this.setBuyPrice(this.getSellPrice() * 2);
    }

    @Override
    public float calculateQuality() {
        return this.getQuality();
    }
}
