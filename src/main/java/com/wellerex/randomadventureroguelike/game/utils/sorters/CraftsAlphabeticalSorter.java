package com.wellerex.randomadventureroguelike.game.utils.sorters;

import com.wellerex.randomadventureroguelike.game.items.Craft;

import java.util.Comparator;

public class CraftsAlphabeticalSorter implements Comparator<Craft> {

    @Override
    public int compare(Craft o1, Craft o2) {
        // Case-sensitive natural String order, so uppercase names sort before lowercase ones.
        return o1.getName().compareTo(o2.getName());
    }
}
