/*
 * Plain bone item with a small random price rolled when it is built from a Context, rendered as
 * its colored name.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class Bone extends Item {

    public Bone(Item c) {
        super(c);

        this.setColor(c.getColor());
    }

    public Bone(ItemType itemType, String name) {
        super(itemType, name);

        this.setColor("<font color=\"#555555\">");
    }

    /**
     * Only this constructor prices the bone; the other two do not call calculateAndSetPrice.
     */
    public Bone(Context context) {
        super(ItemType.BONE, context.getString(R.string.text_item_bone));

        this.setColor("<font color=\"#555555\">");

        this.calculateAndSetPrice();
    }

    @Override
    public void calculateAndSetPrice() {
        // Sell price comes from RandomUtils.getRandom(3, 7) and buy price is double it, so a roll
        // of 5 gives 5 and 10.
        this.setSellPrice(RandomUtils.getRandom(3, 7));
        this.setBuyPrice(this.getSellPrice() * 2);
    }

    @Override
    public float calculateQuality() {
        return this.getQuality();
    }

    @Override
    public String toString(final GameActivity gameActivity) {
        return this.getColor() + this.getName() + "</font>";
    }

    @Override
    public String toString() {
        return this.toString(null);
    }

}
