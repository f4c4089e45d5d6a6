/*
 * Defines a fixed table of sixteen ring spells as six private parallel arrays, where the same
 * index in every array describes one spell: name, description, effect text, CombatSkillType,
 * damage and refresh time. Public static getters hand out each array, so callers must read them
 * with one shared index to keep a spell's data together.
 */
package com.wellerex.randomadventureroguelike.game.general.constants;

import com.wellerex.randomadventureroguelike.game.enums.CombatSkillType;

public class Ringspells
{
	/**
	 * Indices 0-3 are fire, 4-7 ice, 8-11 poison and 12-15 heal, matching SPELLS_TYPES; reordering
	 * one array without the others mismatches every later spell.
	 */
	private static final String[] SPELLS_NAMES =
	{ "Fireball", "Flame", "Burn", "Meteor", "Iceball", "Ice Blitz", "Freeze", "Snow Storm", "Poisonball", "Contagion", "Dead Touch",
		"Plague", "Small Heal", "Heal", "Great Heal", "Full Heal" };

	private static final String[] SPELLS_DESCRIPTIONS =
	{ "Casts a ball of fire to the enemy.", "Throws a heavy fire flame to the enemy.", "Burns with powerfull fire the enemy.",
		"A meteor falls from the sky making a big impact to the enemy.", "Casts a ball of ice to the enemy.",
		"Casts a rain of ice over the enemy.", "Fills the enemy of ice.", "Makes the enemy receive the damage of a powerful snow storm.",
		"Casts a ball of poison to the enemy.", "Makes the enemy be contagied a desease.", "Makes as much damage as if death itself touched the enemy.",
		"Casts a powerful plague to the enemy.", "Heals the caster a little.", "Heals the caster.", "Heals a lot the caster.",
		"Heals completely the caster." };

	/**
	 * Effect texts repeat per group of four, so they follow the type rather than the individual
	 * spell.
	 */
	private static final String[] SPELLS_EFFECTS_DESCRIPTIONS =
	{ "May burn the enemy.", "May burn the enemy.", "May burn the enemy.", "May burn the enemy.", "May freeze the enemy.",
		"May freeze the enemy.", "May freeze the enemy.", "May freeze the enemy.", "May poison the enemy.", "May poison the enemy.",
		"May poison the enemy.", "May poison the enemy.", "Heals the caster.", "Heals the caster.", "Heals the caster.", "Heals the caster." };

	private static final CombatSkillType[] SPELLS_TYPES =
	{ CombatSkillType.FIRE, CombatSkillType.FIRE, CombatSkillType.FIRE, CombatSkillType.FIRE, CombatSkillType.ICE, CombatSkillType.ICE,
		CombatSkillType.ICE, CombatSkillType.ICE, CombatSkillType.POISON, CombatSkillType.POISON, CombatSkillType.POISON,
		CombatSkillType.POISON, CombatSkillType.HEAL, CombatSkillType.HEAL, CombatSkillType.HEAL, CombatSkillType.HEAL };

	/**
	 * For example, index 5 gives "Ice Blitz", type ICE, damage 40 and refresh time 5. Within the
	 * ice group the values do not rise steadily (8, 40, 20, 50), unlike fire's 10, 25, 35, 50.
	 */
	private static final int[] SPELLS_DAMAGE =
	{ 10, 25, 35, 50, 8, 40, 20, 50, 5, 22, 35, 47, 10, 25, 50, 100 };

	/**
	 * Each group of four repeats 10, 6, 5, 4, so the last spell of every type has the lowest value
	 * here.
	 */
	private static final int[] SPELLS_REFRESHTIME =
	{ 10, 6, 5, 4, 10, 5, 6, 4, 10, 6, 5, 4, 10, 6, 5, 4 };

	/**
	 * Returns the stored array itself, not a copy, as do the other getters, so a write into the
	 * result changes the table for all callers.
	 */
	public static String[] getSpellsNames()
	{
		return SPELLS_NAMES;
	}

	public static String[] getSpellsDescriptions()
	{
		return SPELLS_DESCRIPTIONS;
	}

	public static String[] getSpellsEffectsDescriptions()
	{
		return SPELLS_EFFECTS_DESCRIPTIONS;
	}

	public static CombatSkillType[] getSpellsTypes()
	{
		return SPELLS_TYPES;
	}

	public static int[] getSpellsDamage()
	{
		return SPELLS_DAMAGE;
	}

	public static int[] getSpellsRefreshtime()
	{
		return SPELLS_REFRESHTIME;
	}

}
