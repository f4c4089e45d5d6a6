/*
 * Stackable plant item that stores a random plant id and uses it to look up its specific name in
 * Plants.PLANTS_NAMES. An amount of exactly one shows the generic name with the specific name in
 * parentheses; any other amount falls back to StackableItem's label. Its price is fixed at sell 2
 * and buy 4.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.general.constants.Plants;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.StackableItem;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

/**
 * @see Plants
 */
public class Plant extends StackableItem {

    /**
     * Index into Plants.PLANTS_NAMES, so it must stay within that array's bounds.
     */
    private int id;

    public Plant(Context context) {
        // The name starts empty and is set to the generic localized plant word two lines below.
        super(ItemType.PLANT, "");
        this.id = RandomUtils.getRandomPlantId();
        setName(context.getString(R.string.text_item_plant));
        setColor("<font color=\"#0EFF09\">");
        calculateAndSetPrice();
    }

    public Plant(Item item) {
        super(item);
        setColor(item.getColor());
        // Throws ClassCastException when the source is not a Plant.
        this.id = ((Plant) item).getId();
    }

    @Override
    public void calculateAndSetPrice() {
        setSellPrice(2);
        setBuyPrice(getSellPrice() * 2);
    }

    @Override
    public float calculateQuality() {
        return getQuality();
    }

    /**
     * @return the id
     */
    public int getId() {
        return id;
    }

    public String getPlantName() {
        // Throws ArrayIndexOutOfBoundsException if id is outside the names array.
        return "<font color=\"#0EFF09\">" + Plants.PLANTS_NAMES[id] + "</font>";
    }

    @Override
    public String toString() {
        // Only an amount of exactly one shows the specific plant name.
        if (getAmount() == 1) {
            return getName() + "<font color=\"#FFFFFF\"> (</font>" +
                    "<font color=\"#0EFF09\">" +
                    getPlantName() + "</font>" +
                    "<font color=\"#FFFFFF\">)</font>";
        }
        return super.toString();
    }

    @Override
    public String toString(GameActivity activity) {
        // Same rule as toString(): a single plant gets the specific name, while other amounts use
        // the parent's activity-based label.
        if (getAmount() == 1) {
            return getName() + "<font color=\"#FFFFFF\"> (</font>" +
                    "<font color=\"#0EFF09\">" +
                    getPlantName() + "</font>" +
                    "<font color=\"#FFFFFF\">)</font>";
        }
        return super.toString(activity);
    }
}
