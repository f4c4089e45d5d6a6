/*
 * Opens the merchant at the current location for the player. The merchant is fetched first, then
 * the game goes to WAITING before merchant.open runs with the activity and player. The waiting
 * state is therefore set before the merchant's view appears.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Merchant;

public class OptionExecutorMerchant implements OptionExecutor {
    @Override
    public void execute(GameActivity activity) {
        Game game = activity.getGame();
        Merchant merchant = game.getLocation().getMerchant();
        game.setState(GameState.WAITING);
        merchant.open(activity, game.getPlayer());
    }
}
