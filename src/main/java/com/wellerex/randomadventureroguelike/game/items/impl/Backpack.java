/*
 * Inventory backpack whose size sets its price. Every call to setSize re-rolls the price, so size
 * and price stay in step.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class Backpack extends Item {
    /**
     * Default capacity kept by the (ItemType, String) constructor, which sets no price.
     */
    private int size = 10;

    /**
     * setSize already prices the pack, so the explicit call after it rolls the random part again,
     * and that second price is the one kept.
     */
    public Backpack(GameActivity gameActivity, int level) {
        super(ItemType.BACKPACK, gameActivity.getString(R.string.text_item_backpack));

        this.setColor("<font color=\"#CCCC00\">");

        this.setSize(RandomUtils.getRandomBackpackSize(level));

        this.calculateAndSetPrice();
    }

    public Backpack(ItemType itemType, String name) {
        super(itemType, name);

        this.setColor("<font color=\"#CCCC00\">");
    }

    /**
     * Copies color and size. Because setSize reprices, the copy gets a newly rolled price.
     */
    public Backpack(Item item) {
        super(item);

        this.setColor(item.getColor());

        final Backpack c = (Backpack) item;

        this.setSize(c.getSize());
    }

    @Override
    public void calculateAndSetPrice() {
        this.setBuyPrice((size * 210) + RandomUtils.getRandomHundred()
                * size);
        this.setSellPrice((this.getBuyPrice() / 4) + 1);
    }

    public int getSize() {
        return size;
    }

    @Override
    public float calculateQuality() {
        return this.getQuality();
    }

    public void setSize(int size) {
        this.size = size;
        this.calculateAndSetPrice();
    }

    @Override
    public String toString(final GameActivity gameActivity) {
        return this.getColor() + this.getName()
                + "</font><font color=\"#FFFFFF\"> [</font><font color=\"#00f0f0\">"
                + this.getSize() + "</font><font color=\"#FFFFFF\">]</font>";
    }
}
