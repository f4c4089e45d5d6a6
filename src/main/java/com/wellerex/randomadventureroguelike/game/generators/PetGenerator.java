/*
 * Builds a Pet straight from the given monster data, with no randomness or extra setup.
 */
package com.wellerex.randomadventureroguelike.game.generators;

import com.wellerex.randomadventureroguelike.game.entities.Pet;
import com.wellerex.randomadventureroguelike.game.generators.data.MonsterData;

public class PetGenerator {

    public static Pet generatePet(MonsterData monsterData) {
        return new Pet(monsterData);
    }
}
