/*
 * Boat item with a limited number of uses. Its quality is the uses left divided by 5, and in the
 * activity constructor its prices follow from that quality.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class Boat extends Item {
    /**
     * Fixes the Java serialization version for saved boats.
     */
    private static final long serialVersionUID = 2207178155728639244L;

    private int usesLeft;

    /**
     * Quality must be computed after usesLeft is set, and prices after quality. For example, 3
     * uses give quality 0.6, sell price 600 and buy price 1200.
     */
    public Boat(RARActivity gameActivity) {
        super(ItemType.BOAT, gameActivity.getString(R.string.text_item_boat));

        this.setColor("<font color=\"#98795F\">");

        this.setUsesLeft(RandomUtils.getRandom(5));

        this.setQuality(calculateQuality());

        this.setSellPrice((int) (this.getQuality() * 1000));
        this.setBuyPrice(this.getSellPrice() * 2);
    }

    public Boat(Item c) {
        super(c);

        this.setColor(c.getColor());
        this.usesLeft = ((Boat) c).getUsesLeft();
    }

    /**
     * Does nothing; prices are set only in the activity constructor.
     */
    @Override
    public void calculateAndSetPrice() {

    }

    @Override
    public float calculateQuality() {
        // Uses float division, so 2 uses give 0.4 rather than 0.
        return (float) usesLeft / 5f;
    }

    public Boat(ItemType itemType, String name) {
        super(itemType, name);

        this.setColor("<font color=\"#98795F\">");
    }

    @Override
    public String toString(final GameActivity gameActivity) {
        return this.getColor() + this.getName()
                + "</font><font color=\"#FFFFFF\"> [</font><font color=\"#00f0f0\">"
                + usesLeft + "</font><font color=\"#FFFFFF\">]</font>";
    }

    @Override
    public String toString() {
        return this.toString(null);
    }

    /**
     * Decrements without any check and reports whether the boat is used up, so a caller can drop
     * it when this returns true. Starting from 1 use left it returns true; further calls go
     * negative and keep returning true.
     */
    public boolean decreaseUsesLeft() {
        this.usesLeft--;
        return this.usesLeft <= 0;
    }

    public int getUsesLeft() {
        return usesLeft;
    }

    public void setUsesLeft(int usesLeft) {
        this.usesLeft = usesLeft;
    }

}
