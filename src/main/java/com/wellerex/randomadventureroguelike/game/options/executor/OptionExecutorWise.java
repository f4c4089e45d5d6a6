/*
 * Puts the game in the waiting state and opens the wise found at the current location, passing the
 * activity to its open method.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Wise;

public class OptionExecutorWise implements OptionExecutor {

    @Override
    public void execute(GameActivity main) {
        Game game = main.getGame();
        // The wise is fetched from the current location, and the state is set to WAITING before it
        // is opened.
        Wise wise = game.getLocation().getWise();

        game.setState(GameState.WAITING);
        wise.open(main);
    }

}
