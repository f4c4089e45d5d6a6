/*
 * Opens the inn through the player object, passing the activity, without touching the game state.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

public class OptionExecutorInn implements OptionExecutor {
    @Override
    public void execute(GameActivity activity) {
        activity.getGame().getPlayer().openInn(activity);
    }
}
