/*
 * Opens the skill master through the player object, passing the activity, without any change to
 * the game state.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

public class OptionExecutorSkillmaster implements OptionExecutor {
    @Override
    public void execute(GameActivity activity) {
        activity.getGame().getPlayer().openSkillMaster(activity);
    }
}
