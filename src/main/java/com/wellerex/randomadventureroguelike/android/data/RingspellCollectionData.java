package com.wellerex.randomadventureroguelike.android.data;

import java.io.Serializable;

/**
 * One ring spell's collection entry, indexed like Ringspells.getSpellsNames(). It is stored
 * through Java serialization, so field changes affect loading of saved data.
 */
public class RingspellCollectionData implements Serializable {

	/**
	 * Keeps saved entries loadable across builds; changing it makes earlier serialized data
	 * unreadable.
	 */
	private static final long serialVersionUID = 1971242160585068191L;
	private int id;
	/**
	 * Only whether the spell was gotten is kept. Unlike the fish and plant entries, there is no
	 * count.
	 */
	private boolean gotten = false;

	public RingspellCollectionData(int id) {
		this.id = id;
	}

	public boolean isGotten() {
		return gotten;
	}

	public void setGotten(boolean arrB_gotten) {
		this.gotten = arrB_gotten;
	}

}
