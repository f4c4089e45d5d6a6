/*
 * Opens the bank by handing off entirely to the activity's promptBank, with no change to the game
 * state here.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

public class OptionExecutorBank implements OptionExecutor {
    @Override
    public void execute(GameActivity activity) {
        activity.promptBank();
    }
}
