/*
 * Models a companion creature built from monster data, tracking its energy, level, experience and
 * attack. addExperience feeds checkExperience, which raises the level by at most one per call. On
 * a level-up, addExperience raises max energy on even levels, recomputes attack from the base
 * value and reports the change through Printer. open builds the hatching dialog text and passes
 * the pet to the navigator. rest and restoreEnergy refill energy, and increaseEnergy shifts it.
 */
package com.wellerex.randomadventureroguelike.game.entities;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Experience;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.enums.MonsterAlign;
import com.wellerex.randomadventureroguelike.game.enums.MonsterAttackType;
import com.wellerex.randomadventureroguelike.game.enums.MonsterType;
import com.wellerex.randomadventureroguelike.game.generators.data.MonsterData;
import com.wellerex.randomadventureroguelike.game.io.Printer;
import com.wellerex.randomadventureroguelike.game.utils.MathUtils;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Pet implements Serializable {

    private String monsterId;
    private String name;
    private MonsterType type;
    private MonsterAlign align;
    private MonsterAttackType attackType;
    /**
     * Energy and its ceiling both start at 5, and only even-level gains raise the ceiling.
     */
    private int energy = 5;
    private int maxEnergy = 5;
    private int level = 1;
    private int experience = 0;
    private int totalExperience = 0;
    private int baseAttack;
    /**
     * Attack starts equal to baseAttack, and only the level-up path in addExperience recomputes
     * it. setBaseAttack and setLevel leave it unchanged.
     */
    private int attack;
    private String monsterName;

    public Pet(MonsterData monsterData) {
        this.monsterId = monsterData.getMonsterId();
        this.align = monsterData.getAlign();
        this.attackType = monsterData.getAttackType();
        this.type = monsterData.getMonsterType();
        // name and monsterName start as the same monster name but live in separate fields, so
        // setName changes the pet's name while monsterName keeps the original.
        this.name = monsterData.getName();
        this.monsterName = monsterData.getName();

        level = 1;
        baseAttack = monsterData.getAttack();
        attack = baseAttack;
    }

    public void rest() {
        energy = maxEnergy;
    }

    public boolean addExperience(Game game, int exp) {
        experience += exp;
        totalExperience += exp;
        // Both counters grow first. On success, checkExperience has already raised the level and
        // reset experience, so the checks below see the new level. Going from level 1 to 2 makes
        // the level even: maxEnergy rises from 5 to 6 and energy fills to 6. Going from 2 to 3
        // leaves energy alone.
        if (checkExperience(experience)) {
            boolean addedEnergy = false;
            // every even level grants one more max energy and refills energy
            if (level % 2 == 0) {
                addedEnergy = true;
                this.maxEnergy++;
                this.energy = this.maxEnergy;
            }
            // The old attack is kept so the level-up prompt can show the values before and after.
            int lastAttack = attack;
            attack = MathUtils.getPetAttack(baseAttack, level);
            Printer.promptPetLevelUp(game, this, addedEnergy, lastAttack, attack);
            return true;
        } else {
            return false;
        }
    }

    public static void accept(GameActivity activity, Pet pet) {
    }

    public void open(GameActivity activity) {
        String dialogTitle = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_new_pet) + "</font>";
        String dialogMessage = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_the_egg_opened)
                + "</font> <font color=\"#00f0f0\">" + this.name + "</font><font color=\"#FFFFFF\"> "
                + activity.getString(R.string.text_has_born_take_care_of_it) + "</font>";
        // The pet instance goes along with the two HTML strings, so the dialog works on this exact
        // object.
        activity.getNavigator().openNewPetDialog(activity, dialogTitle, dialogMessage, this);
    }

    public int getAttack() {
        return attack;
    }

    /**
     * Grants at most one level per call, because any surplus beyond the requirement is dropped
     * when experience resets to 0. At level 100 nothing changes, and experience keeps accumulating
     * without a level-up.
     */
    private boolean checkExperience(int exp) {
        boolean leveledUp = false;
        if (exp >= Experience.getExpNeededByLevel(this.level)) {
            if (this.level < 100) {
                this.level++;
                experience = 0;
                leveledUp = true;
            }
        }
        return leveledUp;
    }

    public String getMonsterId() {
        return monsterId;
    }

    public void setMonsterId(String monsterId) {
        this.monsterId = monsterId;
    }

    public int getMaxEnergy() {
        return maxEnergy;
    }

    public void setMaxEnergy(int maxEnergy) {
        this.maxEnergy = maxEnergy;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public MonsterType getType() {
        return type;
    }

    public void setType(MonsterType type) {
        this.type = type;
    }

    public MonsterAlign getAlign() {
        return align;
    }

    public void setAlign(MonsterAlign align) {
        this.align = align;
    }

    public MonsterAttackType getAttackType() {
        return attackType;
    }

    public void setAttackType(MonsterAttackType attackType) {
        this.attackType = attackType;
    }

    public int getEnergy() {
        return energy;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public int getTotalExperience() {
        return totalExperience;
    }

    public void setTotalExperience(int totalExperience) {
        this.totalExperience = totalExperience;
    }

    public int getBaseAttack() {
        return baseAttack;
    }

    public void setBaseAttack(int baseAttack) {
        this.baseAttack = baseAttack;
    }

    public void increaseEnergy(int inc) {
        // Adds inc without capping at maxEnergy, so energy can exceed the ceiling or go negative.
        this.energy += inc;
    }
    public void restoreEnergy() {
        this.energy = this.maxEnergy;
    }

    public String getMonsterName() {
        return monsterName;
    }

    public void setMonsterName(String monsterName) {
        this.monsterName = monsterName;
    }

    @Override
    public int hashCode() {
        // Uses the same seven fields as equals, so equal pets hash alike. Type, alignment, attack
        // type, attack values and maxEnergy take no part in either method.
        return new HashCodeBuilder(17, 31). // two prime numbers
                        append(monsterId).
                append(name).
                append(monsterName).
                append(level).
                append(experience).
                append(totalExperience).
                append(energy).
                toHashCode();

    }

    @Override
    public boolean equals(Object obj) {
        // instanceof also rejects null, so null never equals a pet.
        if (!(obj instanceof Pet))
            return false;
        if (obj == this)
            return true;
        Pet rhs = (Pet) obj;
        return new EqualsBuilder().
                        append(monsterId, rhs.monsterId).
                append(name, rhs.name).
                append(monsterName, rhs.monsterName).
                append(level, rhs.level).
                append(experience, rhs.experience).
                append(totalExperience, rhs.totalExperience).
                append(energy, rhs.energy).
                isEquals();
    }

    @Override
    public String toString() {
        return "Pet{" +
                "monsterId='" + monsterId + '\'' +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", align=" + align +
                ", attackType=" + attackType +
                ", energy=" + energy +
                ", maxEnergy=" + maxEnergy +
                ", level=" + level +
                ", experience=" + experience +
                ", totalExperience=" + totalExperience +
                ", baseAttack=" + baseAttack +
                '}';
    }

}
