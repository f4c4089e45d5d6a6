/*
 * Opens the stash by calling the activity's showStash with true. The stash-inventory option passes
 * false instead.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

public class OptionExecutorStash implements OptionExecutor {
    @Override
    public void execute(GameActivity activity) {
        activity.showStash(true);
    }
}
