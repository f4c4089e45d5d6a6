/*
 * Puts the game in the waiting state and, if the current location holds a living monster, passes
 * control to Action.checkIfCombat.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.actions.Action;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.location.Location;

public class OptionExecutorWait implements OptionExecutor {

    @Override
    public void execute(GameActivity main) {
        Game game = main.getGame();
        Location location = game.getLocation();

        game.setState(GameState.WAITING);

        // Both checks must pass: a location can be monster inhabited while its monster is dead,
        // and in that case waiting makes no combat check.
        if (game.getLocation().isMonsterInhabited() && location.isMonsterAlive()) {
            Action.checkIfCombat(game, game.getPlayer(), location);
        }
    }

}
