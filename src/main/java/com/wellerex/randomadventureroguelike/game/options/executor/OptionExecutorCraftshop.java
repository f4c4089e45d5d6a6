/*
 * Opens the craft shop. The game is set to NOT_EXPLORING first and then asked to show the
 * craftshop; both calls go through activity.getGame().
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.GameState;

public class OptionExecutorCraftshop implements OptionExecutor {
    @Override
    public void execute(GameActivity activity) {
        activity.getGame().setState(GameState.NOT_EXPLORING);
        activity.getGame().showCraftshop();
    }
}
