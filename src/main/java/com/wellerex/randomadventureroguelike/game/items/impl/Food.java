/*
 * Food item whose hungerFill value drives both its price and its label. A newly generated food
 * rolls hungerFill from two random draws and prices itself through MathUtils. Copies and
 * calculateAndSetPrice derive prices straight from hungerFill instead. The cooked flag only
 * switches which info text getItemInfo returns, and damageDone is carried along on copies without
 * being used here.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.utils.MathUtils;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

import java.io.Serializable;

public class Food extends Item implements Serializable {

    private static final long serialVersionUID = -5057822543616363105L;

    private int hungerFill=0;
    private int damageDone=0;
    private boolean cooked;

    public Food(GameActivity activity) {
        super(ItemType.FOOD, activity.getString(R.string.text_item_food));
        hungerFill = RandomUtils.getRandomFifty() + RandomUtils.getRandomFifty();
        // Must run after hungerFill is set, because the price helper is handed this object. The
        // sell price on the next line is half of the buy price plus one, so a buy price of 40
        // gives a sell price of 21.
        setBuyPrice(MathUtils.getFoodBuyPrice(this));
        setSellPrice(getBuyPrice() / 2 + 1);
        setColor("<font color=\"#FFFFFF\">");
    }

    public Food(Item item) {
        super(item);
        // Throws ClassCastException when the source is not a Food.
        Food f = (Food) item;
        setColor(f.getColor());
        this.cooked = f.isCooked();
        this.damageDone = f.getDamageDone();
        this.hungerFill = f.getHungerFill();
        // Runs after hungerFill is copied, so prices come from the copied value: hungerFill 60
        // gives sell 61 and buy 122.
        calculateAndSetPrice();
    }

    /**
     * hungerFill stays 0 here, so a later calculateAndSetPrice yields sell 1 and buy 2.
     */
    public Food(String name) {
        super(ItemType.FOOD, name);
        setColor("<font color=\"#FFFFFF\">");
    }

    /**
     * Unlike the other constructors, this one sets no color.
     */
    public Food(ItemType itemType, String name) {
        super(itemType, name);
    }

    @Override
    public void calculateAndSetPrice() {
        setSellPrice(hungerFill + 1);
        setBuyPrice(getSellPrice() * 2);
    }

    /* (non-Javadoc)
     * @see com.wellerex.randomadventureroguelike.game.items.Item#calculateQuality()
     */
    @Override
    public float calculateQuality() {
        return getQuality();
    }

    /**
     * @return the hungerFill
     */
    public int getHungerFill() {
        return hungerFill;
    }

    /**
     * @param hungerFill the hungerFill to set
     */
    public void setHungerFill(int hungerFill) {
        this.hungerFill = hungerFill;
    }

    /*
     * (non-Javadoc)
     * @see com.wellerex.randomadventureroguelike.game.items.Item#getItemInfo(GameActivity)
     */
    @Override
    public String getItemInfo(GameActivity activity) {
        if (this.isCooked())
            return activity.getString(R.string.text_item_info_cooked_food);
        else
            return activity.getString(R.string.text_item_info_food);
    }

    /* (non-Javadoc)
     * @see com.wellerex.randomadventureroguelike.game.items.Item#toString(
     * GameActivity)
     */
    @Override
    public String toString(GameActivity activity) {
        // The activity argument is not read, which is why toString() can pass null.
        return getName() + "<font color=\"#FFFFFF\"> (</font>" +
                "<font color=\"#f000f0\">" + hungerFill + "</font>" +
                "<font color=\"#FFFFFF\">)</font>";
    }

    @Override
    public String toString()
    {
        return this.toString(null);
    }

    /**
     * @return the damageDone
     */
    public int getDamageDone() {
        return damageDone;
    }

    /**
     * @param damageDone the damageDone to set
     */
    public void setDamageDone(int damageDone) {
        this.damageDone = damageDone;
    }

    /**
     * @return the cooked
     */
    public boolean isCooked() {
        return cooked;
    }

    /**
     * @param cooked the cooked to set
     */
    public void setCooked(boolean cooked) {
        this.cooked = cooked;
    }

    /**
     * Increases 'hungerFill' by its current value plus five per amount, capped at 100.
     * @param amount
     */
    public void increaseHungerFill(int amount) {
        // With hungerFill 30 and amount 2 the result is 30 + 30 + 10 = 70. With hungerFill 40 and
        // amount 5 it would reach 105 and is capped to 100.
        this.hungerFill += (this.hungerFill + (amount*5));
        if (this.hungerFill > 100)
            this.hungerFill = 100;

        // Only the buy price is updated, to hungerFill plus one; the sell price keeps its earlier
        // value.
        setBuyPrice(this.hungerFill + 1);
    }


}
