/*
 * Opens the gambler at the current location for the player. The gambler is fetched first, then the
 * game goes to WAITING before gambler.open runs with the activity and player. The waiting state is
 * thus set before the gambler's view appears.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Gambler;

public class OptionExecutorGambler implements OptionExecutor {
    @Override
    public void execute(GameActivity activity) {
        Game game = activity.getGame();
        Gambler gambler = game.getLocation().getGambler();
        game.setState(GameState.WAITING);
        gambler.open(activity, game.getPlayer());
    }
}
