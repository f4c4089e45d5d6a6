/*
 * Models a piece of armor with resistance, speed, level, ore and armor type, and for rings an
 * attached combat skill. The main constructor resolves a missing armor or ore type to a random or
 * level-based one, derives name, color and stats from those resolved values, and then derives the
 * price from the stats. getItemInfo and the two toString methods render the item as HTML
 * font-tagged strings for display, adding a combat skill section and a uses counter when a skill
 * or ring is present. A NONE-typed placeholder from getEmptyArmor stands for an empty slot and
 * renders as an empty string.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import android.app.Activity;
import android.content.Context;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ArmorType;
import com.wellerex.randomadventureroguelike.game.enums.CombatSkillType;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.OreType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.skills.CombatSkill;
import com.wellerex.randomadventureroguelike.game.skills.CombatSkillGenerator;
import com.wellerex.randomadventureroguelike.game.utils.ColorUtils;
import com.wellerex.randomadventureroguelike.game.utils.MathUtils;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

import java.io.Serializable;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Armor extends Item implements Serializable {

    /**
     * Set from RandomUtils.getRandomThousand() for the empty placeholder and carried over by the
     * copy constructor.
     */
    private int id;

    private ArmorType armorType;
    private OreType oreType;
    private int resistance;
    private int speed;
    private int level;
    /**
     * Assigned at construction only for rings, but getItemInfo shows the skill section whenever it
     * is non-null, whatever the armor type.
     */
    private CombatSkill combatSkill;

    /**
     * Kept only through its getter and setter; nothing in this class reads it.
     */
    private boolean gemUpgraded = false;

    /**
     * Order matters here. Both init calls must run first, because every later step reads
     * this.armorType and this.oreType, which may differ from null parameters passed in. Resistance
     * and speed must be set before calculateAndSetPrice, since the price is derived from them.
     */
    public Armor(Context c, int level, OreType oreType, ArmorType armorType) {
        super(ItemType.ARMOR, "");

        initArmorType(armorType);
        initOreType(level, oreType);

        setName(RandomUtils.getRandomArmorName(c, this.armorType, this.oreType));
        setColor(ColorUtils.getOreColor(this.oreType));
        setLevel(level);

        setResistance(MathUtils.getArmorResistance(this.oreType, level));
        setSpeed(MathUtils.getArmorSpeed(this.oreType, level));

        // Rings also get a random combat skill and a new name, which overwrites the name set
        // above.
        if (isRing(this.armorType)) {
            initRing(level, this.oreType);
        }

        calculateAndSetPrice();
        // Quality is the same fixed value for every armor; see calculateQuality.
        setQuality(calculateQuality());
    }

    /**
     * Builds the empty-slot placeholder. Level, resistance, speed and ore stay at their defaults
     * of 0 and null, and no price is computed.
     */
    private Armor(ArmorType armorType, String name) {
        super(ItemType.ARMOR, name);

        this.armorType = armorType;
        setColor("<font color=\"#00f0f0\">");
        id = RandomUtils.getRandomThousand();
    }

    /**
     * Copies type, stats, color, skill, id and level from another Armor; the cast throws
     * ClassCastException if the item is not an Armor. The combat skill object is shared by
     * reference, so uses spent through one copy are seen by the other.
     */
    public Armor(Item clone) {
        super(clone);
        Armor c = (Armor) clone;

        armorType = c.getArmorType();
        resistance = c.getResistance();
        speed = c.getSpeed();
        setColor(c.getColor());
        combatSkill = c.getCombatSkill();


        id = c.getId();

        level = c.getLevel();
    }

    /**
     * Returns a new placeholder on each call; toString(GameActivity) renders it as an empty string
     * because its type is NONE.
     */
    public static Armor getEmptyArmor() {
        return new Armor(ArmorType.NONE, "None");
    }

    /**
     * Runs after the ore type is resolved, so the skill generator never receives a null ore that a
     * caller may have passed.
     */
    private void initRing(int level, OreType oreType) {
        setCombatSkill(CombatSkillGenerator.generateRandomCombatSkill(level, oreType));
        setName(getNormalName());
    }

    private static boolean isRing(ArmorType armorType) {
        return armorType.equals(ArmorType.RING);
    }

    /**
     * A null ore falls back to the ore matched to the level, so callers can pass null to let the
     * level decide.
     */
    private void initOreType(int level, OreType oreType) {
        this.oreType = oreType;
        if (oreType == null) {
            this.oreType = OreType.getOreTypeByLevel(level);
        }
    }

    /**
     * A null armor type is replaced by a random one.
     */
    private void initArmorType(ArmorType armorType) {
        this.armorType = armorType;
        if (armorType == null) {
            this.armorType = ArmorType.randomArmorType();
        }
    }

    @Override
    public void calculateAndSetPrice() {
        this.setBuyPrice((this.getResistance() + this.getSpeed()) * 20);
        this.setSellPrice(this.getBuyPrice() / 5);
    }

    @Override
    public String getItemInfo(GameActivity gameActivity) {
        String armorDescription = getArmorType().getText(gameActivity) + " <font color=\"#FFFFFF\">"
                + gameActivity.getString(R.string.text_type_of_armor)
                + "</font><br/><br/><font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_defense).toUpperCase() + ": </font><font color=\"#f523f5\">"
                + this.getResistance() + "</font><font color=\"#FFFFFF\"> "
                + gameActivity.getString(R.string.text_speed).toUpperCase() + ": </font><font color=\"#00e6e6\">"
                + this.getSpeed()
                + "</font>";

        if (this.getCombatSkill() != null) {
            armorDescription = caseRing(gameActivity, armorDescription);
        }

        armorDescription += "<font color=\"#FFFFFF\"> [</font><font color=\"#00ff00\">"
                + this.getLevel() + "</font><font color=\"#FFFFFF\">]</font>";

        return armorDescription;
    }

    /**
     * Appends the skill block to s and returns it. The block shows the skill name in its type
     * color, then a heal amount for HEAL skills or a damage amount for all others. For FIRE, ICE
     * and POISON it adds one more line naming the status the skill can inflict; other damaging
     * types get only the damage line.
     */
    private String caseRing(Activity context, String s) {
        String combatDescription = ColorUtils.getCombatSkillColorByType(this.getCombatSkill().getType())
                + this.getCombatSkill().getName() + "</font><br/>";

        if (this.getCombatSkill().getType().equals(CombatSkillType.HEAL)) {
            combatDescription += "<font color=\"#FFFFFF\">"
                    + context.getString(R.string.text_heals)
                    + " </font><font color=\"#11ff22\">"
                    + this.getCombatSkill().getDamage()
                    + "</font><br/>";
        } else {
            combatDescription += "<font color=\"#FFFFFF\">"
                    + context.getString(R.string.text_damage_twodots)
                    + " </font><font color=\"#ff1a1a\">"
                    + this.getCombatSkill().getDamage()
                    + "</font><br/>";

            if (this.getCombatSkill().getType().equals(CombatSkillType.FIRE)) {
                combatDescription += "<font color=\"#FFFFFF\">"
                        + context.getString(R.string.text_it_can)
                        + " </font><font color=\"#ff0000\">"
                        + context.getString(R.string.text_burn)
                        + "</font><font color=\"#FFFFFF\"> "
                        + context.getString(R.string.text_the_enemy)
                        + "</font><br/>";
            } else if (this.getCombatSkill().getType().equals(CombatSkillType.ICE)) {
                combatDescription += "<font color=\"#FFFFFF\">"
                        + context.getString(R.string.text_it_can)
                        + " </font><font color=\"#74BBFB\">"
                        + context.getString(R.string.text_freeze)
                        + "</font><font color=\"#FFFFFF\"> "
                        + context.getString(R.string.text_the_enemy)
                        + "</font><br/>";
            } else if (this.getCombatSkill().getType().equals(CombatSkillType.POISON)) {
                combatDescription += "<font color=\"#FFFFFF\">"
                        + context.getString(R.string.text_it_can)
                        + " </font><font color=\"#f000f0\">"
                        + context.getString(R.string.text_poison)
                        + "</font><font color=\"#FFFFFF\"> "
                        + context.getString(R.string.text_the_enemy)
                        + "</font><br/>";
            }
        }

        s += "<br/><br/><font color=\"#FFFFFF\">*"
                + context.getString(R.string.text_combat_skill) + ": </font>"
                + combatDescription + "</font>";
        return s;
    }

    @Override
    public String toString(final GameActivity gameActivity) {
        if (this.armorType.equals(ArmorType.NONE)) {
            return "";
        }

        if (isRing(this)) {
            String skillColor = "";

            if (this.combatSkill != null) {
                skillColor = ColorUtils
                        .getCombatSkillColorByType(this.combatSkill.getType())
                        + "*</font>";
            }

            return "<font color=\"#FFFFFF\">"
                    + "[</font><font color=\"#00f0f0\">" + this.level
                    + "</font><font color=\"#FFFFFF\">] </font>"
                    + skillColor
                    + this.getColor()
                    + this.getName()
                    + "</font><font color=\"#FFFFFF\"> ("
                    + "</font><font color=\"#f523f5\">"
                    + this.getResistance()
                    + "</font><font color=\"#FFFFFF\">, "
                    + "</font><font color=\"#00e6e6\">" + this.getSpeed()
                    + "</font><font color=\"#FFFFFF\">) [</font><font color=\"#00f0f0\">"
                    + this.combatSkill.getUsesLeft()
                    + "</font><font color=\"#FFFFFF\">/</font><font color=\"#00f0f0\">"
                    + this.combatSkill.getMaxUsesLeft()
                    + "</font><font color=\"#FFFFFF\">]</font>";
        } else {
            return "<font color=\"#FFFFFF\">"
                    + "[</font><font color=\"#00f0f0\">" + this.level
                    + "</font><font color=\"#FFFFFF\">] </font>"
                    + this.getColor()
                    + this.getName()
                    + "</font><font color=\"#FFFFFF\"> ("
                    + "</font><font color=\"#f523f5\">"
                    + this.getResistance()
                    + "</font><font color=\"#FFFFFF\">, "
                    + "</font><font color=\"#00e6e6\">" + this.getSpeed()
                    + "</font><font color=\"#FFFFFF\">)</font>";
        }

    }

    @Override
    public String toString() {
        return this.toString(null);
    }

    public ArmorType getArmorType() {
        return armorType;
    }

    public void setArmorType(ArmorType armorType) {
        this.armorType = armorType;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public CombatSkill getCombatSkill() {
        return combatSkill;
    }

    public void setCombatSkill(CombatSkill combatSkill) {
        this.combatSkill = combatSkill;
    }

    /**
     * Public form of the type check used by toString. It calls getArmorType on the argument, so
     * the armor must not be null.
     */
    public static boolean isRing(Armor armor) {
        return isRing(armor.getArmorType());
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(this.armorType).append(getName())
                .append(this.getResistance()).append(this.getSpeed())
                .append(this.getSellPrice()).hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Armor) {
            Armor at = (Armor) other;

            if (this.getName().equals(at.getName())
                    && this.getResistance() == at.getResistance()
                    && this.getSpeed() == at.getSpeed()
                    && this.getSellPrice() == at.getSellPrice()) {
                return true;
            }
        }

        return false;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isGemUpgraded() {
        return gemUpgraded;
    }

    public void setGemUpgraded(boolean gemUpgraded) {
        this.gemUpgraded = gemUpgraded;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getResistance() {
        return resistance;
    }

    public void setResistance(int resistance) {
        this.resistance = resistance;
    }

    public OreType getOreType() {
        return oreType;
    }

    public void setOreType(OreType oreType) {
        this.oreType = oreType;
    }

    @Override
    public float calculateQuality() {
        return 0.5f;
    }
}
