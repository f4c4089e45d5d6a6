package com.wellerex.randomadventureroguelike.android.data;

import java.io.Serializable;

/**
 * One plant's collection entry, indexed like Plants.PLANTS_NAMES. It is stored through Java
 * serialization, so field changes affect loading of saved data.
 */
public class PlantsCollectionData implements Serializable {

	/**
	 * Keeps saved entries loadable across builds; changing it makes earlier serialized data
	 * unreadable.
	 */
	private static final long serialVersionUID = 7806842827393105897L;
	/**
	 * Position in Plants.PLANTS_NAMES, fixed when the entry is made.
	 */
	private int id;
	private boolean gathered = false;
	private int amountGathered;

	public PlantsCollectionData(int id) {
		this.id = id;
	}

	/**
	 * Counts one more gathering but leaves gathered unchanged. The count starts at 0.
	 */
	public void increaseAmountGathered() {
		this.amountGathered = this.amountGathered + 1;
	}

	public boolean isGathered() {
		return gathered;
	}

	public void setGathered(boolean arrB_gathered) {
		this.gathered = arrB_gathered;
	}

	public int getAmountGathered() {
		return amountGathered;
	}

}
