/*
 * Holds one monster kind as a mutable bean that is created empty, filled one setter at a time, and
 * then read through the getters. No setter checks its input, so negative stats, null text or null
 * enums are kept exactly as given, and the order in which fields are set makes no difference.
 */
package com.wellerex.randomadventureroguelike.game.generators.data;

import com.wellerex.randomadventureroguelike.game.enums.MonsterAlign;
import com.wellerex.randomadventureroguelike.game.enums.MonsterAttackType;
import com.wellerex.randomadventureroguelike.game.enums.MonsterType;

import java.io.Serializable;

/**
 * Base stats of one monster kind, read by XmlParser from monsters_data.xml. The id is a 1-based
 * number kept as a String. Monsters and pets are built from these values.
 */
public class MonsterData implements Serializable {

    /**
     * Keeps the saved system data loadable across builds; changing it makes earlier serialized
     * data unreadable.
     */
    private static final long serialVersionUID = 6091646254744532412L;
    /**
     * Kept as text, so any numeric order or arithmetic on ids needs the caller to parse it first.
     */
    private String monsterId;
    private String name;
    private String description;
    /**
     * Like the other int stats, attack stays 0 until its setter runs, and nothing here limits its
     * range.
     */
    private int attack;
    private int defense;
    private int speed;
    /**
     * Both multipliers are whole numbers, so no fractional scaling can be stored.
     */
    private int goldMultiplier;
    private int experienceMultiplier;
    /**
     * All three enum fields stay null until set, so readers must handle a kind whose tag was never
     * filled.
     */
    private MonsterAlign align;
    private MonsterType monsterType;
    /**
     * Filled from the "attackDescription" tag.
     */
    private MonsterAttackType attackType;

    /**
     * Every field starts at null or 0, and it is the setters that give a kind its values.
     */
    public MonsterData() {
    }

    public String getMonsterId() {
        return monsterId;
    }

    public void setMonsterId(String monsterId) {
        this.monsterId = monsterId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getAttack() {
        return attack;
    }

    public void setAttack(int attack) {
        this.attack = attack;
    }

    public int getDefense() {
        return defense;
    }

    public void setDefense(int defense) {
        this.defense = defense;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getGoldMultiplier() {
        return goldMultiplier;
    }

    public void setGoldMultiplier(int goldMultiplier) {
        this.goldMultiplier = goldMultiplier;
    }

    public int getExperienceMultiplier() {
        return experienceMultiplier;
    }

    public void setExperienceMultiplier(int experienceMultiplier) {
        this.experienceMultiplier = experienceMultiplier;
    }

    public MonsterAlign getAlign() {
        return align;
    }

    public void setAlign(MonsterAlign align) {
        this.align = align;
    }

    public MonsterType getMonsterType() {
        return monsterType;
    }

    public void setMonsterType(MonsterType monsterType) {
        this.monsterType = monsterType;
    }

    public MonsterAttackType getAttackType() {
        return attackType;
    }

    public void setAttackType(MonsterAttackType attackType) {
        this.attackType = attackType;
    }
}
