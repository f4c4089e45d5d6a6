/*
 * Applies a jeweler's ring recharge once the player confirms. A click charges the recharge cost
 * and plays the level-up sound. For each ring passed in that is not null, it sets the ring's
 * combat skill uses back to the maximum and shows a toast naming it. The dialog then closes.
 */
package com.wellerex.randomadventureroguelike.android.ui.listeners.impl;

import android.app.Dialog;
import android.view.View;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.listeners.BaseOnClickListener;
import com.wellerex.randomadventureroguelike.game.items.impl.Armor;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class AcceptJewelerButtonListener extends BaseOnClickListener {

    /**
     * Either ring may be null; the null checks in onClick skip it.
     */
    private final Armor leftRing;
    private final Armor rightRing;
    private int rechargeCost;
    private Dialog dialog;

    public AcceptJewelerButtonListener(GameActivity main, int rechargeCost, Armor leftRing,
                                       Armor rightRing, Dialog dialog) {
        super(main);
        this.dialog = dialog;
        this.rechargeCost = rechargeCost;
        this.leftRing = leftRing;
        this.rightRing = rightRing;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The cost is taken once per click whatever the number of rings, and this class does not
        // compare it with the player's gold.
        getMain().getGame().getPlayer().removeGold(rechargeCost);
        Sound.playLevelUpSound(getMain().getGame());
        if (leftRing != null) {
            // Example: a ring skill with 1 of 3 uses left goes back to 3 of 3.
            leftRing.getCombatSkill().setUsesLeft(leftRing.getCombatSkill().getMaxUsesLeft());
            getMain().makeToast("<font color=\"#FFFFFF\">" + getMain().getString(R.string.text_recharged) + " </font>" + leftRing.toString(getMain()) + "<font color=\"#FFFFFF\">!</font>");
        }
        if (rightRing != null) {
            rightRing.getCombatSkill().setUsesLeft(rightRing.getCombatSkill().getMaxUsesLeft());
            getMain().makeToast("<font color=\"#FFFFFF\">" + getMain().getString(R.string.text_recharged) + " </font>" + rightRing.toString(getMain()) + "<font color=\"#FFFFFF\">!</font>");
        }
        dialog.cancel();
    }

}
