/*
 * Runs QuestManager.checkQuests with the activity and the current player, the same call the
 * rescue-find option makes.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.quests.QuestManager;

public class OptionExecutorQuestrescuereturn implements OptionExecutor {
    @Override
    public void execute(GameActivity activity) {
        QuestManager.checkQuests(activity, activity.getGame().getPlayer());
    }
}
