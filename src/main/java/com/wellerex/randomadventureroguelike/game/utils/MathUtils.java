/*
 * Holds combat and economy formulas. Weapon and armour stats multiply level by a random ore margin
 * that is rerolled on every call, monster stats come from level and strength, and prices come from
 * a food's hunger fill. Most stat helpers return at least 1.
 */
package com.wellerex.randomadventureroguelike.game.utils;

import com.wellerex.randomadventureroguelike.game.enums.OreType;
import com.wellerex.randomadventureroguelike.game.enums.WeaponType;
import com.wellerex.randomadventureroguelike.game.generators.data.MonsterData;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Food;

import java.util.Random;

public class MathUtils {

	/**
	 * Sums times rolls of 1..type: (2,6) gives 2 to 12; times of 0 or less gives 0, and type must
	 * be positive, since nextInt rejects anything else.
	 */
	public static int rollDice(int times, int type) {
		int sum = 0;
		Random rnd = new Random();
		for (int i = 0; i < times; i++) {
			sum += rnd.nextInt(type) + 1;
		}
		return sum;
	}

	public static int getWeaponDamage(WeaponType weaponType, OreType oreType, int level) {
		if (weaponType == null || oreType == null || level <= 0) {
			return 1;
		}
		// Level 3 with an ore of level 2 has a margin of 0.7 up to 1.2, so 21 to 36 damage.
		int a = (int) (level * 10 * calculateOreMargin(oreType));
		if (a < 1) {
			return 1;
		}
		return a;
	}

	public static int getWeaponSpeed(WeaponType weaponType, OreType oreType, int level) {
		if (weaponType == null || oreType == null || level <= 0) {
			return 1;
		}
		int a = (int) (1.0f * level * calculateOreMargin(oreType));
		if (a < 1) {
			return 1;
		}
		return a;
	}

	public static int getArmorResistance(OreType oreType, int level) {
		int a = (int) (7.0f * level * calculateOreMargin(oreType));
		if (a < 1) {
			return 1;
		}
		return a;
	}

	public static int getArmorSpeed(OreType oreType, int level) {
		int a = (int) (8.0f * level * calculateOreMargin(oreType));
		if (a < 1) {
			return 1;
		}
		return a;
	}

	/**
	 * 0.5 + 0.1·ore level plus a random value below 0.5; the randomness means equal inputs can
	 * give different stats.
	 */
	private static float calculateOreMargin(OreType oreType) {
		return 0.5f + 0.1f * oreType.getLevel() + ((float) (Math.random() * 0.5f));
	}

	public static int getMonsterExperienceGiven(MonsterData monsterData, int monsterLevel) {
		// The cast applies before the ×3: multiplier 1.5 at level 4 gives (int)5.5 = 5, then 15.
		return (int) (monsterData.getExperienceMultiplier() + monsterLevel) * 3;
	}

	/**
	 * The difficulty factor is 2 only for a level difference of 5 to 9; the multiplier steps up at
	 * 25, 50, 75 and 95.
	 */
	public static int getMonsterAttack(int level, int diffLevel) {
		float diffFactor;
		if (diffLevel < 5) {
			diffFactor = 1.0f;
		} else if (diffLevel >= 5 && diffLevel < 10) {
			diffFactor = 2.0f;
		} else {
			diffFactor = 1.0f;
		}

		float mult;
		if (diffLevel < 25) {
			mult = 39.600002f;
		} else if (diffLevel < 50) {
			mult = 46.2f;
		} else if (diffLevel < 75) {
			mult = 49.5f;
		} else if (diffLevel < 95) {
			mult = 52.8f;
		} else {
			mult = 56.100002f;
		}

		// level/2 is integer division before rounding: level 10 with difference 3 gives
		// 39.6·(3+5+1) − 155 = 201.4, so 201.
		return (int) (mult * (diffLevel + Math.round(level / 2) + diffFactor) - 155);
	}

	public static int getFishSellPrice(Food fish) {
		double a = fish.getHungerFill();
		// Ranges from hungerFill up to just under twice it: 10 gives 10 to 19.
		return (int) (a + (Math.random() * a));
	}

	public static int getFoodBuyPrice(Item item) {
		// Any Item that is not a Food throws ClassCastException.
		Food food = (Food) item;
		double a = food.getHungerFill();
		return (int) (a + (Math.random() * a) + 1);
	}

	public static int getRandomAttack(int attack) {
		int att = (int) (0.75f * ((float) attack));
		// Keeps 75% of the attack and adds 1 plus a random 1 up to a quarter: attack 100 gives 77
		// to 101.
		return 1 + att + ((int) (Math.random() * (((float) attack) * 0.25f) + 1.0));
	}

	public static int getMonsterBaseDefense(int monsterStrength, int monsterLevel) {
		// Strength 5 at level 3 gives 2 + 5 + 54 = 61.
		return (int) ((1.0f) * ((float) (2 + monsterStrength + 18 * (monsterLevel))));
	}

	public static int getMonsterSpeed(int monsterBaseSpeed, int factorSpeed) {
		// Factor 2 with base 10 gives 2·20.53 = 41.06, so 41.
		return (int) (((float) factorSpeed) * ((float) monsterBaseSpeed + 10.53f));
	}

	public static int getPetAttack(int strength, int level) {
		// Like monster defense but with level + 1: strength 5 at level 0 gives 25.
		return (int) ((1.0f) * ((float) (2 + strength + 18 * (1 + level))));
	}
}
