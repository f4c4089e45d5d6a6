/*
 * Builds a random combat skill: a random type is picked, a roll scaled by x and by the ore
 * multiplier picks one of four tiers, and the tier's factory sets id, name, power and a fixed use
 * count. Higher tiers have higher base power, a larger share of x in the random part, and fewer
 * uses (10, 6, 5, 4). Ids run 0 to 15 in the order fire, ice, poison, heal.
 */
package com.wellerex.randomadventureroguelike.game.skills;

import com.wellerex.randomadventureroguelike.game.enums.CombatSkillType;
import com.wellerex.randomadventureroguelike.game.enums.OreType;
import com.wellerex.randomadventureroguelike.game.utils.ItemUtils;

public class CombatSkillGenerator {
	public static CombatSkill generateRandomCombatSkill(int x, OreType type) {
		// The type is drawn independently of the roll, so tier odds are the same for every type.
		CombatSkillType cstype = CombatSkillType.randomCombatSkillType();
		int roll;
		
		// y multiplies the tier roll here and forms the ore term of each power formula below.
		int y = ItemUtils.getOreMultiplier(type);
		// roll is uniform in [0, x*y) after truncation, so an x*y of 3 or less only reaches the
		// first tier, and x=3, y=2 gives 0 to 5, never tier three or four.
		roll = (int)(Math.random() * x * y);
				
		switch (cstype) {
		case FIRE:
			return generateFire(x, y, roll);
		case HEAL:
			return generateHeal(x, y, roll);
		case ICE:
			return generateIce(x, y, roll);
		case POISON:
			return generatePoison(x, y, roll);
		}

		// Reached only for a type with no case above.
		return null;
	}

	private static CombatSkill generateHeal(int x, int y, int roll) {
		// Tier bounds shared by all four types: 0-2, 3-5, 6-10, 11 and up.
		if (roll <= 2) {
			return generateSmallHealCombatSkill(x, y);
		} else if (roll <= 5) {
			return generateHealCombatSkill(x, y);
		} else if (roll <= 10) {
			return generateGreatHealCombatSkill(x, y);
		} else {
			return generateFullHealCombatSkill(x, y);
		}
	}

	private static CombatSkill generatePoison(int x, int y, int roll) {
		if (roll <= 2) {
			return generatePoisonballCombatSkill(x, y);
		} else if (roll <= 5) {
			return generateContagionCombatSkill(x, y);
		} else if (roll <= 10) {
			return generateDeadTouchCombatSkill(x, y);
		} else {
			return generatePlagueCombatSkill(x, y);
		}
	}

	private static CombatSkill generateIce(int x, int y, int roll) {
		if (roll <= 2) {
			return generateIceballCombatSkill(x, y);
		} else if (roll <= 5) {
			return generateFreezeCombatSkill(x, y);
		} else if (roll <= 10) {
			return generateIceblitzCombatSkill(x, y);
		} else {
			return generateSnowStormCombatSkill(x, y);
		}
	}

	private static CombatSkill generateFire(int x, int y, int roll) {
		if (roll <= 2) {
			return generateFireballCombatSkill(x, y);
		} else if (roll <= 5) {
			return generateFlameCombatSkill(x, y);
		} else if (roll <= 10) {
			return generateBurnCombatSkill(x, y);
		} else {
			return generateMeteorCombatSkill(x, y);
		}
	}

	// ---------------------------------------------------------------------------------------
	// Fire
	// ---------------------------------------------------------------------------------------
	public static CombatSkill generateFireballCombatSkill(int x, int y) {
		// Power is (int)(rand*y + rand*(x/4 + 1)) / 2 + 10 with integer division; x=8, y=2 gives a
		// sum below 5, so 0 to 4, halved to 0 to 2, power 10 to 12. The +1 keeps the x term
		// nonzero when x is below 4.
		CombatSkill cs = new CombatSkill(0, "Fireball", CombatSkillType.FIRE, ((int)(Math.random() * y + Math.random() * ((x/4) + 1))/2 + 10));
		// Uses start full; getRechargeCost prices refills against this maximum.
		cs.setUsesLeft(10);
		cs.setMaxUsesLeft(10);
		return cs;
	}

	public static CombatSkill generateFlameCombatSkill(int x, int y) {
		// Same shape with x/3 and base 25; each higher tier uses a larger fraction of x.
		CombatSkill cs = new CombatSkill(1, "Flame", CombatSkillType.FIRE, ((int)(Math.random() * y + Math.random() * ((x/3) + 1))/2  + 25));
		cs.setUsesLeft(6);
		cs.setMaxUsesLeft(6);
		return cs;
	}

	public static CombatSkill generateBurnCombatSkill(int x, int y) {
		CombatSkill cs = new CombatSkill(2, "Burn", CombatSkillType.FIRE, ((int)(Math.random() * y + Math.random() * ((x/2) + 1))/2  + 35));
		cs.setUsesLeft(5);
		cs.setMaxUsesLeft(5);
		return cs;
	}

	public static CombatSkill generateMeteorCombatSkill(int x, int y) {
		// The top tier uses all of x with no +1, so an x of 0 leaves only the ore term.
		CombatSkill cs = new CombatSkill(3, "Meteor", CombatSkillType.FIRE, ((int)(Math.random() * y + Math.random() * x)/2  + 50));
		cs.setUsesLeft(4);
		cs.setMaxUsesLeft(4);
		return cs;
	}

