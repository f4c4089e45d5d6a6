/*
 * Loads the people-name list from an app asset when constructed, and picks random entries from any
 * list using either a caller's Random or a fresh one built from a seed.
 */
package com.wellerex.randomadventureroguelike.game.randomengine;

import android.content.Context;

import java.util.List;
import java.util.Random;

public class Dictionaries {
	public List<String> peopleNamesList;

	public static final String FILENAME_PEOPLE_ALL_NAMES = "people_all_names.txt";

	public Dictionaries(Context ctx) {
		loadAll(ctx);
	}

	private void loadAll(Context ctx) {
		peopleNamesList = new DictionaryReader().loadFromFile(ctx, FILENAME_PEOPLE_ALL_NAMES);
	}

	public List<String> getPeopleNamesList() {
		return peopleNamesList;
	}

	public String getRandomWordFromList(List<String> list, Random rnd) {
		// nextFloat is in [0, 1), so with 4 entries a draw of 0.9 gives 3.6, index 3; an empty
		// list throws.
		return list.get((int) ((rnd.nextFloat()) * list.size()));
	}
	
	public String getRandomWordFromList(List<String> list, long seed) {
		Random rnd = new Random(seed);
		return list.get((int) ((rnd.nextFloat()) * list.size()));
	}
}
