/*
 * Restarts the game. The state is set to RESTART before restart() runs, so the restart happens
 * with that state already in place.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.GameState;

public class OptionExecutorRestart implements OptionExecutor {
    @Override
    public void execute(GameActivity activity) {
        activity.getGame().setState(GameState.RESTART);
        activity.getGame().restart();
    }
}
