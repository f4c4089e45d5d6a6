/*
 * Hands the game, the player and the current location to QuestManager.completeQuestItemLocation as
 * its only step. The game state is left as it is.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.quests.QuestManager;

public class OptionExecutorQuestitemreturn implements OptionExecutor {
    @Override
    public void execute(GameActivity activity) {
        Game game = activity.getGame();
        QuestManager.completeQuestItemLocation(game, game.getPlayer(), game.getLocation());
    }
}
