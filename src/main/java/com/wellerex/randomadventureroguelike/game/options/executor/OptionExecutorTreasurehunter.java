/*
 * Leaves exploring mode and opens the treasure hunter screen in buy mode.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;

public class OptionExecutorTreasurehunter implements OptionExecutor {

    @Override
    public void execute(GameActivity main) {
        Game game = main.getGame();

        // The state is changed first, so the game is already out of exploring mode when the screen
        // is shown.
        game.setState(GameState.NOT_EXPLORING);
        game.showTreasureHunter(OptionType.BUY);
    }

}
