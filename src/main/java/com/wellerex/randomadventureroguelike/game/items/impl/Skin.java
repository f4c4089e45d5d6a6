/*
 * Skin is a stackable item named from a GameActivity string resource and priced at random when it
 * is created; its fresh constructor sets no color, leaving whatever the base class holds.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.StackableItem;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class Skin extends StackableItem {

    public Skin(Item item) {
        super(item);
        setColor(item.getColor());
    }

    public Skin(GameActivity mga) {
        super(ItemType.SKIN, mga.getString(R.string.text_item_skin));
        // Runs after super so the random price overwrites whatever the base constructor set.
        calculateAndSetPrice();
    }

    @Override
    public void calculateAndSetPrice() {
        // Sell comes from RandomUtils.getRandom(30) and buy is double it; for example, 15 gives
        // 30.
        setSellPrice(RandomUtils.getRandom(30));
        setBuyPrice(getSellPrice() * 2);
    }

    @Override
    public float calculateQuality() {
        return getQuality();
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
