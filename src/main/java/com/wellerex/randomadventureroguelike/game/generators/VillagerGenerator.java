/*
 * Creates a villager with a random name drawn from the shared people-names dictionary. The
 * dictionaries come from the application object, so the context's application must be a
 * RARApplication or the cast fails.
 */
package com.wellerex.randomadventureroguelike.game.generators;

import android.content.Context;

import com.wellerex.randomadventureroguelike.RARApplication;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Villager;
import com.wellerex.randomadventureroguelike.game.randomengine.Dictionaries;

import java.util.Random;

public class VillagerGenerator {

    public static Villager generate(Context context) {

        Dictionaries dictionaries = ((RARApplication) context.getApplicationContext()).getDictionaries();
        // A new Random is made on each call.
        Random random = new Random();
        String name = dictionaries.getRandomWordFromList(dictionaries.getPeopleNamesList(), random);
        return new Villager(name, context);
    }
}
