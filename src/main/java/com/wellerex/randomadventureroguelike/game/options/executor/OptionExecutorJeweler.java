/*
 * Opens the jeweler at the current location. The jeweler is fetched first, then the game goes to
 * WAITING before jeweler.open runs. Only the activity is passed, as with the gemologist and the
 * prophet.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Jeweler;

public class OptionExecutorJeweler implements OptionExecutor {
    @Override
    public void execute(GameActivity activity) {
        Game game = activity.getGame();
        Jeweler jeweler = game.getLocation().getJeweler();
        game.setState(GameState.WAITING);
        jeweler.open(activity);
    }
}
