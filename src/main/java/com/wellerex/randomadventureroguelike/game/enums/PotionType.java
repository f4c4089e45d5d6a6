/*
 * Lists the potion kinds, each with a localized name and a font color, and can draw one at random.
 */
package com.wellerex.randomadventureroguelike.game.enums;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public enum PotionType implements Serializable{
    PET(R.string.text_potiontype_pet, "<font color=\"#00f0f0\">"),
    HEAL(R.string.text_potiontype_heal, "<font color=\"#11ff22\">"),
    MANA(R.string.text_potiontype_mana, "<font color=\"#6495ED\">"),
    ANTIDOTE(R.string.text_potiontype_antidote, "<font color=\"#f000f0\">"),
    SPEED(R.string.text_potiontype_speed, "<font color=\"#00e6e6\">"),
    STRENGTH(R.string.text_potiontype_strength, "<font color=\"#ff1a1a\">"),
    DEFENSE(R.string.text_potiontype_defense, "<font color=\"#f523f5\">")
    ;

    private static final List<PotionType> VALUES =
            Collections.unmodifiableList(Arrays.asList(values()));
    private static final int SIZE = VALUES.size();
    private static final Random RANDOM = new Random();

    private final int textId;
    /**
     * Holds only the opening font tag; getColor hands it out raw, so the caller must add the label
     * and the closing tag itself.
     */
    private final String color;

    PotionType(int textId, String color) {
        this.textId = textId;
        this.color = color;
    }

    /**
     * Picks uniformly among all seven constants, so each has a one in seven chance.
     */
    public static PotionType getRandomType(){
        return VALUES.get(RANDOM.nextInt(SIZE));
    }

    /**
     * Returns the plain label without color; combine it with getColor to get colored output.
     */
    public String getText(GameActivity activity) {
        return activity.getString(textId);
    }

    public String getColor() {
        return color;
    }
}
