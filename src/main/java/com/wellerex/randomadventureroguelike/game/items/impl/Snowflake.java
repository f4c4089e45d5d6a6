/*
 * Snowflake is a stackable item named from a Context string resource, tagged light blue, and given
 * a random sell price once at construction.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.StackableItem;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class Snowflake extends StackableItem {

    public Snowflake(Item item) {
        // The copy keeps the source's color, and no new random price is drawn here.
        super(item);
        setColor(item.getColor());
    }

    public Snowflake(Context context) {
        super(ItemType.SNOWFLAKE, context.getString(R.string.text_item_snowflake));
        setColor("<font color=\"#74BBFB\">");
        calculateAndSetPrice();
    }

    @Override
    public void calculateAndSetPrice() {
        // Sell comes from RandomUtils.getRandom(20) and buy is always twice it; for example, 7
        // gives 14.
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
