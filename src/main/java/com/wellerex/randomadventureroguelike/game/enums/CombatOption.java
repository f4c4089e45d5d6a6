/*
 * Actions offered in combat, each with a localized name and an HTML font-color opening tag; ATTACK
 * and PET_ATTACK share the same red.
 */
package com.wellerex.randomadventureroguelike.game.enums;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

public enum CombatOption {
    ATTACK(R.string.text_combatoption_attack, "<font color=\"#ff1a1a\">"),
    DEFEND(R.string.text_combatoption_defend, "<font color=\"#f523f5\">"),
    POTIONS(R.string.text_combatoption_potions, "<font color=\"#83648A\">"),
    PET_ATTACK(R.string.text_combatoption_petattack, "<font color=\"#ff1a1a\">"),
    FLEE(R.string.text_combatoption_flee, "<font color=\"#00f0f0\">"),
    RING(R.string.text_combatoption_ring, "<font color=\"#0EBFE9\">");

    private final int textId;
    private final String color;

    CombatOption(int textId, String color) {
        this.textId = textId;
        this.color = color;
    }

    /**
     * Returns the name wrapped in its color tag plus a closing font tag, so it needs an
     * HTML-capable text view to show the color.
     */
    public String getText(GameActivity context) {
        return color + context.getString(textId) + "</font>";
    }
}
