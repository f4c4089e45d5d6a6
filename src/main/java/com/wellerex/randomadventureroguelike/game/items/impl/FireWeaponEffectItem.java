/*
 * Weapon effect item carrying the FIRE effect and a number of turns, shown as its localized name
 * followed by the turn count.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.WeaponEffect;
import com.wellerex.randomadventureroguelike.game.items.Item;

public class FireWeaponEffectItem extends WeaponEffectItem {

    public FireWeaponEffectItem(Item c) {
        super(c);
    }

    /**
     * Sets the turns through the parent's setUpTurns and the effect to FIRE; the display name
     * comes from the activity's string resources.
     */
    public FireWeaponEffectItem(GameActivity gameActivity, int upTurns) {
        super(ItemType.FIREEFFECT, gameActivity
                .getString(R.string.text_item_fire_effect));

        this.setColor("<font color=\"#ff0000\">");
        super.setUpTurns(upTurns);
        this.setEffect(WeaponEffect.Effect.FIRE);
    }

    @Override
    public float calculateQuality() {
        return this.getQuality();
    }

    @Override
    public String getItemInfo(GameActivity gameActivity) {
        return super.getItemInfo(gameActivity);
    }

    @Override
    public String toString(final GameActivity gameActivity) {
        return this.getColor()
                + gameActivity.getString(R.string.text_item_fire_effect)
                + "</font><font color=\"#FFFFFF\"> [</font><font color=\"#00f0f0\">"
                + this.getTurns() + "</font><font color=\"#FFFFFF\">]</font>";
    }
}
