/*
 * Names the quest kinds, including the separate stages of item and rescue quests, and picks a
 * starting kind at random.
 */
package com.wellerex.randomadventureroguelike.game.enums;

import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

import java.io.Serializable;

public enum QuestType implements Serializable {
    KILL, ITEM_FIND, ITEM_RETURN, RESCUE_FIND, RESCUE_RETURN, WISE, WISE_FIND, MAIN_1;

    /**
     * Only KILL, ITEM_FIND or RESCUE_FIND can come from here: a roll of 1 selects ITEM_FIND, a
     * roll of 2 selects RESCUE_FIND, and any other value keeps KILL.
     */
    public static QuestType getRandomQuestType() {
        int rand = RandomUtils.getRandomThree();
        QuestType questType = KILL;
        if (rand == 1) {
            questType = QuestType.ITEM_FIND;
        } else if (rand == 2) {
            questType = QuestType.RESCUE_FIND;
        }
        return questType;
    }
}
