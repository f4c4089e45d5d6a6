/*
 * Opens the druid at the current location for the player. The druid is looked up first, then the
 * game goes to WAITING before druid.open runs with the activity and player. The game is therefore
 * already waiting while the druid interaction is shown.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Druid;

public class OptionExecutorDruid implements OptionExecutor {
    @Override
    public void execute(GameActivity activity) {
        Game game = activity.getGame();
        Druid druid = game.getLocation().getDruid();
        game.setState(GameState.WAITING);
        druid.open(activity, game.getPlayer());
    }
}
