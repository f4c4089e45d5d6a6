/*
 * Applies a gemologist result by calling Gemologist.accept with only the activity; unlike the
 * gem-combining handler, it reads nothing from the Intent.
 */
package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Gemologist;

public class ResultManagerGemologist implements ResultManager {

    @Override
    public void manage(GameActivity gameActivity, Intent data) {
        Gemologist.accept(gameActivity);
    }
}
