/*
 * Stackable glass bottle item whose sell price is drawn at random on creation, with a buy price of
 * double that. Both toString variants render the same colored name.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.StackableItem;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class GlassBottle extends StackableItem {

    private static final long serialVersionUID = 7742205770017275491L;

    public GlassBottle(Context context) {
        super(ItemType.GLASSBOTTLE, context.getString(R.string.text_item_glassbottle));
        setColor("<font color=\"#439B81\">");
        calculateAndSetPrice();
    }

    public GlassBottle(Item item) {
        super(item);
        // Only the color is copied here; calculateAndSetPrice is not called, so no new random draw
        // happens.
        setColor(item.getColor());
    }

    @Override
    public void calculateAndSetPrice() {
        // Each call draws a fresh random sell price, so calling it again reprices the bottle.
        setSellPrice(RandomUtils.getRandom(101));
        setBuyPrice(getSellPrice() * 2);
    }

    /* (non-Javadoc)
     * @see com.wellerex.randomadventureroguelike.game.items.Item#calculateQuality()
     */
    @Override
    public float calculateQuality() {
        return getQuality();
    }

    /*
     * (non-Javadoc)
     * @see com.wellerex.randomadventureroguelike.game.items.Item#toString(
     * GameActivity)
     */
    @Override
    public String toString(GameActivity activity) {
        // Delegates to toString(), so the activity is not read.
        return this.toString();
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
