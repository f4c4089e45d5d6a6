/*
 * Handles the north travel option: plays the select sound and asks Action.travel to move the
 * player north from the current location.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.actions.Action;
import com.wellerex.randomadventureroguelike.game.enums.Direction;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class OptionExecutorTravelnorth implements OptionExecutor {

    @Override
    public void execute(GameActivity main) {
        Game game = main.getGame();

        Sound.playSelectSound(game);

        // When travel returns false, the game sets the location itself for the same north
        // direction, with a false flag.
        if (!Action.travel(game.getPlayer(), game.getLocation(), Direction.NORTH, game)) {
            game.setLocation(false, Direction.NORTH);
        }
    }

}
