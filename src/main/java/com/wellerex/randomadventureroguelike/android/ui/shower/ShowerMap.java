/*
 * Switches the screen to the game map. The player's island is saved into the island manager, the
 * output is cleared, and Back becomes the only option. The island name view is filled before the
 * OpenGameMap task is started.
 */
package com.wellerex.randomadventureroguelike.android.ui.shower;

import android.view.View;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.io.asynctasks.OpenGameMap;
import com.wellerex.randomadventureroguelike.game.options.Option;

public class ShowerMap {

    public static void show(final GameActivity main, final Player player) {
        final Game game = main.getGame();

        game.getIslandManager().addIslandOrUpdate(player.getIsland());

        main.clearOutput();
        main.hideDirections();
        main.hideDirections();

        game.clearOptions();
        Option backOption = new Option(main, OptionType.BACK);
        game.getOptionsList().add(backOption);

        main.setOptionsButtons(game.getOptionsList());

        // Returning true consumes long presses on the map view and replaces any long-click
        // listener set on it before.
        main.getMapView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        main.fillIslandNameView();

        new OpenGameMap(main).execute();
    }

}
