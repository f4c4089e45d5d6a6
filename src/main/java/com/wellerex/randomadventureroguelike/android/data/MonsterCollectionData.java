/*
 * Holds one monster's collection state: its id, seen and killed flags, a pet flag and a kill
 * counter. The counter starts at 0, only increaseQuantityKilled raises it, and nothing here ties
 * it to the killed flag.
 */
package com.wellerex.randomadventureroguelike.android.data;

import java.io.Serializable;

public class MonsterCollectionData implements Serializable {

	private static final long serialVersionUID = 5328657387749004678L;
	private int id;
	private boolean seen = false;
	private boolean killed = false;
	private int quantityKilled;
	private boolean pet;
	
	public MonsterCollectionData(int id) {
		this.id = id;
	}
	
	/**
	 * Integer.valueOf parses the string, so a non-numeric id throws NumberFormatException.
	 */
	public MonsterCollectionData(String arrS_id) {
		this.id = Integer.valueOf(arrS_id);
	}

	public void increaseQuantityKilled() {
		this.quantityKilled = this.quantityKilled + 1;
	}

	public int getId() {
		return id;
	}
	
	public void setId(int arri_id) {
		this.id = arri_id;
	}

	public boolean isSeen() {
		return seen;
	}

	public void setSeen(boolean arrB_seen) {
		this.seen = arrB_seen;
	}

	public boolean isKilled() {
		return killed;
	}

	public void setKilled(boolean arrB_killed) {
		this.killed = arrB_killed;
	}

	public int getQuantityKilled() {
		return quantityKilled;
	}

	public void setPet(boolean arrB_pet) {
		this.pet = arrB_pet;
	}
	
	public boolean isPet() {
		return pet;
	}

}
