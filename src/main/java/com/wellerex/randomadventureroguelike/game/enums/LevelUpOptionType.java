/*
 * Stats a player can raise on level-up (attack, defense or speed), each with a localized label
 * from getText.
 */
package com.wellerex.randomadventureroguelike.game.enums;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

public enum LevelUpOptionType {
    ATTACK(R.string.text_attack),
    DEFENSE(R.string.text_defense),
    SPEED(R.string.text_speed);

    private final int textId;

    LevelUpOptionType(int textId) {
        this.textId = textId;
    }

    public String getText(GameActivity context) {
        return context.getString(textId);
    }
}
