/*
 * StringItem is a stackable item named from a Context string resource, tagged green, and given a
 * random sell price once, when it is created.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.StackableItem;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class StringItem extends StackableItem {

    public StringItem(Item item) {
        // The copy keeps the source's color, and no random price is redrawn here.
        super(item);
        setColor(item.getColor());
    }

    public StringItem(Context context) {
        super(ItemType.STRING, context.getString(R.string.text_item_string));
        setColor("<font color=\"#2EFA29\">");
        calculateAndSetPrice();
    }

    @Override
    public void calculateAndSetPrice() {
        // Sell comes from RandomUtils.getRandom(20) and buy is always double it; for example, 12
        // gives 24.
        setSellPrice(RandomUtils.getRandom(20));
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
