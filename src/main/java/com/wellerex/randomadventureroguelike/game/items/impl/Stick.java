package com.wellerex.randomadventureroguelike.game.items.impl;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.StackableItem;

/**
 * Stick is a stackable item named from a Context string resource, with a fixed price and a brown
 * color tag.
 */
public class Stick extends StackableItem {

    public Stick(Item item) {
        super(item);
        setColor(item.getColor());
    }

    public Stick(Context context) {
        super(ItemType.STICK, context.getString(R.string.text_item_stick));
        setColor("<font color=\"#98795F\">");
        calculateAndSetPrice();
    }

    @Override
    public void calculateAndSetPrice() {
        // The price is fixed: sell 2, so buy is 4.
        setSellPrice(2);
        setBuyPrice(getSellPrice() * 2);
    }

    @Override
    public float calculateQuality() {
        return getQuality();
    }

    @Override
    public String toString() {
        return getName();
    }

}
