/*
 * Turns game values into colours for text and bars. The String helpers return only an opening HTML
 * font tag, leaving the caller to append the text and the closing tag, and the int helpers pack a
 * colour with Color.rgb from a 0 to 100 percentage. Ore, alignment and skill colours are fixed
 * lookups, while hunger, health and mana colours are banded or scaled by value.
 */
package com.wellerex.randomadventureroguelike.game.utils;

import android.graphics.Color;

import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.CollectionType;
import com.wellerex.randomadventureroguelike.game.enums.CombatSkillType;
import com.wellerex.randomadventureroguelike.game.enums.MonsterAlign;
import com.wellerex.randomadventureroguelike.game.enums.OreType;

public class ColorUtils {

	/**
	 * Bands are 1–49 yellow, 50–99 orange and exactly 100 red; 0, negatives and values above 100
	 * all fall to green.
	 */
	public static String getPlayerHungerColor(Player player) {
		if (player.getHunger() < 50 && player.getHunger() > 0) {
			return "<font color=\"#f0f000\">";
		} else if (player.getHunger() >= 50 && player.getHunger() < 100) {
			return "<font color=\"#EE8833\">";
		} else if (player.getHunger() == 100) {
			return "<font color=\"#ff0000\">";
		} else {
			return "<font color=\"#00ff00\">";
		}

	}

	/**
	 * Blue follows red, so 0 gives (0,255,0) green, 100 gives (255,0,255) magenta, and 50 gives
	 * (127,127,127); only 0 to 100 keeps every channel within 0 to 255.
	 */
	public static int getHungerColor(int value) {
		int r = value * 255 / 100;
		int g = (100 - value) * 255 / 100;
		int b = r;
		return Color.rgb(r, g, b);
	}

	/**
	 * Fades from red at 0 to green at 100; 50 gives (127,127,0).
	 */
	public static int getHealthColor(int value) {
		int r = (100 - value) * 255 / 100;
		int g = value * 255 / 100;
		int b = 0;
		return Color.rgb(r, g, b);
	}

	/**
	 * An ore not named in the switch returns an empty string rather than a tag.
	 */
	public static String getOreColor(OreType ore) {
		switch (ore) {
			case BRONZE:
				return "<font color=\"#CD7F32\">";
			case DIAMOND:
				return "<font color=\"#0EBFE9\">";
			case GOLD:
				return "<font color=\"#FFD700\">";
			case OBSIDIAN:
				return "<font color=\"#3D5B43\">";
			case SILVER:
				return "<font color=\"#C0C0C0\">";
			case STONE:
				return "<font color=\"#666666\">";
		}
		return "";
	}

	/**
	 * An alignment not named in the switch gets white.
	 */
	public static String getMonsterAlignColor(MonsterAlign align) {
		switch (align) {
			case EVIL:
				return "<font color=\"#ff0000\">";
			case GOOD:
				return "<font color=\"#00f0f0\">";
			case NEUTRAL:
				return "<font color=\"#f0f000\">";
		}
		return "<font color=\"#FFFFFF\">";
	}

	public static String getCombatSkillColorByType(CombatSkillType type) {
		switch (type) {
			case FIRE:
				return "<font color=\"#ff0000\">";
			case HEAL:
				return "<font color=\"#11ff22\">";
			case ICE:
				return "<font color=\"#74BBFB\">";
			case POISON:
				return "<font color=\"#f000f0\">";
		}
		return "<font color=\"#FFFFFF\">";
	}

	/**
	 * Bands are 11–49 yellow, 50–99 orange, exactly 100 green and 10 or less red; anything above
	 * 100 also falls to green.
	 */
	public static String getPlayerHealthColor(int health) {
		if (health < 50 && health > 10) {
			return "<font color=\"#f0f000\">";
		} else if (health >= 50 && health < 100) {
			return "<font color=\"#EE8833\">";
		} else if (health == 100) {
			return "<font color=\"#00ff00\">";
		} else if (health <= 10) {
			return "<font color=\"#ff0000\">";
		} else {
			return "<font color=\"#00ff00\">";
		}
	}

	/**
	 * Only the blue channel scales: 100 gives full blue, 0 gives black.
	 */
	public static int getManaColor(int mana) {
		return Color.rgb(0, 0, mana * 255 / 100);
	}

	/**
	 * An empty effColor means no effect colour, so the colour is chosen by collection type, with
	 * magenta for any type not listed; a non-empty effColor is returned unchanged. effColor must
	 * not be null, since equalsIgnoreCase is called on it.
	 */
	public static String getCollectionTypeColor(CollectionType type, String effColor) {
		if (effColor.equalsIgnoreCase("")) {
			if (type.equals(CollectionType.FISH)) {
				return "<font color=\"#5085EF\">";
			} else if (type.equals(CollectionType.PLANT)) {
				return "<font color=\"#0EFF09\">";
			} else if (type.equals(CollectionType.RINGSPELL)) {
				return "<font color=\"#00f0f0\">";
			} else if (type.equals(CollectionType.BOOK)) {
				return "<font color=\"#FFD700\">";
			} else {
				return "<font color=\"#f000f0\">";
			}
		} else {
			return effColor;
		}
	}

}
