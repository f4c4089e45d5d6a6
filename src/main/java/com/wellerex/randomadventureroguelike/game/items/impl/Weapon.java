/*
 * Models a weapon item whose damage, speed, name, color and prices come from a weapon type, an ore
 * type and a level. The public constructor first fills in a missing type or ore, then sets name,
 * color, stats and quality, and sets prices last, because each step reads fields set by the steps
 * before it. The copy constructor copies every stat field from another weapon, and getEmptyWeapon
 * builds a zero-damage placeholder of type NONE. getItemInfo and toString render the stats as HTML
 * font markup, and toString returns an empty string for the placeholder.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.OreType;
import com.wellerex.randomadventureroguelike.game.enums.WeaponEffect;
import com.wellerex.randomadventureroguelike.game.enums.WeaponType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.utils.ColorUtils;
import com.wellerex.randomadventureroguelike.game.utils.ItemUtils;
import com.wellerex.randomadventureroguelike.game.utils.MathUtils;

import java.io.Serializable;

public class Weapon extends Item implements Serializable {

    private static final String TAG = "Weapon";
    private int damage;
    /**
     * NONE marks the empty placeholder; toString checks it so that nothing is rendered.
     */
    private WeaponType weaponType;
    private int speed;
    /**
     * Shown in square brackets by getItemInfo and toString; the public constructor passes the same
     * level to the damage and speed formulas.
     */
    private int level;
    private OreType oreType;
    /**
     * May be null, meaning no effect; getItemInfo and toString then leave out the effect part.
     */
    private WeaponEffect weaponEffect;

    /**
     * Private, so within this class only getEmptyWeapon calls it; the light red tag is set only
     * for real types, so this constructor sets no color on a NONE weapon.
     */
    private Weapon(WeaponType weaponType, String name) {
        super(ItemType.WEAPON, name);
        this.weaponType = weaponType;
        if (!weaponType.equals(WeaponType.NONE)) {
            this.setColor("<font color=\"#FFAAAA\">");
        }
    }

    /**
     * Placeholder for an empty weapon slot: type NONE, name "None" and damage 0, while speed and
     * level keep the int default of 0 and ore and effect stay null.
     */
    public static Weapon getEmptyWeapon() {
        Weapon w = new Weapon(WeaponType.NONE, "None");
        w.setDamage(0);
        return w;
    }

    /**
     * Copy constructor; item must really be a Weapon or the cast throws ClassCastException. Ore
     * type and weapon effect are copied as well.
     */
    public Weapon(Item item) {
        super(item);
        Weapon w = (Weapon) item;
        this.weaponType = w.getWeaponType();
        this.damage = w.getDamage();
        this.setColor(w.getColor());
        this.speed = w.getSpeed();
        this.level = w.getLevel();
        this.oreType = w.getOreType();
        this.weaponEffect = w.getWeaponEffect();
    }

    /**
     * Either weaponType or oreType may be null: a random weapon type is then picked, and the ore
     * is chosen from the level.
     */
    public Weapon(Context ctx, int level, OreType oreType, WeaponType weaponType) {
        super(ItemType.WEAPON, "");

        initWeaponType(weaponType);
        initOreType(level, oreType);
        this.setLevel(level);

        // Name and color must come after the init calls because they read the resolved fields, not
        // the arguments that may be null.
        setName(ItemUtils.getWeaponName(ctx, this.weaponType, this.oreType));
        this.setColor(ColorUtils.getOreColor(this.oreType));

        int weaponDamage = MathUtils.getWeaponDamage(this.weaponType, this.oreType, level);
        int weaponSpeed = MathUtils.getWeaponSpeed(this.weaponType, this.oreType, level);

        this.setDamage(weaponDamage);
        this.setSpeed(weaponSpeed);

        this.setQuality(this.calculateQuality());
        // Prices are set last because calculateAndSetPrice reads damage and speed; calling it
        // before setDamage and setSpeed would price the weapon at 0.
        this.calculateAndSetPrice();
    }

    private void initOreType(int level, OreType oreType) {
        this.oreType = oreType;
        if (oreType == null) {
            this.oreType = OreType.getOreTypeByLevel(level);
        }
    }

    private void initWeaponType(WeaponType weaponType) {
        this.weaponType = weaponType;
        if (weaponType == null) {
            this.weaponType = WeaponType.randomWeaponType();
        }
    }

    @Override
    public void calculateAndSetPrice() {
        // Buy price is 25 gold per point of damage plus speed, and sell is a quarter of that with
        // integer division; e.g. damage 10 and speed 3 give buy 325 and sell 81.
        this.setBuyPrice((this.getDamage() + this.getSpeed()) * 25);
        this.setSellPrice(this.getBuyPrice() / 4);
    }

    @Override
    public String getItemInfo(GameActivity ga) {
        String ret = ga.getString(R.string.text_item_info_weapon) + "<br/><br/>"
                + "<font color=\"#FFFFFF\">" + ga.getString(R.string.text_attack_caps) + ": </font>" + "<font color=\"#ff1a1a\">" + this.getDamage() + "</font> "
                + "<font color=\"#FFFFFF\">" + ga.getString(R.string.text_speed_caps) + ": </font>" + "<font color=\"#00e6e6\">" + this.getSpeed() + "</font>"
                + "<font color=\"#FFFFFF\"> [</font><font color=\"#00ff00\">" + this.getLevel() + "</font><font color=\"#FFFFFF\">]</font>";
        if (this.getWeaponEffect() != null) {
            ret += "<font color=\"#FFFFFF\"> (</font>" + this.getWeaponEffect().toString(ga) + "<font color=\"#FFFFFF\"> - </font>" + "<font color=\"#00f0f0\">" + this.getWeaponEffect().getTurns() + "</font><font color=\"#FFFFFF\">)</font>";
        }
        return ret;
    }

    @Override
    public String toString(GameActivity ga) {
        String ret = "";

        // The empty placeholder renders as an empty string, so an empty slot shows no text.
        if (this.weaponType.equals(WeaponType.NONE)) {
            return ret;
        }

        ret += "<font color=\"#FFFFFF\">[</font><font color=\"#00f0f0\">" + level + "</font><font color=\"#FFFFFF\">] </font>";

        if (this.weaponEffect != null) {
            ret += this.weaponEffect.toString(ga) + " ";
        }

        // getColor supplies an opening font tag, closed right after the name; damage follows in
        // red and speed in cyan.
        ret += this.getColor()
                + this.getName() + "</font>"
                + "<font color=\"#FFFFFF\"> (</font>"
                + "<font color=\"#ff1a1a\">" + this.getDamage() + "</font>"
                + "<font color=\"#FFFFFF\">, </font>"
                + "<font color=\"#00e6e6\">" + this.getSpeed() + "</font>"
                + "<font color=\"#FFFFFF\">)</font>";
        return ret;
    }

    @Override
    public String toString() {
        // Passes a null activity; of all the parts, only the effect text receives it.
        return toString(null);
    }

    public int getDamage() {
        return damage;
    }

    public void setDamage(int damage) {
        this.damage = damage;
    }

    public WeaponType getWeaponType() {
        return weaponType;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setWeaponType(WeaponType weaponType) {
        this.weaponType = weaponType;
    }

    public OreType getOreType() {
        return oreType;
    }

    public void setOreType(OreType oreType) {
        this.oreType = oreType;
    }

    public void setWeaponEffect(WeaponEffect effect) {
        this.weaponEffect = effect;
    }

    public WeaponEffect getWeaponEffect() {
        return this.weaponEffect;
    }

    @Override
    public float calculateQuality() {
        // Every weapon reports the same fixed quality of 0.5, whatever its stats.
        return 0.5f;
    }
}
