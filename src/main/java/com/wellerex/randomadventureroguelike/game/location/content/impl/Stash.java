package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The player's stash, reachable wherever there is an inn. size is the capacity, not the number of
 * stored items; ItemsManager checks it when items are added to the live list.
 */
public class Stash extends LocationContent implements Serializable {

	/**
	 * Keeps saved players loadable across builds; changing it makes earlier serialized data
	 * unreadable.
	 */
	private static final long serialVersionUID = 2398615106460312699L;
	/**
	 * Declared as List of Item so the registered Gson ItemAdapter keeps each item's subclass.
	 */
	private List<Item> items;
	/**
	 * Stays 0 until setSize or increaseSize runs.
	 */
	private int size;

	public Stash() {
		super();
		setContentType(LocationContentType.STASH);
		items = new ArrayList<>();
	}

	/**
	 * Returns the live list, so callers' changes alter the stash directly.
	 */
	public List<Item> getItems() {
		return items;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void increaseSize(int inc) {
		// Changes only the capacity. Items already stored are not checked against the new size.
		size += inc;
	}

	/**
	 * Takes the given item out of the stash and returns it, or null when it is not stored here.
	 */
	public Item getItem(Item item) {
		// Removes only the first stored entry equal to item, so any duplicates stay. The caller's
		// argument is returned, not the stored instance.
		return items.remove(item) ? item : null;
	}

}
