/*
 * Fish food item named after its fish id, with a random hunger fill that also drives its price.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.utils.ItemUtils;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

import java.io.Serializable;

public class Fish extends Food implements Serializable {

    /**
     * Stays -1 until set by the activity constructor.
     */
    private int id = -1;

    public Fish(RARActivity gameActivity, int id) {
        super(ItemType.FISH, gameActivity.getString(R.string.text_item_fish)
                + " (" + ItemUtils.getFishName(id) + ")");

        setId(id);

        this.setColor("<font color=\"#5085EF\">");

        this.setHungerFill(RandomUtils.getRandom(25));

        this.calculateAndSetPrice();
    }

    public Fish(Item c) {
        super(c);

        Fish f = (Fish) c;

        this.setColor(f.getColor());

        this.setHungerFill(f.getHungerFill());

        // The price is rolled again from the copied hunger fill rather than taken from the source,
        // so a copy can differ in price.
        this.calculateAndSetPrice();
    }

    @Override
    public void calculateAndSetPrice() {
        this.setSellPrice(this.getHungerFill()
                + RandomUtils.getRandom(this.getHungerFill()));
        this.setBuyPrice(this.getSellPrice() * 2);
    }

    @Override
    public float calculateQuality() {
        return this.getQuality();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
