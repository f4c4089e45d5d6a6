/*
 * Orders craft recipes ascending by the natural order of their getType values; SortUtils uses it
 * for TYPE sorting.
 */
package com.wellerex.randomadventureroguelike.game.utils.sorters;

import com.wellerex.randomadventureroguelike.game.items.Craft;

import java.util.Comparator;

public class CraftsTypeSorter implements Comparator<Craft> {

    @Override
    public int compare(Craft o1, Craft o2) {
        return o1.getType().compareTo(o2.getType());
    }
}
