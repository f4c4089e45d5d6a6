/*
 * Weapon-effect item that carries the ICE effect for a number of turns. The GameActivity
 * constructor fixes its item type, name, color, turn count and effect. toString(GameActivity)
 * shows the localized ice-effect label followed by the turns in brackets.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.WeaponEffect;
import com.wellerex.randomadventureroguelike.game.items.Item;

public class IceWeaponEffectItem extends WeaponEffectItem {

    public IceWeaponEffectItem(Item item) {
        super(item);
    }

    public IceWeaponEffectItem(GameActivity activity, int turns) {
        super(ItemType.ICEEFFECT, activity.getString(R.string.text_item_ice_effect));
        setColor("<font color=\"#74BBFB\">");
        super.setUpTurns(turns);
        this.setEffect(WeaponEffect.Effect.ICE);
    }

    /* (non-Javadoc)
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
        // Looks the label up from the activity instead of using getName, so the activity must not
        // be null here. With 3 turns, "[3]" follows the label.
        return this.getColor() +
                activity.getString(R.string.text_item_ice_effect) + "</font>" +
                "<font color=\"#FFFFFF\"> [</font>" +
                "<font color=\"#00f0f0\">" + getTurns() + "</font>" +
                "<font color=\"#FFFFFF\">]</font>";
    }

}
