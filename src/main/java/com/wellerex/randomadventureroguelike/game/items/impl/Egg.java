/*
 * Egg item that counts turns toward hatching the monster identified by monsterId. Each tick
 * advances the counter and reports when turnsNeeded has been reached. Both prices are always 0.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;

import java.io.Serializable;

public class Egg extends Item implements Serializable {

    private int monsterId;
    private long turnsNeeded;

    private long currentTurns = 0;

    public Egg(ItemType itemType, String name, int monsterId, long turnsNeeded) {
        super(itemType, name);

        this.setColor("<font color=\"#00f0f0\">");

        this.monsterId = monsterId;
        this.turnsNeeded = turnsNeeded;

        calculateAndSetPrice();

        this.setColor("<font color=\"#00f0f0\">");
    }

    /**
     * Carries over hatching progress, so a copied egg hatches on the same turn as its source.
     */
    public Egg(Item clone) {
        super(clone);

        Egg c = (Egg) clone;

        this.monsterId = c.getMonsterId();
        this.turnsNeeded = c.getTurnsNeeded();
        this.currentTurns = c.getCurrentTurns();

        this.setColor(clone.getColor());
    }

    @Override
    public void calculateAndSetPrice() {
        this.setBuyPrice(0);
        this.setSellPrice(0);
    }

    @Override
    public float calculateQuality() {
        return this.getQuality();
    }

    /**
     * Returns true from the tick that reaches turnsNeeded onward. With 3 needed, ticks one and two
     * return false and every tick from the third returns true; with 0 or less, the first tick
     * already returns true.
     */
    public boolean tick() {
        this.currentTurns++;
        return this.currentTurns >= this.turnsNeeded;
    }

    public int getMonsterId() {
        return monsterId;
    }

    public void setMonsterId(int monsterId) {
        this.monsterId = monsterId;
    }

    public long getTurnsNeeded() {
        return turnsNeeded;
    }

    public long getCurrentTurns() {
        return currentTurns;
    }

}
