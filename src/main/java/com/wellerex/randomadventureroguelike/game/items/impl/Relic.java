/*
 * Relic is a stackable item with a fixed price and a silver font tag, and it takes its display
 * name from a string resource read through the GameActivity.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.StackableItem;

public class Relic extends StackableItem {

    public Relic(Item item) {
        super(item);
        setColor(item.getColor());
    }

    public Relic(GameActivity mga) {
        super(ItemType.RELIC, mga.getString(R.string.text_item_relic));
        setColor("<font color=\"#C0C0C0\">");
        calculateAndSetPrice();
    }

    @Override
    public void calculateAndSetPrice() {
        // The price is fixed: sell 500, so buy is 1000.
        setSellPrice(500);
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
