/*
 * Opens the gemologist at the current location. The gemologist is fetched first, then the game
 * goes to WAITING before gemologist.open runs. Unlike the druid, gambler and merchant, it gets
 * only the activity and no player.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Gemologist;

public class OptionExecutorGemologist implements OptionExecutor {
    @Override
    public void execute(GameActivity activity) {
        Game game = activity.getGame();
        Gemologist gemologist = game.getLocation().getGemologist();
        game.setState(GameState.WAITING);
        gemologist.open(activity);
    }
}
