/*
 * Weapon-effect item that carries the POISON effect for a number of turns. The GameActivity
 * constructor fixes its item type, name, color, turn count and effect. toString(GameActivity)
 * shows the localized poison-effect label followed by the turns in brackets.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.WeaponEffect;
import com.wellerex.randomadventureroguelike.game.items.Item;

public class PoisonWeaponEffectItem extends WeaponEffectItem {

    public PoisonWeaponEffectItem(Item item) {
        super(item);
    }

    public PoisonWeaponEffectItem(GameActivity activity, int turns) {
        super(ItemType.POISONEFFECT, activity.getString(R.string.text_item_poison_effect));
        setColor("<font color=\"#f000f0\">");
        super.setUpTurns(turns);
        this.setEffect(WeaponEffect.Effect.POISON);
    }

    /*
     * (non-Javadoc)
     * @see com.wellerex.randomadventureroguelike.game.items.Item#calculateQuality()
     */
    @Override
    public float calculateQuality() {
        return getQuality();
    }

    /*
     * (non-Javadoc)
     * 	@see com.wellerex.randomadventureroguelike.game.items.Item#getItemInfo(GameActivity)
     */
    @Override
    public String getItemInfo(GameActivity activity) {
        return super.getItemInfo(activity);
    }

    /*
     * (non-Javadoc)
     * @see com.wellerex.randomadventureroguelike.game.items.Item#toString(
     * GameActivity)
     */
    @Override
    public String toString(GameActivity activity) {
        // Reads the label from the activity instead of getName, so the activity must not be null.
        // With 4 turns, "[4]" follows the label.
        return this.getColor() +
                activity.getString(R.string.text_item_poison_effect) + "</font>" +
                "<font color=\"#FFFFFF\"> [</font>" +
                "<font color=\"#00f0f0\">" + getTurns() + "</font>" +
                "<font color=\"#FFFFFF\">]</font>";
    }
}
