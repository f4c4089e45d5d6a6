/*
 * Models a stackable wood item with a fixed brown color and a random price. The activity
 * constructor reads the name from a string resource and prices the item at once.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.StackableItem;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class Wood extends StackableItem {

    public Wood(Item item) {
        super(item);
        item.setColor(item.getColor());
    }

    /**
     * Name and color are set before pricing; calculateAndSetPrice draws a new random price on each
     * call.
     */
    public Wood(Context ctx) {
        super(ItemType.WOOD, ctx.getString(R.string.text_item_wood));
        this.setColor("<font color=\"#98795F\">");
        this.calculateAndSetPrice();
    }

    @Override
    public void calculateAndSetPrice() {
        // The sell price comes from RandomUtils.getRandom(25), and the buy price is twice that,
        // e.g. sell 12 gives buy 24.
        this.setSellPrice(RandomUtils.getRandom(25));
        this.setBuyPrice(this.getSellPrice() * 2);
    }

    @Override
    public float calculateQuality() {
        // Returns the stored quality unchanged.
        return this.getQuality();
    }
}
