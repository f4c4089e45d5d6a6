package com.wellerex.randomadventureroguelike.game.utils.sorters;

import com.wellerex.randomadventureroguelike.game.items.Craft;

import java.util.Comparator;

public class CraftsAlphabeticalSorter implements Comparator<Craft> {

    @Override
    public int compare(Craft o1, Craft o2) {
        // The operands are swapped, so names are sorted in descending case-sensitive order: the
        // recipe screens insert each row at the top, so they show the names A to Z.
        return o2.getName().compareTo(o1.getName());
    }
}
