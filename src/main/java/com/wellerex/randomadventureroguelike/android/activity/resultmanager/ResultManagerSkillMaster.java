/*
 * Applies a skill master result by calling the player's acceptSkillMaster with the activity; the
 * Intent is not read.
 */
package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

public class ResultManagerSkillMaster implements ResultManager {

    @Override
    public void manage(GameActivity gameActivity, Intent data) {
        gameActivity.getGame().getPlayer().acceptSkillMaster(gameActivity);
    }
}
