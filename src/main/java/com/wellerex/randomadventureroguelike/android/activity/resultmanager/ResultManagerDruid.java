/*
 * Applies a druid result by passing the druid of the game's current location to Druid.accept; the
 * Intent is not read.
 */
package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Druid;

public class ResultManagerDruid implements ResultManager {

    @Override
    public void manage(GameActivity gameActivity, Intent data) {
        Druid.accept(gameActivity, gameActivity.getGame().getLocation().getDruid());
    }
}
