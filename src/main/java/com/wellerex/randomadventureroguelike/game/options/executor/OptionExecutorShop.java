/*
 * Opens the shop. The game is set to NOT_EXPLORING first, then the shop is set to OptionType.BUY
 * through setShop, so this option always enters the shop in BUY mode.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;

public class OptionExecutorShop implements OptionExecutor {
    @Override
    public void execute(GameActivity activity) {
        activity.getGame().setState(GameState.NOT_EXPLORING);
        activity.getGame().setShop(OptionType.BUY);
    }
}
