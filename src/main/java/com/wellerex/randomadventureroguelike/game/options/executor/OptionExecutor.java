/*
 * Runs one chosen option against the activity that holds the current game.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

public interface OptionExecutor {

    void execute(GameActivity activity);

}
