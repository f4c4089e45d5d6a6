/*
 * Holds one combat skill's id, name, type, power value and remaining uses, and derives a recharge
 * price and an HTML-colored label from them.
 */
package com.wellerex.randomadventureroguelike.game.skills;

import com.wellerex.randomadventureroguelike.game.enums.CombatSkillType;
import com.wellerex.randomadventureroguelike.game.utils.ColorUtils;

import java.io.Serializable;

public class CombatSkill implements Serializable {
	private static final long serialVersionUID = 9093015152434780936L;

	private String name;
	private int damage;
	private int id;
	private int usesLeft;
	private int maxUsesLeft;
	private CombatSkillType type;

	/**
	 * usesLeft and maxUsesLeft stay 0 until set; the generator sets both to the same starting
	 * count.
	 */
	public CombatSkill(int id, String name, CombatSkillType type, int damage) {
		this.id = id;
		this.name = name;
		this.damage = damage;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getDamage() {
		return damage;
	}

	public void setDamage(int damage) {
		this.damage = damage;
	}

	public CombatSkillType getType() {
		return type;
	}

	public void setType(CombatSkillType type) {
		this.type = type;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void decreaseUsesLeft() {
		// No lower bound is applied.
		this.usesLeft--;
	}

	public int getUsesLeft() {
		return usesLeft;
	}

	public void setUsesLeft(int usesLeft) {
		this.usesLeft = usesLeft;
	}

	public int getMaxUsesLeft() {
		return this.maxUsesLeft;
	}

	public void setMaxUsesLeft(int maxUsesLeft) {
		this.maxUsesLeft = maxUsesLeft;
	}
	
	public int getRechargeCost() {
		// 150 per spent use: a maximum of 6 with 2 left costs 600; a usesLeft above the maximum
		// gives a negative cost.
		return (maxUsesLeft - usesLeft) * 150;
	}

	@Override
	public String toString() {
		// The type color opens a font tag that the tag after the name closes, followed by the uses
		// count in brackets.
		return ColorUtils.getCombatSkillColorByType(this.type) + this.name + "</font><font color=\"#FFFFFF\"> [</font>" + "<font color=\"#00f0f0\">" + this.usesLeft + "</font>" + "<font color=\"#FFFFFF\">]</font>";
	}

}
