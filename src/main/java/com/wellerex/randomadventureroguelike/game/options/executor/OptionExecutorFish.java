/*
 * Fishes at the current location. The game is set to NOT_EXPLORING first, then Action.fish gets
 * the player, location and game, so the action runs with that state already in place.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.actions.Action;
import com.wellerex.randomadventureroguelike.game.enums.GameState;

public class OptionExecutorFish implements OptionExecutor {
    @Override
    public void execute(GameActivity activity) {
        Game game = activity.getGame();
        game.setState(GameState.NOT_EXPLORING);
        Action.fish(game.getPlayer(), game.getLocation(), game);
    }
}
