/*
 * Torch tracks how many turns it has left and whether it is lit, and its price scales with its
 * turns at the moment it is priced. The fresh constructor draws the turn count from
 * RandomUtils.getRandomTen() before pricing. The copy constructor casts its argument to Torch and
 * copies both the active flag and the turn count.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class Torch extends Item {

    private int turnsLeft;
    /**
     * Defaults to false, so a newly made torch is unlit.
     */
    private boolean active;

    public Torch(Item item) {
        super(item);
        setColor(item.getColor());
        // Throws ClassCastException if item is not a Torch.
        Torch torch = (Torch) item;
        active = torch.isActive();
        turnsLeft = torch.getTurnsLeft();
    }

    public Torch(Context context) {
        super(ItemType.TORCH, context.getString(R.string.text_item_torch));
        // Must precede calculateAndSetPrice; otherwise the price would be computed from 0 turns.
        turnsLeft = RandomUtils.getRandomTen();
        setColor("<font color=\"#98795F\">");
        calculateAndSetPrice();
    }

    @Override
    public void calculateAndSetPrice() {
        // Each turn is worth 25; for example, 4 turns gives sell 100 and buy 200. setTurnsLeft
        // does not trigger a reprice.
        setSellPrice(turnsLeft * 25);
        setBuyPrice(getSellPrice() * 2);
    }

    @Override
    public float calculateQuality() {
        return getQuality();
    }

    @Override
    public String toString(GameActivity mga) {
        // mga is unused; shows the remaining turns in cyan inside white brackets after the name.
        return getColor() + getName() + "</font><font color=\"#FFFFFF\"> [</font><font color=\"#00f0f0\">" + turnsLeft + "</font><font color=\"#FFFFFF\">]</font>";
    }

    public int getTurnsLeft() {
        return turnsLeft;
    }

    public void setTurnsLeft(int turnsLeft) {
        this.turnsLeft = turnsLeft;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
