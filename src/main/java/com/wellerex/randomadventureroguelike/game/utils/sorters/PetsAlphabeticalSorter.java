/*
 * Orders pets by name in descending, case-sensitive order because the operands are swapped, as
 * CraftsAlphabeticalSorter does for recipes.
 */
package com.wellerex.randomadventureroguelike.game.utils.sorters;

import com.wellerex.randomadventureroguelike.game.entities.Pet;

import java.util.Comparator;

public class PetsAlphabeticalSorter implements Comparator<Pet> {

    @Override
    public int compare(Pet o1, Pet o2) {
        return o2.getName().compareTo(o1.getName());
    }
}
