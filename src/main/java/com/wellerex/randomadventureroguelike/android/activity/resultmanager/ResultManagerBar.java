/*
 * Applies a bar result by handing the activity to the player's acceptBar; the Intent is ignored.
 */
package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

public class ResultManagerBar implements ResultManager {

    @Override
    public void manage(GameActivity gameActivity, Intent data) {
        gameActivity.getGame().getPlayer().acceptBar(gameActivity);
    }
}
