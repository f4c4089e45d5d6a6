/*
 * Confirms an inn stay. When the player has at least the inn cost in gold, the cost goes to the
 * timed prompter that shows the resting message; otherwise a not-enough-gold toast appears. The
 * dialog closes either way.
 */
package com.wellerex.randomadventureroguelike.android.ui.listeners.impl;

import android.app.Dialog;
import android.view.View;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.listeners.BaseOnClickListener;

public class InnAcceptButtonListener extends BaseOnClickListener {

    private int innCost;
    private Dialog dialog;

    public InnAcceptButtonListener(GameActivity main, Dialog dialog, int innCost) {
        super(main);
        this.innCost = innCost;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // No gold is removed here; 30 gold passes a cost of 30.
        if (getMain().getGame().getPlayer().getGold() >= innCost) {
            getMain().getPrompterTimer().promptInnRestingMessage(getMain(), innCost);
        } else {
            getMain().makeToast("<font color=\"#FFFFFF\">" + getMain().getString(R.string.text_you_dont_have_enough_gold) + "</font>");
        }
        dialog.cancel();
    }

}
