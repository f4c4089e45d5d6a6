/*
 * Opens the furrier. The game is set to NOT_EXPLORING, then asked to show the furrier with
 * OptionType.BUY. BUY is fixed, so this entry point always opens the furrier in that mode.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;

public class OptionExecutorFurrier implements OptionExecutor {

    @Override
    public void execute(GameActivity activity) {
        Game game = activity.getGame();
        game.setState(GameState.NOT_EXPLORING);
        game.showFurrier(OptionType.BUY);
    }
}
