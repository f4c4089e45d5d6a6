/*
 * Derives levels for monsters, rocks and abilities. On the first island, monster and rock levels
 * grow with distance from the origin, rounded up to a whole number; other islands draw monster
 * levels from the island's own minimum and maximum. Results are clamped to fixed ranges.
 */
package com.wellerex.randomadventureroguelike.game.utils;

import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.skills.Ability;

public class LevelsUtils {

	public static int getMonsterLevelByCoordinates(Coordinates coordinates, Island currentIsland) {
		int monsterLevel;
		if (currentIsland.isFirstIsland()) {
			// Distance is rounded up: (3,4) gives 5, then 5·2/3 = 3 with integer division plus
			// random·(5/3 = 1) under 1, so level 3; (30,40) gives 50, so 33 up to 48.
			int vectorLength = (int) Math.ceil(Math.sqrt((Math.pow(coordinates.getX(), 2.0) + Math.pow(coordinates.getY(), 2.0))));
			monsterLevel = (int) (vectorLength * 2 / 3 + Math.random() * (vectorLength / 3));
		} else {
			// Ranges from the minimum up to just below the maximum, truncated.
			monsterLevel = (int) (currentIsland.getMinMonsterLevel() + Math.random() * (currentIsland.getMaxMonsterLevel() - currentIsland.getMinMonsterLevel()));
		}
		// Clamped into 1..100.
		if (monsterLevel < 1) {
			monsterLevel = 1;
		}
		if (monsterLevel > 100) {
			return 100;
		}
		return monsterLevel;
	}

	public static int getAbilityExpToNextLevel(Ability ability) {
		// Level 4 needs 40 + 4^1.5 = 40 + 8 = 48.
		return (int) (ability.getLevel() * 10 + Math.pow(ability.getLevel(), 1.5));
	}

	public static int getRockLevelByCoordinates(Coordinates coordinates) {
		int rockLevel;
		int vectorLength = (int) Math.ceil(Math.sqrt((Math.pow(coordinates.getX(), 2.0) + Math.pow(coordinates.getY(), 2.0))));
		// A random value below the distance, clamped to 1..10; at the origin it is always 1.
		rockLevel = (int) (Math.random() * vectorLength);
		if (rockLevel > 10) {
			rockLevel = 10;
		}
		if (rockLevel < 1) {
			rockLevel = 1;
		}
		return rockLevel;
	}

}
