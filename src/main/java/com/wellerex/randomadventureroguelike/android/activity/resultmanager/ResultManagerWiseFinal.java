/*
 * Passes the current location's wise to Wise.acceptFinal rather than the Wise.accept used by
 * ResultManagerWise; the Intent is ignored.
 */
package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Wise;

public class ResultManagerWiseFinal implements ResultManager {
    @Override
    public void manage(GameActivity gameActivity, Intent data) {
        Wise.acceptFinal(gameActivity, gameActivity.getGame().getLocation().getWise());
    }
}
