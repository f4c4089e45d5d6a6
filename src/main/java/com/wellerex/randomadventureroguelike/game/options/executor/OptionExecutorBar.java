/*
 * Opens the bar only for a hungry player; otherwise it shows a toast whose text comes from a
 * string resource wrapped in a white font tag.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.entities.Player;

public class OptionExecutorBar implements OptionExecutor {
    @Override
    public void execute(GameActivity activity) {
        Player player = activity.getGame().getPlayer();
        // Any hunger above zero counts as hungry, so a hunger of 0 or below falls through to the
        // toast and the bar never opens.
        if (player.getHunger() > 0) {
            player.openBar(activity);
        } else {
            activity.makeToast("<font color=\"#FFFFFF\">"+activity.getString(R.string.text_you_are_not_hungry)+"</font>");
        }
    }
}
