/*
 * Applies a new-pet result by passing the Pet stored in the result under the key pet to
 * Pet.accept.
 */
package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.entities.Pet;

public class ResultManagerNewPet implements ResultManager {

    @Override
    public void manage(GameActivity gameActivity, Intent data) {
        Pet.accept(gameActivity, (Pet) (data.getExtras().get("pet")));
    }
}
