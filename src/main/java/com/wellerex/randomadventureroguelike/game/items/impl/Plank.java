/*
 * Stackable plank item with a random sell price drawn on creation and a buy price of twice that.
 * Its toString returns the bare name, without the color markup the constructors set.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.StackableItem;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class Plank extends StackableItem {

    public Plank(GameActivity activity) {
        super(ItemType.PLANK, activity.getString(R.string.text_item_plank));
        setColor("<font color=\"#98795F\">");
        calculateAndSetPrice();
    }

    public Plank(Item item) {
        super(item);
        // Copies the color only; no new price is drawn.
        setColor(item.getColor());
    }

    @Override
    public void calculateAndSetPrice() {
        // A draw of 10 gives sell 10 and buy 20.
        setSellPrice(RandomUtils.getRandom(25));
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
         * )
         */
    @Override
    public String toString() {
        return getName();
    }
}
