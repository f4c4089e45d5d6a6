/*
 * Sorts item, craft recipe and pet lists in place by the chosen SortType, pairing each list type
 * with comparators from the sorters package. Collections.sort is stable, so entries that a
 * comparator ties keep their previous relative order. A SortType with no case for that list is
 * only logged as an error, and the list is left as it was.
 */
package com.wellerex.randomadventureroguelike.game.utils;

import android.util.Log;

import com.wellerex.randomadventureroguelike.game.entities.Pet;
import com.wellerex.randomadventureroguelike.game.enums.SortType;
import com.wellerex.randomadventureroguelike.game.items.Craft;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.utils.sorters.CraftsAlphabeticalSorter;
import com.wellerex.randomadventureroguelike.game.utils.sorters.CraftsTypeSorter;
import com.wellerex.randomadventureroguelike.game.utils.sorters.InventoryAlphabeticalSorter;
import com.wellerex.randomadventureroguelike.game.utils.sorters.InventoryTypeSorter;
import com.wellerex.randomadventureroguelike.game.utils.sorters.PetsAlphabeticalSorter;
import com.wellerex.randomadventureroguelike.game.utils.sorters.PetsLevelSorter;

import java.util.Collections;
import java.util.List;

public class SortUtils {

    public final static String TAG = SortUtils.class.getName();

    /**
     * Handles ALPHABETICAL and TYPE. The list must be modifiable, because it is reordered in place
     * and nothing is returned.
     */
    public static void sortItems(List<Item> items, SortType type) {
        switch (type) {
            case ALPHABETICAL:
                Collections.sort(items, new InventoryAlphabeticalSorter());
                break;
            case TYPE:
                Collections.sort(items, new InventoryTypeSorter());
                break;
            default:
                Log.e(TAG, "Sorter for "+type+" not implemented!");
                break;
        }
    }

    public static void sortCraftRecipes(List<Craft> recipes, SortType type) {
        switch (type) {
            case ALPHABETICAL:
                Collections.sort(recipes, new CraftsAlphabeticalSorter());
                break;
            case TYPE:
                Collections.sort(recipes, new CraftsTypeSorter());
                break;
            default:
                Log.e(TAG, "Sorter for "+type+" not implemented!");
                break;
        }
    }

    /**
     * Pets support LEVEL instead of TYPE, so TYPE here only logs an error.
     */
    public static void sortPets(List<Pet> pets, SortType type) {
        switch (type) {
            case ALPHABETICAL:
                Collections.sort(pets, new PetsAlphabeticalSorter());
                break;
            case LEVEL:
                Collections.sort(pets, new PetsLevelSorter());
                break;
            default:
                Log.e(TAG, "Sorter for "+type+" not implemented!");
                break;
        }
    }
}
