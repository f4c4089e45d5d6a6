package com.wellerex.randomadventureroguelike.game.utils.sorters;

import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

import java.util.Comparator;

public class InventoryAlphabeticalSorter implements Comparator<Item> {

    @Override
    public int compare(Item o1, Item o2) {
        String str1 = StringUtils.escapeColor(o2.getNormalName());
        String str2 = StringUtils.escapeColor(o1.getNormalName());
        // The operands are swapped and the colour markup stripped: the inventory screen inserts
        // each row at the top, so it shows the names A to Z. The first pass ignores case. Names
        // equal apart from case are then ordered by case-sensitive order, so the screen shows
        // "axe" above "Axe". This keeps the order total and deterministic.
        int res = String.CASE_INSENSITIVE_ORDER.compare(str1, str2);
        if (res == 0) {
            res = str2.compareTo(str1);
        }
        return res;
    }
}
