/*
 * Asks the activity to prompt the player to pick up, passing the current player, with no change to
 * the game state.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

public class OptionExecutorPickup implements OptionExecutor {
    @Override
    public void execute(GameActivity activity) {
        activity.promptPickUp(activity.getGame().getPlayer());
    }
}
