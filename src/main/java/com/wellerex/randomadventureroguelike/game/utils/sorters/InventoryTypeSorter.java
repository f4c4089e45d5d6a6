/*
 * Orders inventory items ascending by the natural order of their getType values; SortUtils uses it
 * for TYPE sorting.
 */
package com.wellerex.randomadventureroguelike.game.utils.sorters;

import com.wellerex.randomadventureroguelike.game.items.Item;

import java.util.Comparator;

public class InventoryTypeSorter implements Comparator<Item>{

    @Override
    public int compare(Item i, Item i2) {
        return i.getType().compareTo(i2.getType());
    }
}
