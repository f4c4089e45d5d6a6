/*
 * Opens the lumberjack. The game is set to NOT_EXPLORING, then asked to show the lumberjack with
 * OptionType.BUY. Both calls go through activity.getGame().
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;

public class OptionExecutorLumberjack implements OptionExecutor {
    @Override
    public void execute(GameActivity activity) {
        activity.getGame().setState(GameState.NOT_EXPLORING);
        activity.getGame().showLumberjack(OptionType.BUY);
    }
}
