/*
 * Opens the stash by calling the activity's showStash with false, where the plain stash option
 * passes true.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

public class OptionExecutorStashinventory implements OptionExecutor {
    @Override
    public void execute(GameActivity activity) {
        activity.showStash(false);
    }
}
