/*
 * Plays the eat sound, sends the player through the current location's portal, then stores that
 * portal's coordinates in the game and marks the portal as crossed.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.actions.Action;
import com.wellerex.randomadventureroguelike.game.enums.Direction;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class OptionExecutorPortal implements OptionExecutor {

    @Override
    public void execute(GameActivity main) {
        Game game = main.getGame();
        // This is read before travel so that the portal steps below act on the location the player
        // left, whatever travel does to the game's current location.
        Location fromLocation = game.getLocation();

        Sound.playEatSound(game);

        Action.travel(game.getPlayer(), fromLocation, Direction.PORTAL, game);
        game.setLocationPortal(fromLocation.getPortal().getCoordinates());
        fromLocation.getPortal().setPortalCrossed(true);
    }

}
