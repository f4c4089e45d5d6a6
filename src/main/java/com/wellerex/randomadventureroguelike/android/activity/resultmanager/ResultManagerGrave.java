/*
 * Applies a grave result by putting the game back into exploring before Grave.accept works on the
 * current location.
 */
package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Grave;

public class ResultManagerGrave implements ResultManager {

    @Override
    public void manage(GameActivity gameActivity, Intent data) {
        // Set first, so Grave.accept already sees the EXPLORING state.
        gameActivity.getGame().setState(GameState.EXPLORING);
        Grave.accept(gameActivity, gameActivity.getGame().getLocation());
    }
}
