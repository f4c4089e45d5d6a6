package com.wellerex.randomadventureroguelike.android.data;

import java.io.Serializable;

/**
 * One fish's collection entry, indexed like Fishes.FISHES_NAMES. It is stored through Java
 * serialization, so field changes affect loading of saved data.
 */
public class FishesCollectionData implements Serializable {

	/**
	 * Keeps saved entries loadable across builds; changing it makes earlier serialized data
	 * unreadable.
	 */
	private static final long serialVersionUID = -5224738708803541397L;
	/**
	 * Position in Fishes.FISHES_NAMES, fixed when the entry is made.
	 */
	private int id;
	private boolean fished = false;
	private int amountFished;

	public FishesCollectionData(int id) {
		this.id = id;
	}

	/**
	 * Counts one more catch but leaves fished unchanged. The count starts at 0.
	 */
	public void increaseQuantityFished() {
		this.amountFished = this.amountFished + 1;
	}

	public boolean isFished() {
		return fished;
	}

	public void setFished(boolean arrB_fished) {
		this.fished = arrB_fished;
	}

	public int getAmountFished() {
		return amountFished;
	}

}
