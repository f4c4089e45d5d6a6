/*
 * Elemental combat skill kinds, with a helper that picks one uniformly at random.
 */
package com.wellerex.randomadventureroguelike.game.enums;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public enum CombatSkillType implements Serializable {
    FIRE, ICE, POISON, HEAL;
    private static final List<CombatSkillType> VALUES =
            Collections.unmodifiableList(Arrays.asList(values()));
    private static final int SIZE = VALUES.size();
    private static final Random RANDOM = new Random();

    /**
     * Each of the four kinds comes up with probability one in four, because nextInt(SIZE) spans
     * every index from 0 to 3.
     */
    public static CombatSkillType randomCombatSkillType()  {
        return VALUES.get(RANDOM.nextInt(SIZE));
    }
}
