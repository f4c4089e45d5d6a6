/*
 * Stackable mushroom item that takes its color from the MUSHROOM item type. It draws a random sell
 * price on creation, sets a buy price of double, and its toString shows just the name in that
 * color.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.StackableItem;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class Mushroom extends StackableItem {

    public Mushroom(Context context) {
        super(ItemType.MUSHROOM, context.getString(R.string.text_item_mushroom));
        setColor(ItemType.MUSHROOM.getColor());
        calculateAndSetPrice();
    }

    public Mushroom(Item item) {
        super(item);
        // Copies the source color and does not redraw prices.
        setColor(item.getColor());
    }

    @Override
    public void calculateAndSetPrice() {
        // Each call redraws the price; a draw of 7 gives sell 7 and buy 14.
        setSellPrice(RandomUtils.getRandom(20));
        setBuyPrice(getSellPrice() * 2);
    }

    /*
     * (non-Javadoc)
     * @see com.wellerex.randomadventureroguelike.game.items.Item#calculateQuality()
     */
    @Override
    public float calculateQuality() {
        return getQuality();
    }

    /*
        * (non-Javadoc)
        * @see com.wellerex.randomadventureroguelike.game.items.Item#toString(
        * )
        */
    @Override
    public String toString() {
        return getColor() + getName() + "</font>";
    }
}
