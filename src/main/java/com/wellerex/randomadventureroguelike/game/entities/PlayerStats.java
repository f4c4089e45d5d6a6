/*
 * Holds the player's numeric state: level, health, mana, experience, gold, hunger, base combat
 * values, counters, status flags and timed stat bonuses, each with a plain getter and setter. The
 * increase methods add a signed amount with no bounds. Besides Java serialization, the class can
 * be written to and rebuilt from an Android Parcel. There, writeToParcel and the Parcel
 * constructor must visit the fields in exactly the same order.
 */
package com.wellerex.randomadventureroguelike.game.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PlayerStats implements Serializable, Parcelable {

    /**
     * A new player starts at level 1 with 100 health and 100 mana, no experience, gold or hunger,
     * and 2 in each base stat.
     */
    private int level = 1;
    private int health = 100;
    private int mana = 100;
    private int experience = 0;
    private int totalExperience = 0;
    /**
     * Gold is a long and travels as a long in the parcel, unlike the int counters around it.
     */
    private long gold = 0;
    private int hunger = 0;

    private int baseAttack = 2;
    private int baseDefense = 2;
    private int baseSpeed = 2;

    /**
     * invisibleTurns holds a turn count, and nothing in this class counts it down.
     */
    private int invisibleTurns = 0;
    private boolean senseDangerActive = false;

    private int monstersKilled;
    private int questsCompleted;

    private boolean poisoned;

    /**
     * Each timed bonus is a pair: the amount added to the stat and the turns it has left. This
     * class only stores these values and never decrements the turn counts.
     */
    private int temporaryDefenseIncrease;
    private int temporaryDefenseTurnsLeft;
    private int temporarySpeedIncrease;
    private int temporarySpeedTurnsLeft;
    private int temporaryAttackIncrease;
    private int temporaryAttackTurnsLeft;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getHealth() {
        return health;
    }

    public void setHealth(int health) {
        this.health = health;
    }

    public int getMana() {
        return mana;
    }

    public void setMana(int mana) {
        this.mana = mana;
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

    public long getGold() {
        return gold;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }

    public int getHunger() {
        return hunger;
    }

    public void setHunger(int hunger) {
        this.hunger = hunger;
    }

    public int getBaseAttack() {
        return baseAttack;
    }

    public void setBaseAttack(int baseAttack) {
        this.baseAttack = baseAttack;
    }

    public int getBaseDefense() {
        return baseDefense;
    }

    public void setBaseDefense(int baseDefense) {
        this.baseDefense = baseDefense;
    }

    public int getBaseSpeed() {
        return baseSpeed;
    }

    public void setBaseSpeed(int baseSpeed) {
        this.baseSpeed = baseSpeed;
    }

    public int getMonstersKilled() {
        return monstersKilled;
    }

    public void setMonstersKilled(int monstersKilled) {
        this.monstersKilled = monstersKilled;
    }

    public int getQuestsCompleted() {
        return questsCompleted;
    }

    public void setQuestsCompleted(int questsCompleted) {
        this.questsCompleted = questsCompleted;
    }

    public int getInvisibleTurns() {
        return invisibleTurns;
    }

    public void setInvisibleTurns(int invisibleTurns) {
        this.invisibleTurns = invisibleTurns;
    }

    public boolean isSenseDangerActive() {
        return senseDangerActive;
    }

    public void setSenseDangerActive(boolean senseDangerActive) {
        this.senseDangerActive = senseDangerActive;
    }

    public boolean isPoisoned() {
        return poisoned;
    }

    public void setPoisoned(boolean poisoned) {
        this.poisoned = poisoned;
    }

    public int getTemporaryDefenseIncrease() {
        return temporaryDefenseIncrease;
    }

    public void setTemporaryDefenseIncrease(int temporaryDefenseIncrease) {
        this.temporaryDefenseIncrease = temporaryDefenseIncrease;
    }

    public int getTemporaryDefenseTurnsLeft() {
        return temporaryDefenseTurnsLeft;
    }

    public void setTemporaryDefenseTurnsLeft(int temporaryDefenseTurnsLeft) {
        this.temporaryDefenseTurnsLeft = temporaryDefenseTurnsLeft;
    }

    public int getTemporarySpeedIncrease() {
        return temporarySpeedIncrease;
    }

    public void setTemporarySpeedIncrease(int temporarySpeedIncrease) {
        this.temporarySpeedIncrease = temporarySpeedIncrease;
    }

    public int getTemporarySpeedTurnsLeft() {
        return temporarySpeedTurnsLeft;
    }

    public void setTemporarySpeedTurnsLeft(int temporarySpeedTurnsLeft) {
        this.temporarySpeedTurnsLeft = temporarySpeedTurnsLeft;
    }

    public int getTemporaryAttackIncrease() {
        return temporaryAttackIncrease;
    }

    public void setTemporaryAttackIncrease(int temporaryAttackIncrease) {
        this.temporaryAttackIncrease = temporaryAttackIncrease;
    }

    public int getTemporaryAttackTurnsLeft() {
        return temporaryAttackTurnsLeft;
    }

    public void setTemporaryAttackTurnsLeft(int temporaryAttackTurnsLeft) {
        this.temporaryAttackTurnsLeft = temporaryAttackTurnsLeft;
    }

    /**
     * Adds inc as given with no upper or lower bound, so a negative inc lowers health, which can
     * fall below zero. The other increase methods behave the same way on their fields.
     */
    public void increaseHealth(int inc) {
        this.health += inc;
    }

    public void increaseMana(int inc) {
        this.mana += inc;
    }

    public void increaseExperience(int inc) {
        this.experience += inc;
    }

    public void increaseTotalExperience(int inc) {
        this.totalExperience += inc;
    }

    public void increaseGold(long inc) {
        this.gold += inc;
    }

    public void increaseBaseAttack(int inc) {
        this.baseAttack += inc;
    }

    public void increaseBaseDefense(int inc) {
        this.baseDefense += inc;
    }

    public void increaseBaseSpeed(int inc) {
        this.baseSpeed += inc;
    }

    public void increaseQuestsCompleted(int inc) {
        this.questsCompleted += inc;
    }

    /**
     * The no-argument constructor keeps every field default declared above.
     */
    public PlayerStats() {
    }


    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores values without field names, so each value is matched to a field purely
        // by position. Inserting or moving a field in only one of the two methods shifts every
        // later value into the wrong field.
        dest.writeInt(this.level);
        dest.writeInt(this.health);
        dest.writeInt(this.mana);
        dest.writeInt(this.experience);
        dest.writeInt(this.totalExperience);
        dest.writeLong(this.gold);
        dest.writeInt(this.hunger);
        dest.writeInt(this.baseAttack);
        dest.writeInt(this.baseDefense);
        dest.writeInt(this.baseSpeed);
        dest.writeInt(this.monstersKilled);
        dest.writeInt(this.questsCompleted);
        dest.writeInt(this.invisibleTurns);
        // Booleans go out as a byte, 1 for true and 0 for false. Reading treats any nonzero byte
        // as true.
        dest.writeByte(this.senseDangerActive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.poisoned ? (byte) 1 : (byte) 0);
        dest.writeInt(this.temporaryDefenseIncrease);
        dest.writeInt(this.temporaryDefenseTurnsLeft);
        dest.writeInt(this.temporarySpeedIncrease);
        dest.writeInt(this.temporarySpeedTurnsLeft);
        dest.writeInt(this.temporaryAttackIncrease);
        dest.writeInt(this.temporaryAttackTurnsLeft);
    }

    /**
     * Reads the values in the order writeToParcel wrote them: five ints, gold as a long, eight
     * more ints, the two flag bytes, and then the six timed-bonus ints.
     */
    protected PlayerStats(Parcel in) {
        this.level = in.readInt();
        this.health = in.readInt();
        this.mana = in.readInt();
        this.experience = in.readInt();
        this.totalExperience = in.readInt();
        this.gold = in.readLong();
        this.hunger = in.readInt();
        this.baseAttack = in.readInt();
        this.baseDefense = in.readInt();
        this.baseSpeed = in.readInt();
        this.monstersKilled = in.readInt();
        this.questsCompleted = in.readInt();
        this.invisibleTurns = in.readInt();
        this.senseDangerActive = in.readByte() != 0;
        this.poisoned = in.readByte() != 0;
        this.temporaryDefenseIncrease = in.readInt();
        this.temporaryDefenseTurnsLeft = in.readInt();
        this.temporarySpeedIncrease = in.readInt();
        this.temporarySpeedTurnsLeft = in.readInt();
        this.temporaryAttackIncrease = in.readInt();
        this.temporaryAttackTurnsLeft = in.readInt();
    }

    /**
     * Android's Parcel machinery looks up this static CREATOR to rebuild instances.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an empty
     * typed array.
     */
    public static final Parcelable.Creator<PlayerStats> CREATOR = new Parcelable.Creator<PlayerStats>() {
        @Override
        public PlayerStats createFromParcel(Parcel source) {
            return new PlayerStats(source);
        }

        @Override
        public PlayerStats[] newArray(int size) {
            return new PlayerStats[size];
        }
    };
}
