/*
 * Result handler with an empty body, for screens whose result needs no change to the game.
 */
package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

public class ResultManagerBasic implements ResultManager {

    @Override
    public void manage(GameActivity gameActivity, Intent data) {
        // nothing to do
    }
}
