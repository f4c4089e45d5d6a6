/*
 * Opens the chest at the current location, but only once its monster is dead. While the monster
 * lives, a dialog built from a string resource tells the player to kill it first and nothing else
 * changes. Otherwise the game switches to EXPLORING, the chest sound plays, and the chest opens
 * against the activity.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.Prompter;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class OptionExecutorChest implements OptionExecutor {

    private static final String TAG = "OptionExecutorChest";

    @Override
    public void execute(GameActivity activity) {
        Game game = activity.getGame();
        if (game.getLocation().isMonsterAlive()) {
            Prompter.createBasicDialog(activity, activity.getString(R.string.text_kill_monster_first), true).show();
        } else {
            // The state is set before the sound and the open call, so both see EXPLORING rather
            // than the earlier state.
            game.setState(GameState.EXPLORING);
            Sound.playChestSound(game);
            game.getLocation().getChest().open(activity);
        }
    }
}
