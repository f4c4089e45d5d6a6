/*
 * Returns from an option screen to the location view: it clears the output, brings back the
 * direction controls, then redraws the game's current location.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

public class OptionExecutorBack implements OptionExecutor {

    @Override
    public void execute(GameActivity activity) {
        activity.clearOutput();
        activity.showDirectionStuff();
        activity.fillLocationView(activity.getGame().getLocation());
    }
}
