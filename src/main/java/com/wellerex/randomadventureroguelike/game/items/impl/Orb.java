/*
 * Orb item with a fixed price of sell 250 and buy 500, set by the RARActivity constructor through
 * calculateAndSetPrice. Its label is the name wrapped in its own color markup.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;

public class Orb extends Item {

    public Orb(RARActivity activity) {
        super(ItemType.ORB, activity.getString(R.string.text_orb));
        setColor("<font color=\"#FE2EF7\">");
        calculateAndSetPrice();
    }

    public Orb(Item item) {
        super(item);
        // Copies the color only; prices are not recomputed here.
        setColor(item.getColor());
    }

    @Override
    public void calculateAndSetPrice() {
        setSellPrice(250);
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
        return getColor() + getName() + "</font>";
    }
}
