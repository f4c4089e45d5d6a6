/*
 * Starts a fight screen. It clears the text and output and wraps the player, monster and result
 * callback in a new Combat with the given flee setting. It then hides navigation and common
 * buttons, empties the option list and announces the opponent. Last, it hands the Combat to the
 * activity, which builds the combat option buttons.
 */
package com.wellerex.randomadventureroguelike.android.ui.shower;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.actions.Combat;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;

public class ShowerCombat {

    public static void show(GameActivity main, Monster monster, boolean fleeable, GameActivity.GameActivityResultCallback callback) {
        Game game = main.getGame();

        main.clearText();
        main.clearOutput();

        Combat combat = new Combat(game, game.getPlayer(), monster, callback);
        combat.setFleeable(fleeable);
        main.hideDirections();
        main.hideCommonButtons();
        game.clearOptions();
        main.addText("<font color=\"#FFFFFF\">" + main.getString(R.string.text_fighting_against) + " </font>" + monster.toString() + "<font color=\"#FFFFFF\">!</font>");

        main.setUpCombatOptions(combat);
    }
}
