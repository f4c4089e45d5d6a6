/*
 * Sand is a stackable item named from a Context string resource, with a sell price drawn at random
 * once, during construction.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.StackableItem;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class Sand extends StackableItem {

    public Sand(Item item) {
        // No price is recomputed here, so a copy draws no new random price.
        super(item);
        setColor(item.getColor());
    }

    public Sand(Context context) {
        super(ItemType.SAND, context.getString(R.string.text_item_sandbag));
        setColor("<font color=\"#C8B7A3\">");
        calculateAndSetPrice();
    }

    @Override
    public void calculateAndSetPrice() {
        // Sell comes from RandomUtils.getRandom(25) and buy is always double it; for example, a
        // sell price of 10 gives a buy price of 20.
        setSellPrice(RandomUtils.getRandom(25));
        setBuyPrice(getSellPrice() * 2);
    }

    @Override
    public float calculateQuality() {
        return getQuality();
    }

    @Override
    public String toString() {
        return getColor() + getName() + "</font>";
    }
}
