/*
 * Three fixed-order tables of Android string resource ids, where position i holds the resource
 * whose name ends in i, so an index must be turned into text through a Context or Resources
 * getString call.
 */
package com.wellerex.randomadventureroguelike.game.general.constants;

import com.wellerex.randomadventureroguelike.R;

public class L {

    /**
     * Thirty ids, with quest_item0 to quest_item29 at indices 0 to 29. The reference is final but
     * the elements can still be overwritten.
     */
    public static final int[] QUEST_ITEMS_NAMES = {
            R.string.quest_item0, R.string.quest_item1, R.string.quest_item2, R.string.quest_item3, R.string.quest_item4,
            R.string.quest_item5, R.string.quest_item6, R.string.quest_item7, R.string.quest_item8, R.string.quest_item9,
            R.string.quest_item10, R.string.quest_item11, R.string.quest_item12, R.string.quest_item13, R.string.quest_item14,
            R.string.quest_item15, R.string.quest_item16, R.string.quest_item17, R.string.quest_item18, R.string.quest_item19,
            R.string.quest_item20, R.string.quest_item21, R.string.quest_item22, R.string.quest_item23, R.string.quest_item24,
            R.string.quest_item25, R.string.quest_item26, R.string.quest_item27, R.string.quest_item28, R.string.quest_item29
    };

    /**
     * Eighteen ids, with quest_citizenr0 to quest_citizenr17 at indices 0 to 17. This array is
     * shorter than QUEST_ITEMS_NAMES, so indices 18 to 29 are out of range here.
     */
    public static final int[] QUEST_RESCUE_NAMES = {
            R.string.quest_citizenr0, R.string.quest_citizenr1, R.string.quest_citizenr2, R.string.quest_citizenr3, R.string.quest_citizenr4,
            R.string.quest_citizenr5, R.string.quest_citizenr6, R.string.quest_citizenr7, R.string.quest_citizenr8, R.string.quest_citizenr9,
            R.string.quest_citizenr10, R.string.quest_citizenr11, R.string.quest_citizenr12, R.string.quest_citizenr13, R.string.quest_citizenr14,
            R.string.quest_citizenr15, R.string.quest_citizenr16, R.string.quest_citizenr17
    };

    /**
     * Twenty-three ids, with sentence0 to sentence22 at indices 0 to 22. A random choice bounded
     * by DIALOG_LIST.length stays inside that range.
     */
    public static final int[] DIALOG_LIST = {
        R.string.sentence0, R.string.sentence1, R.string.sentence2, R.string.sentence3, R.string.sentence4,
        R.string.sentence5, R.string.sentence6, R.string.sentence7, R.string.sentence8, R.string.sentence9,
        R.string.sentence10, R.string.sentence11, R.string.sentence12, R.string.sentence13, R.string.sentence14,
        R.string.sentence15, R.string.sentence16, R.string.sentence17, R.string.sentence18, R.string.sentence19,
        R.string.sentence20, R.string.sentence21, R.string.sentence22
    };
}
