/*
 * Gathering and crafting abilities, each pairing a localized name with an HTML font-color opening
 * tag so that getText yields a colored label.
 */
package com.wellerex.randomadventureroguelike.game.enums;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

public enum AbilityType {
    BUTCHER_MONSTER(R.string.text_abilitytype_butchering, "<font color=\"#ff0000\">"),
    SKIN_MONSTER(R.string.text_abilitytype_skinning, "<font color=\"#FFDCB2\">"),
    GATHER_PLANT(R.string.text_abilitytype_gathering, "<font color=\"#0EFF09\">"),
    FISH(R.string.text_abilitytype_fishing, "<font color=\"#5085EF\">"),
    MINE(R.string.text_abilitytype_mining, "<font color=\"#DDDDDD\">"),
    CHOP_TREE(R.string.text_abilitytype_choping, "<font color=\"#98795F\">"),
    DIG(R.string.text_abilitytype_digging, "<font color=\"#C8B7A3\">"),
    COOK(R.string.text_abilitytype_cooking, "<font color=\"#58FF21\">");


    private final int textId;
    private final String color;

    AbilityType(int textId, String color) {
        this.textId = textId;
        this.color = color;
    }

    /**
     * Builds the label from the color tag, then the resolved string resource, then a closing font
     * tag; for FISH that is the blue #5085EF tag around the fishing text, so the result only shows
     * its color where the text is rendered as HTML.
     */
    public String getText(GameActivity context) {
        return color + context.getString(textId) + "</font>";
    }
}
