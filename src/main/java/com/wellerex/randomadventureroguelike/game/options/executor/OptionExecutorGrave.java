/*
 * Opens the grave at the current location. The game is set to WAITING first, then the grave opens
 * against the activity, so the waiting state holds while the grave is shown.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.enums.GameState;

public class OptionExecutorGrave implements OptionExecutor {
    @Override
    public void execute(GameActivity activity) {
        Game game = activity.getGame();
        game.setState(GameState.WAITING);
        game.getLocation().getGrave().open(activity);
    }
}
