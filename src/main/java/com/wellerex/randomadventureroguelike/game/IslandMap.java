/*
 * Holds an island's locations as a flat list, together with the port position. Lookups by
 * coordinates scan the list, tick passes the game activity to every location, and
 * getPercentageExplored gives the visited share that Island uses for completion and display.
 */
package com.wellerex.randomadventureroguelike.game;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.location.Location;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IslandMap implements Serializable {
	
	private List<Location> map;

	private Coordinates portCoordinates;
	
	public IslandMap()
	{
		this.map = new ArrayList<>();
	}
	
	/**
	 * Linear scan comparing with equals; returns the first match, or null when no location has
	 * those coordinates.
	 */
	public Location get(Coordinates coordinates)	
	{
		for (Location location : map) {
			if (location.getCoordinates().equals(coordinates))
				return location;
		}
		return null;
	}
	
	public List<Location> values()
	{
		// Returns the live list, so changes made by the caller alter this map.
		return map;
	}
	
	public List<Coordinates> getCoordinates ()
	{
		List<Coordinates> list = new ArrayList<>();
		for (Location location : map) {
			list.add(location.getCoordinates());
		}
		return list;
	}

	@Override
	public String toString() {
		return "IslandMap [map=" + map + "]";
	}

	public List<Location> getMap() {
		return map;
	}

	public void setMap(List<Location> map) {
		this.map = map;
	}

	public Coordinates getPortCoordinates() {
		return portCoordinates;
	}

	public void setPortCoordinates(Coordinates portCoordinates) {
		this.portCoordinates = portCoordinates;
	}

	public int getPercentageExplored() {
		int visitedCount = 0;
		int total = 0;
		for (Location location : map) {
			if (location.isVisited())
				visitedCount++;
			total++;
		}
		// Truncates toward zero: 3 visited out of 7 gives 42.857, and 42 is returned. An empty map
		// gives 0/0, which is NaN as a float, and the int cast turns that into 0.
		return (int) (((float) visitedCount/total)*100);
	}

	public void tick(GameActivity gameActivity) {
		for (Location location : map)
			location.tick(gameActivity);
	}

}
