/*
 * Serializable holder for a list of Craft entries that starts empty. getCraftsList returns the
 * stored list itself, so changes callers make to it change the shop.
 */
package com.wellerex.randomadventureroguelike.game.location;

import com.wellerex.randomadventureroguelike.game.items.Craft;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Craftshop implements Serializable {

	private static final long serialVersionUID = -8906643380312984427L;

	private List<Craft> craftsList;

	public Craftshop() {
		craftsList = new ArrayList<>();
	}

	public void addCraft(Craft cr) {
		craftsList.add(cr);
	}

	public List<Craft> getCraftsList() {
		return craftsList;
	}

	/**
	 * Uses List.remove, which drops only the first entry equal to the argument.
	 */
	public void remove(Craft cr) {
		craftsList.remove(cr);
	}

}