	// ---------------------------------------------------------------------------------------
	// Ice
	// ---------------------------------------------------------------------------------------
	public static CombatSkill generateIceballCombatSkill(int x, int y) {
		// Ice mirrors fire's fractions and use counts, with bases 8, 20, 40 and 50.
		CombatSkill cs = new CombatSkill(4, "Iceball", CombatSkillType.ICE, ((int)(Math.random() * y + Math.random() * ((x/4) + 1))/2 + 8));
		cs.setUsesLeft(10);
		cs.setMaxUsesLeft(10);
		return cs;
	}

	public static CombatSkill generateFreezeCombatSkill(int x, int y) {
		CombatSkill cs = new CombatSkill(5, "Freeze", CombatSkillType.ICE, ((int)(Math.random() * y + Math.random() * ((x/3) + 1))/2 + 20));
		cs.setUsesLeft(6);
		cs.setMaxUsesLeft(6);
		return cs;
	}

	public static CombatSkill generateIceblitzCombatSkill(int x, int y) {
		CombatSkill cs = new CombatSkill(6, "Ice Blitz", CombatSkillType.ICE, ((int)(Math.random() * y + Math.random() * ((x/2) + 1))/2 + 40));
		cs.setUsesLeft(5);
		cs.setMaxUsesLeft(5);
		return cs;
	}

	public static CombatSkill generateSnowStormCombatSkill(int x, int y) {
		CombatSkill cs = new CombatSkill(7, "Snow Storm", CombatSkillType.ICE, ((int)(Math.random() * y + Math.random() * x)/2 + 50));
		cs.setUsesLeft(4);
		cs.setMaxUsesLeft(4);
		return cs;
	}

	// ---------------------------------------------------------------------------------------
	// Poison
	// ---------------------------------------------------------------------------------------
	public static CombatSkill generatePoisonballCombatSkill(int x, int y) {
		// Poison bases are 5, 22, 35 and 47.
		CombatSkill cs = new CombatSkill(8, "Poisonball", CombatSkillType.POISON, ((int)(Math.random() * y + Math.random() * ((x/4) + 1))/2 + 5));
		cs.setUsesLeft(10);
		cs.setMaxUsesLeft(10);
		return cs;
	}

	public static CombatSkill generateContagionCombatSkill(int x, int y) {
		CombatSkill cs = new CombatSkill(9, "Contagion", CombatSkillType.POISON, ((int)(Math.random() * y + Math.random() * ((x/3) + 1))/2  + 22));
		cs.setUsesLeft(6);
		cs.setMaxUsesLeft(6);
		return cs;
	}

	public static CombatSkill generateDeadTouchCombatSkill(int x, int y) {
		CombatSkill cs = new CombatSkill(10, "Dead Touch", CombatSkillType.POISON, ((int)(Math.random() * y + Math.random() * ((x/2) + 1))/2  + 35));
		cs.setUsesLeft(5);
		cs.setMaxUsesLeft(5);
		return cs;
	}

	public static CombatSkill generatePlagueCombatSkill(int x, int y) {
		CombatSkill cs = new CombatSkill(11, "Plague", CombatSkillType.POISON, ((int)(Math.random() * y + Math.random() * x)/2  + 47));
		cs.setUsesLeft(4);
		cs.setMaxUsesLeft(4);
		return cs;
	}

	// --------------------------------------------------------------------------------------------------
	// Heal
	// --------------------------------------------------------------------------------------------------
	public static CombatSkill generateSmallHealCombatSkill(int x, int y) {
		// For heal the power is the amount handed to player.heal when cast, with bases 10, 25, 50
		// and 100.
		CombatSkill cs = new CombatSkill(12, "Small Heal", CombatSkillType.HEAL, ((int)(Math.random() * y + Math.random() * ((x/4) + 1))/2 + 10));
		cs.setUsesLeft(10);
		cs.setMaxUsesLeft(10);
		return cs;
	}

	public static CombatSkill generateHealCombatSkill(int x, int y) {
		CombatSkill cs = new CombatSkill(13, "Heal", CombatSkillType.HEAL, ((int)(Math.random() * y + Math.random() * ((x/3) + 1))/2  + 25));
		cs.setUsesLeft(6);
		cs.setMaxUsesLeft(6);
		return cs;
	}

	public static CombatSkill generateGreatHealCombatSkill(int x, int y) {
		CombatSkill cs = new CombatSkill(14, "Great Heal", CombatSkillType.HEAL, ((int)(Math.random() * y + Math.random() * ((x/2) + 1))/2  + 50));
		cs.setUsesLeft(5);
		cs.setMaxUsesLeft(5);
		return cs;
	}

	public static CombatSkill generateFullHealCombatSkill(int x, int y) {
		// With x=10, y=1 the sum is below 11, so 0 to 10, halved to 0 to 5, giving 100 to 105.
		CombatSkill cs = new CombatSkill(15, "Full Heal", CombatSkillType.HEAL, ((int)(Math.random() * y + Math.random() * x)/2  + 100));
		cs.setUsesLeft(4);
		cs.setMaxUsesLeft(4);
		return cs;
	}
}
