/*
 * Runs QuestManager.checkQuests with the activity and the current player. The rescue-return option
 * makes the identical call.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.quests.QuestManager;

public class OptionExecutorQuestrescuefind implements OptionExecutor {
    @Override
    public void execute(GameActivity activity) {
        QuestManager.checkQuests(activity, activity.getGame().getPlayer());
    }
}
