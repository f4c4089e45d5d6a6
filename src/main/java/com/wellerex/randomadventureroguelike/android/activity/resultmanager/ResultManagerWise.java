/*
 * Applies a wise result by passing the current location's wise to Wise.accept; the returned Intent
 * is not read.
 */
package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Wise;

public class ResultManagerWise implements ResultManager {

    @Override
    public void manage(GameActivity gameActivity, Intent data) {
        Wise.accept(gameActivity, gameActivity.getGame().getLocation().getWise());
    }
}
