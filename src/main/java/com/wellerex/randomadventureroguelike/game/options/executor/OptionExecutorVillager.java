/*
 * Leaves exploring mode and opens the dialog for the villager at the player's current location.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.enums.GameState;

public class OptionExecutorVillager implements OptionExecutor {

    @Override
    public void execute(GameActivity main) {
        Game game = main.getGame();

        game.setState(GameState.NOT_EXPLORING);
        // The villager is read from whatever location the game holds when the option runs.
        game.showVillagerDialog(game.getLocation().getVillager());
    }

}
