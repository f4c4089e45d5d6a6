package com.wellerex.randomadventureroguelike.game.options;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.wellerex.randomadventureroguelike.GameTestSupport;
import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.TestSupport;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.LocationType;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.items.Item;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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

    /**
     * Taps the button of the given type that the current screen shows, without rebuilding.
     */
    static void press(GameActivity main, OptionType type) {
        View button = button(main, type);
        assertNotNull("no option " + type, button);
        button.performClick();
        TestSupport.idleUntil(() -> true);
    }

    /**
     * Gives the player an item as the game adds one, then raises a stack to the amount.
     */
    static void give(GameActivity main, Item item, long amount) {
        Player player = main.getGame().getPlayer();
        player.checkAddItem(item);
        if (amount > 1) {
            player.increaseItemAmountByType(item.getType(), amount - item.getAmount());
        }
    }

    /**
     * Accepts every prompt the game has opened, in order (closes one without an accept button), and returns their request codes.
     */
    static List<Integer> acceptAll(GameActivity main) {
        List<Integer> codes = new ArrayList<>();
        while (shadowOf(main).peekNextStartedActivityForResult() != null) {
            codes.add(shadowOf(main).peekNextStartedActivityForResult().requestCode);
            Activity prompt = GameTestSupport.openPrompt(main);
            View accept = prompt.findViewById(R.id.acceptButton);
            if (accept != null) {
                accept.performClick();
            }
            GameTestSupport.answer(main, prompt);
        }
        return codes;
    }

    /**
     * Lets the game's short delays run out (e.g. the villager's double-tap guard).
     */
    static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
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
