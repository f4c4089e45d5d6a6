/*
 * Lists the player skills, each with a localized name and a flag telling whether using it consumes
 * a turn, and can draw a random skill.
 */
package com.wellerex.randomadventureroguelike.game.enums;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public enum  SkillType {

    VISION(R.string.text_skilltype_vision, true),
    FIRECAMP(R.string.text_skilltype_firecamp, true),
    CONSIDER(R.string.text_skilltype_consider, false),
    INVISIBLE(R.string.text_skilltype_invisible, true),
    WEATHER(R.string.text_skilltype_weatherchange, true),
    SENSE_DANGER(R.string.text_skilltype_sensedanger, true),
    CRAFT(R.string.text_skilltype_craft, false),
    ;

    private static final List<SkillType> VALUES =
            Collections.unmodifiableList(Arrays.asList(SkillType.values()));
    private static final int SIZE = VALUES.size();
    private static final Random RANDOM = new Random();

    private final int textId;
    /**
     * Read through isPassTurn; CONSIDER and CRAFT are the only constants with it set to false.
     */
    private boolean passTurn;

    SkillType(int textId, boolean passTurn) {
        this.textId = textId;
        this.passTurn = passTurn;
    }

    public boolean isPassTurn() {
        return passTurn;
    }

    /**
     * Redraws until the pick is neither CRAFT nor FIRECAMP, so only the other five skills come
     * out, each equally likely. The loop relies on at least one other skill existing, or it would
     * never end.
     */
    public static SkillType randomSkillType(){
        SkillType st = null;
        while(st == null || st.equals(CRAFT) || st.equals(FIRECAMP)){
            st = VALUES.get(RANDOM.nextInt(SIZE));
        }
        return st;
    }

    public String getText(GameActivity activity) {
        return activity.getString(textId);
    }
}
