/*
 * Butchers at the current location. The game is set to NOT_EXPLORING first, then Action.butcher
 * gets the player and location, so that state is already in place while the action runs.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.actions.Action;
import com.wellerex.randomadventureroguelike.game.enums.GameState;

public class OptionExecutorButcher implements OptionExecutor {
    @Override
    public void execute(GameActivity activity) {
        Game game = activity.getGame();
        game.setState(GameState.NOT_EXPLORING);
        Action.butcher(game.getPlayer(), game.getLocation());
    }
}
