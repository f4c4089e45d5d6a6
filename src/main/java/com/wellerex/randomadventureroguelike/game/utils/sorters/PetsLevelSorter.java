/*
 * Orders pets by ascending level through subtraction; levels 3 and 7 give -4, so the level-3 pet
 * comes first.
 */
package com.wellerex.randomadventureroguelike.game.utils.sorters;

import com.wellerex.randomadventureroguelike.game.entities.Pet;

import java.util.Comparator;

public class PetsLevelSorter implements Comparator<Pet> {

    @Override
    public int compare(Pet o1, Pet o2) {
        return o1.getLevel()-o2.getLevel();
    }
}
