/*
 * Static helpers that compute progress thresholds and experience gains. Player experience per
 * level comes from a power formula. Skill thresholds use a linear formula for CRAFT skills and a
 * fixed table for other skills. Ability thresholds come from a shared static map keyed by level.
 * getExperienceToAdd scales a gain by how close the current progress is to its threshold.
 */
package com.wellerex.randomadventureroguelike.game;

import com.wellerex.randomadventureroguelike.game.enums.SkillType;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Skill;
import com.wellerex.randomadventureroguelike.game.skills.Ability;

import java.util.HashMap;
import java.util.Map;

public class Experience {

    /**
     * Keyed by ability level. The static block fills levels 1 to 10, as initMap does on an empty
     * or null map.
     */
    private static Map<Integer,Integer> abilityProgressMap;

    static {
        abilityProgressMap = new HashMap<>();
        abilityProgressMap.put(1,10);
        abilityProgressMap.put(2,15);
        abilityProgressMap.put(3,30);
        abilityProgressMap.put(4,50);
        abilityProgressMap.put(5,75);
        abilityProgressMap.put(6,100);
        abilityProgressMap.put(7,130);
        abilityProgressMap.put(8,160);
        abilityProgressMap.put(9,200);
        // Level 10 maps to 0, so the top ability level reports no further progress needed.
        abilityProgressMap.put(10,0);
    }

    /**
     * Truncates (level+1)^2.2 and adds ten times the level, e.g. level 1 gives (int) 4.59 + 10 =
     * 14 and level 2 gives (int) 11.21 + 20 = 31. Any level of 100 or more returns 0 even though
     * the formula is evaluated first.
     */
    public static int getExpNeededByLevel(int inputLevel){
        int expNeeded;
        expNeeded = (int) Math.pow((inputLevel + 1), 2.2f) + (inputLevel*10);
        //Con Math.pow Le pasamos: numero,potencia. Devuelve numero elevado a la potencia
        if(inputLevel >= 100){
            return 0;
        }else{
            return expNeeded;
        }
    }

    public static int getSkillProgressNeeded(Skill skill){
        if(skill.getType().equals(SkillType.CRAFT)){
            // CRAFT needs 5.25 × level, truncated, e.g. level 3 gives 15.75 → 15 and level 4 gives
            // 21.
            return (int) (5*skill.getLevel() + 0.25*skill.getLevel());
        }else {
            switch (skill.getLevel()) {
                case 1:
                    return 10;
                case 2:
                    return 25;
                case 3:
                    return 50;
                case 4:
                    return 100;
                // Non-craft skills above level 4, or below level 1, need 0 progress.
                default:
                    return 0;
            }
        }
    }

    public static int getAbilityProgressNeeded(Ability ability){
        // Guarantees the level-10 entry is present. The static block already adds it, and initMap
        // refills the map if it was null or cleared.
        initMap();
        // The level must be 1 to 10; any other level gets a null from the map, and unboxing that
        // null into the int return throws NullPointerException.
        return abilityProgressMap.get(ability.getLevel());
    }

    /**
     * Refills the map only when it is null or entirely empty; a map holding only some levels is
     * left unchanged.
     */
    public static void initMap(){
        if(abilityProgressMap == null){
            abilityProgressMap = new HashMap<>();
        }
        if(abilityProgressMap.isEmpty()){
            abilityProgressMap.put(1,10);
            abilityProgressMap.put(2,15);
            abilityProgressMap.put(3,30);
            abilityProgressMap.put(4,50);
            abilityProgressMap.put(5,75);
            abilityProgressMap.put(6,100);
            abilityProgressMap.put(7,130);
            abilityProgressMap.put(8,160);
            abilityProgressMap.put(9,200);
            abilityProgressMap.put(10,0);
        }
    }

    public static int getExperienceToAdd(int initialExp, int skillExp, int expNeeded){
        // Progress within 5 of the threshold earns initialExp divided by the remaining gap; any
        // lower progress earns 1. Example: initialExp 10, skillExp 17, expNeeded 20 gives 17 ≥ 15,
        // a gap of 3, and 10 / 3 = 3.
        if(skillExp >= expNeeded - 5){
            int auxExp = expNeeded - skillExp;
            if(auxExp <= 0){
                // Clamping a zero or negative gap to 1 keeps the following division from dividing
                // by zero once progress meets or passes the threshold.
                auxExp = 1;
            }
            auxExp = initialExp / auxExp;
            // An initialExp smaller than the gap divides down to 0, so the gain never falls below
            // 1.
            if(auxExp <= 0){
                auxExp = 1;
            }
            return auxExp;
        }else{
            return 1;
        }
    }

}
