/*
 * Applies the stat chosen on level-up and then saves the game.
 */
package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

public class ResultManagerLevelUp implements ResultManager {

    @Override
    public void manage(GameActivity gameActivity, Intent data) {
        // Flags are checked in the order attack, defense, speed, and the first true one wins; with
        // none set, levelUp stays empty and is still passed on.
        String levelUp = "";
        if (data.getBooleanExtra("levelUpAttack", false)) {
            levelUp = "levelUpAttack";
        } else if (data.getBooleanExtra("levelUpDefense", false)) {
            levelUp = "levelUpDefense";
        } else if (data.getBooleanExtra("levelUpSpeed", false)) {
            levelUp = "levelUpSpeed";
        }
        gameActivity.getGame().getPlayer().levelUp(gameActivity, levelUp);
        gameActivity.saveGame(false);
    }
}
