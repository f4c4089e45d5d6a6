/*
 * Answers whether a map list already holds a location at the given coordinates, by a linear scan
 * using Coordinates.equals; an empty list gives false.
 */
package com.wellerex.randomadventureroguelike.game.utils;

import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.location.Location;

import java.util.List;

public class MapUtils {

	public static boolean existsLocationWithCoordinates(List<Location> map, Coordinates mapCoordinates) {
		for (Location l : map) {
			if (l.getCoordinates().equals(mapCoordinates)) {
				return true;
			}
		}
		return false;
	}

}
