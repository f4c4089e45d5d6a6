/*
 * Builds a random capitalised name letter by letter, mixing consonants and vowels from fixed
 * uppercase arrays.
 */
package com.wellerex.randomadventureroguelike.game.generators;

import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class NameGenerator {
    public static String generateName(int nameLenght) {
        String[] consonants = new String[]{
                "B", "C", "D", "F", "G",
                "H", "J", "K", "L", "M",
                "N", "P", "Q", "R", "S",
                "T", "V", "W", "X", "Y",
                "Z"};
        String[] vocals = new String[]{"A", "E", "I", "O", "U"};

        String random;
        // Consonants placed in a row since the last vocal
        int consonantsInRow = 0;
        String name = "";
        for (int i = 0; i < nameLenght; i++) {

            // Odd positions become a vowel unless the twenty-roll is below 2, and two consonants
            // in a row force a vowel, so no name holds three consonants running. Length 4 with
            // both odd rolls passing gives a pattern like B, A, K, E.
            if ((!(i % 2 == 0) && RandomUtils.getRandomTwenty() >= 2) || consonantsInRow >= 2) {
                random = vocals[(int) (Math.random() * vocals.length)];
                consonantsInRow = 0;
            } else {
                random = consonants[(int) (Math.random() * consonants.length)];
                consonantsInRow++;
            }
            name += random;
        }
        // Needs a length of at least 1, since substring(0, 1) throws on an empty name.
        name = name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase();
        return name;
    }
}
