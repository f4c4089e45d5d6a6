/*
 * Opens the prophet at the current location. The prophet is fetched first, then the game goes to
 * WAITING before prophet.open runs with only the activity. The waiting state is thus in place
 * while the prophet is shown.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Prophet;

public class OptionExecutorProphet implements OptionExecutor {

    @Override
    public void execute(GameActivity activity) {
        Game game = activity.getGame();
        Prophet prophet = game.getLocation().getProphet();
        game.setState(GameState.WAITING);
        prophet.open(activity);
    }
}
