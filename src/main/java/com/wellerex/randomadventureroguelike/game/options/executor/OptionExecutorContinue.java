/*
 * Restores the full game screen through the activity's showAllViews, the same single call the
 * Start option makes.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

public class OptionExecutorContinue implements OptionExecutor {
    @Override
    public void execute(GameActivity activity) {
        activity.showAllViews();
    }
}
