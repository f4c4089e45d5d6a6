package com.wellerex.randomadventureroguelike.game.utils.sorters;

import com.wellerex.randomadventureroguelike.game.items.Item;

import java.util.Comparator;

public class InventoryAlphabeticalSorter implements Comparator<Item> {

    @Override
    public int compare(Item o1, Item o2) {
        String str1 = o1.getNormalName();
        String str2 = o2.getNormalName();
        // The first pass ignores case. Names equal apart from case are then ordered by reversed
        // case-sensitive order, so for "Axe" and "axe" the lowercase one comes first. This keeps
        // the order total and deterministic.
        int res = String.CASE_INSENSITIVE_ORDER.compare(str1, str2);
        if (res == 0) {
            res = str2.compareTo(str1);
        }
        return res;
    }
}
