/*
 * Applies an inn result by calling the player's acceptInn with the activity; the Intent is not
 * read.
 */
package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

public class ResultManagerInn implements ResultManager {

    @Override
    public void manage(GameActivity gameActivity, Intent data) {
        gameActivity.getGame().getPlayer().acceptInn(gameActivity);
    }
}
