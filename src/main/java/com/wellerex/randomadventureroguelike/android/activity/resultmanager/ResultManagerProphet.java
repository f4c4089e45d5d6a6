/*
 * Applies a prophet result by passing the current location's prophet to Prophet.accept; the Intent
 * is not read.
 */
package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Prophet;

public class ResultManagerProphet implements ResultManager {

    @Override
    public void manage(GameActivity gameActivity, Intent data) {
        Prophet.accept(gameActivity, gameActivity.getGame().getLocation().getProphet());
    }
}
