/*
 * Applies a craft purchase by reading the Craft stored under extraCraft and letting it run
 * acceptBuy.
 */
package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.items.Craft;

public class ResultManagerCraftBuy implements ResultManager {

    @Override
    public void manage(GameActivity gameActivity, Intent data) {
        // Precondition: data must carry extras holding a Craft under this key.
        Craft craft = (Craft) data.getExtras().get("extraCraft");
        craft.acceptBuy(gameActivity);
    }
}
