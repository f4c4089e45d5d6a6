/*
 * Finishes a won fight by passing the Monster under extraMonster and the combatUsedPet flag to
 * Combat.acceptMonsterKilled. Bundle.getBoolean gives false when the flag is absent.
 */
package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.actions.Combat;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;

public class ResultManagerMonsterKilled implements ResultManager {

    @Override
    public void manage(GameActivity gameActivity, Intent data) {
        Combat.acceptMonsterKilled(gameActivity, (Monster) (data.getExtras().get("extraMonster")), data.getExtras().getBoolean("combatUsedPet"));
    }
}
