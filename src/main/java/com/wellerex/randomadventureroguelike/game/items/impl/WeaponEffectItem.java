/*
 * Models an item that holds a weapon effect and how many turns it lasts. setUpTurns rolls the turn
 * count from a level and caps it, and calculateAndSetPrice then bases the price on those turns
 * plus a random amount, so turns should be set before pricing. toString needs a live activity to
 * read its string resource.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.WeaponEffect;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class WeaponEffectItem extends Item {

    private WeaponEffect.Effect effect;
    private int turns;

    /**
     * The argument must be a WeaponEffectItem, or the cast throws ClassCastException.
     */
    public WeaponEffectItem(Item item) {
        super(item);
        WeaponEffectItem we = (WeaponEffectItem) item;
        this.turns = we.getTurns();
        this.effect = we.getEffect();
    }

    public WeaponEffectItem(ItemType type, String name) {
        super(type, name);
        this.setColor("<font color=\"#ff0000\">");
    }

    @Override
    public void calculateAndSetPrice() {
        // Buy price is 10 gold per turn plus a random amount from RandomUtils; sell is half of
        // that plus 1, e.g. buy 150 gives sell 76.
        this.setBuyPrice(this.turns * 10 + RandomUtils.getRandomHundred());
        this.setSellPrice(this.getBuyPrice() / 2 + 1);
    }

    @Override
    public float calculateQuality() {
        // Returns the stored quality unchanged, so the quality is whatever was set on the item.
        return this.getQuality();
    }

    @Override
    public String getItemInfo(GameActivity ga) {
        String s = super.getItemInfo(ga);
        return s;
    }

    @Override
    public String toString(GameActivity ga) {
        String ret = this.getColor()
                + ga.getString(R.string.text_item_weapon_effect)
                + "</font>";
        return ret;
    }

    public int getTurns() {
        return turns;
    }

    public WeaponEffect.Effect getEffect() {
        return this.effect;
    }

    public void setEffect(WeaponEffect.Effect effect) {
        this.effect = effect;
    }

    public void setTurns(int turns) {
        this.turns = turns;
    }

    public void setUpTurns(int level) {
        // no more than 25
        int turns = RandomUtils.getRandom(5, level * 5);
        if (turns > 25) {
            turns = 25;
        }
        this.setTurns(turns);
    }
}
