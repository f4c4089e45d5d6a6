/*
 * Starts combat between the player and the current location's monster through Action.combat.
 * Unlike the gathering options, it leaves the game state unchanged.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.actions.Action;

public class OptionExecutorCombat implements OptionExecutor {
    @Override
    public void execute(GameActivity activity) {
        Game game = activity.getGame();
        Action.combat(game.getPlayer(), game.getLocation().getMonster(), game);
    }
}
