/*
 * Stackable coal item with a random sell price and a buy price of twice that.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.StackableItem;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class Coal extends StackableItem {

    public Coal(Item c) {
        super(c);

        this.setColor(c.getColor());
    }

    /**
     * Prices the coal on construction; the copy constructor does not reprice.
     */
    public Coal(ItemType itemType, String name) {
        super(itemType, name);

        this.setColor("<font color=\"#777777\">");

        this.calculateAndSetPrice();
    }

    @Override
    public void calculateAndSetPrice() {
        // Sell price comes from RandomUtils.getRandom(10), so a roll of 4 gives a sell price of 4
        // and a buy price of 8.
        this.setSellPrice(RandomUtils.getRandom(10));
        this.setBuyPrice(this.getSellPrice() * 2);
    }

    @Override
    public float calculateQuality() {
        return this.getQuality();
    }
}
