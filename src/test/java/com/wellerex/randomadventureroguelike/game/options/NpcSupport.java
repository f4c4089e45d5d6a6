package com.wellerex.randomadventureroguelike.game.options;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.TestSupport;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.LocationType;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;

/**
 * Taps the option buttons the game builds in R.id.optionsButtons.
 */
final class NpcSupport {

    private NpcSupport() {
    }

    /**
     * Rebuilds the location's options as the game does after a turn, under a sky without fog
     * (fog hides the options without a lit torch).
     */
    static void showOptions(GameActivity main) {
        main.getGame().getPlayer().getIsland().getWeather().changeRandomWeatherStatByLocationType(LocationType.CITY);
        main.getGame().updateOptions();
    }

    /**
     * Taps the button that carries an option of the given type, after rebuilding the options.
     */
    static void tap(GameActivity main, OptionType type) {
        showOptions(main);
        View button = button(main, type);
        assertNotNull("no option " + type, button);
        button.performClick();
        TestSupport.idleUntil(() -> true);
    }

    static View button(GameActivity main, OptionType type) {
        ViewGroup buttons = main.findViewById(R.id.optionsButtons);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View child = buttons.getChildAt(i);
            if (child.getTag() instanceof Option && ((Option) child.getTag()).getType() == type) {
                return child;
            }
        }
        return null;
    }
}
