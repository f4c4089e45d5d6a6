/*
 * Contract for handlers that apply a finished screen's result to the running game.
 */
package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

public interface ResultManager {

    void manage(GameActivity gameActivity, Intent data);
}
