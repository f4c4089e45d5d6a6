/*
 * Moves the player on from the current location after playing a select sound. Action.travel is
 * called with Direction.NONE. Only when it returns false does the game itself set a new location,
 * with false and Direction.NONE.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.actions.Action;
import com.wellerex.randomadventureroguelike.game.enums.Direction;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class OptionExecutorTravel implements OptionExecutor {
    @Override
    public void execute(GameActivity activity) {
        Game game = activity.getGame();
        Sound.playSelectSound(game);
        // On a true result nothing more happens here; only a false result leads to
        // game.setLocation.
        if (!Action.travel(game.getPlayer(), game.getLocation(), Direction.NONE, game)) {
            game.setLocation(false, Direction.NONE);
        }
    }
}
