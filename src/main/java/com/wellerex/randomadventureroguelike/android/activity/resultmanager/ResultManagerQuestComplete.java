/*
 * Completes a quest: the Quest stored under extraQuest runs acceptCompleteQuest, so the result
 * must carry extras.
 */
package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Quest;

public class ResultManagerQuestComplete implements ResultManager {

    @Override
    public void manage(GameActivity gameActivity, Intent data) {
        Quest quest = (Quest) (data.getExtras().get("extraQuest"));
        quest.acceptCompleteQuest(gameActivity);
    }
}
