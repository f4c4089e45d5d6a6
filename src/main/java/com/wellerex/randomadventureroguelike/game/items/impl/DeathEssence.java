/*
 * Death essence item with a fixed price of 5000 to sell and 10000 to buy.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;

public class DeathEssence extends Item {

    /**
     * Neither constructor calls calculateAndSetPrice, so the fixed prices apply only once
     * something else calls it.
     */
    public DeathEssence(GameActivity gameActivity) {
        super(ItemType.DEATHESSENCE, gameActivity
                .getString(R.string.text_item_death_essence));

        this.setColor("<font color=\"#f000f0\">");
    }

    public DeathEssence(Item c) {
        super(c);

        this.setColor(c.getColor());
    }

    @Override
    public void calculateAndSetPrice() {
        this.setSellPrice(5000);
        this.setBuyPrice(this.getSellPrice() * 2);
    }

    @Override
    public float calculateQuality() {
        return this.getQuality();
    }
}
