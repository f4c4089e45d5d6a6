/*
 * Supplies item prices, stat multipliers and coloured display names. Fixed prices and multipliers
 * come from switch tables keyed by tool, weapon or ore type, while trade-good prices are drawn
 * fresh on each call from RandomUtils or Math.random, so repeated calls for the same item usually
 * differ.
 */
package com.wellerex.randomadventureroguelike.game.utils;

import android.content.Context;

import com.wellerex.randomadventureroguelike.game.enums.OreType;
import com.wellerex.randomadventureroguelike.game.enums.ToolType;
import com.wellerex.randomadventureroguelike.game.enums.WeaponType;
import com.wellerex.randomadventureroguelike.game.general.constants.Fishes;
import com.wellerex.randomadventureroguelike.game.skills.CombatSkill;

public class ItemUtils {

	/**
	 * The ore part is wrapped in the ore's colour tag and the weapon type in white, and each part
	 * closes its own font tag.
	 */
	public static String getWeaponName(Context context, WeaponType weaponType, OreType oreType) {
		return ColorUtils.getOreColor(oreType) + oreType.getText(context) + "</font><font color=\"#FFFFFF\"> " + weaponType.getText(context) + "</font>";
	}

	/**
	 * Axe, fishing rod, pick and skinning knife cost 200 + 20·level, and shovel 250 + 25·level:
	 * level 5 gives 300 and 375; any other tool type costs 0.
	 */
	public static int getToolBuyPrice(ToolType toolType, int level) {
		switch (toolType) {
			case AXE:
				return 200 + 20 * level;
			case FISHING_ROD:
				return 200 + 20 * level;
			case PICK:
				return 200 + 20 * level;
			case SKINNING_KNIFE:
				return 200 + 20 * level;
			case SHOVEL:
				return 250 + 25 * level;
		}
		return 0;
	}

	/**
	 * Ranks stone 1, bronze 2, silver 3, gold 4, diamond 5, obsidian 10; an unlisted ore counts as
	 * 1.
	 */
	public static int getOreMultiplier(OreType ore) {
		switch (ore) {
			case BRONZE: {
				return 2;
			}
			case DIAMOND: {
				return 5;
			}
			case GOLD: {
				return 4;
			}
			case OBSIDIAN: {
				return 10;
			}
			case SILVER: {
				return 3;
			}
			case STONE: {
				return 1;
			}
		}
		return 1;
	}

	/**
	 * Spear is the fastest (1.15) and hammer the slowest (1.0); unlisted types get 1.0.
	 */
	public static float getWeaponTypeSpeedMultiplier(WeaponType weaponType) {
		switch (weaponType) {
			case AXE:
				return 1.05f;
			case HAMMER:
				return 1.0f;
			case SPEAR:
				return 1.15f;
			case SWORD:
				return 1.05f;
		}
		return 1.0f;
	}

	/**
	 * The reverse of speed: hammer hits hardest (1.3) and spear least (1.0).
	 */
	public static float getWeaponTypeDamageMultiplier(WeaponType weaponType) {
		switch (weaponType) {
			case AXE:
				return 1.2f;
			case HAMMER:
				return 1.3f;
			case SPEAR:
				return 1.0f;
			case SWORD:
				return 1.1f;
		}
		return 1.0f;
	}

	/**
	 * The first roll is halved with integer division, so an odd roll rounds down.
	 */
	public static int getSkinBuyPrice() {
		return 10 + RandomUtils.getRandomTwenty() / 2 + RandomUtils.getRandomTwenty();
	}

	/**
	 * Healing skills double the item multiplier; all other types leave it at 1.
	 */
	public static int getItemCombatSkillMultiplier(CombatSkill combatSkill) {
		switch (combatSkill.getType()) {
			case HEAL:
				return 2;
			default:
				return 1;
		}
	}

	public static int getLeatherBuyPrice() {
		return 20 + RandomUtils.getRandomFifty() / 2 + RandomUtils.getRandomTwenty();
	}

	public static int getStickBuyPrice() {
		return RandomUtils.getRandomFive() / 2;
	}

	public static int getPlantBuyPrice() {
		return RandomUtils.getRandomFive() / 2;
	}

	/**
	 * index must be a valid position in FISHES_NAMES.
	 */
	public static String getFishName(int index) {
		return Fishes.FISHES_NAMES[index];
	}

	public static int getStringBuyPrice() {
		return RandomUtils.getRandomTen() + RandomUtils.getRandomTen();
	}

	public static int getMushroomBuyPrice() {
		return RandomUtils.getRandomTen();
	}

	public static int getSandBuyPrice() {
		return RandomUtils.getRandomFifty() + RandomUtils.getRandomTen();
	}

	public static int getBoatBuyPrice() {
		return 250 + RandomUtils.getRandomFifty() + RandomUtils.getRandomHundred();
	}

	/**
	 * Same formula as skins, but with its own random draws.
	 */
	public static int getBoneBuyPrice() {
		return getSkinBuyPrice();
	}

	public static int getGemBuyPrice() {
		return 250;
	}

	public static int getRelicBuyPrice() {
		return 500;
	}

	/**
	 * a is the ore's base value, and 0 for an unlisted ore.
	 */
	public static int getOreBuyPrice(OreType ore) {
		int a = 0;
		switch (ore) {
			case BRONZE:
				a = 100;
				break;
			case DIAMOND:
				a = 1000;
				break;
			case GOLD:
				a = 500;
				break;
			case OBSIDIAN:
				a = 2000;
				break;
			case SILVER:
				a = 250;
				break;
			case STONE:
				a = 10;
				break;
		}
		// Sums two independent draws from [0, a/2), so prices lie in [0, a) and cluster around
		// a/2; bronze gives 0–99, most often near 50.
		return (int) ((Math.random() * a) / 2 + (Math.random() * a) / 2);
	}
}
