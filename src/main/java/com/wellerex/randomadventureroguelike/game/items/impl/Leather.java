/*
 * Stackable leather item in a brown color. Its sell price is drawn from RandomUtils.getRandom(50)
 * on creation, and its buy price is twice that.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.StackableItem;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class Leather extends StackableItem {

    public Leather(Context context) {
        super(ItemType.LEATHER, context.getString(R.string.text_item_leather));
        setColor("<font color=\"#AD6452\">");
        calculateAndSetPrice();
    }

    public Leather(Item item) {
        super(item);
        // Copies only the color; no new random price is drawn.
        setColor(item.getColor());
    }

    @Override
    public void calculateAndSetPrice() {
        setSellPrice(RandomUtils.getRandom(50));
        setBuyPrice(getSellPrice() * 2);
    }

    /* (non-Javadoc)
     * @see com.wellerex.randomadventureroguelike.game.items.Item#calculateQuality()
     */
    @Override
    public float calculateQuality() {
        return getQuality();
    }
}
