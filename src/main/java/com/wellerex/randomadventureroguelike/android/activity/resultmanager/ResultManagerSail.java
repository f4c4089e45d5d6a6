/*
 * Handles a sail result by playing the select sound and then showing the island choice; the Intent
 * is ignored.
 */
package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class ResultManagerSail implements ResultManager {

    @Override
    public void manage(GameActivity gameActivity, Intent data) {
        Sound.playSelectSound(gameActivity.getGame());
        gameActivity.showChooseIsland();
    }
}
