package com.wellerex.randomadventureroguelike.game.options;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.wellerex.randomadventureroguelike.GameTestSupport;
import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.TestSupport;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.AbilityType;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.skills.Ability;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Taps the option buttons the game builds for the hero's tile, as a player does.
 */
final class OptionsPlay {

    private OptionsPlay() {
    }

    /**
     * Rebuilds the tile's options, then taps the button of the given type.
     */
    static void tap(GameActivity main, OptionType type) {
        // Rebuilding first means the button reflects the current game state, not an earlier
        // screen.
        GameTestSupport.showOptions(main);
        tapShown(main, type);
    }

    /**
     * Taps the button of the given type among those now shown.
     */
    static void tapShown(GameActivity main, OptionType type) {
        View button = GameTestSupport.optionButton(main, type);
        assertNotNull("no option " + type, button);
        button.performClick();
        // Gives the work posted by the click a chance to run before the caller checks the result.
        TestSupport.idleUntil(() -> true);
    }

    /**
     * Lets the game's timers run out, then taps the timed prompt's OK.
     */
    static void finishTimedPrompt() {
        // The dialog is taken before time passes, so OK goes to the prompt the tap opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Advances the main looper by 5 seconds. A timer longer than that would leave the prompt
        // unfinished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        GameTestSupport.click(dialog, "OK");
    }

    /**
     * A hero who has mastered the ability, so its rolls cannot fail.
     */
    static void master(GameActivity main, AbilityType type) {
        Player player = main.getGame().getPlayer();
        // The ability is added only if missing, so an existing one keeps its object and is just
        // raised.
        if (player.getAbilityByType(type) == null) {
            player.addAbility(new Ability(main, type));
        }
        player.getAbilityByType(type).setLevel(64);
    }

    /**
     * Gives the player an item as the game adds one, then raises a stack to the amount.
     */
    static void give(GameActivity main, Item item, long amount) {
        Player player = main.getGame().getPlayer();
        player.checkAddItem(item);
        if (amount > 1) {
            // Raises the stack by the difference, so an item of amount 1 asked for 5 grows by 4 to
            // 5. Amounts of 1 or less keep the item as it was added.
            player.increaseItemAmountByType(item.getType(), amount - item.getAmount());
        }
    }

    /**
     * Accepts every prompt the game has opened, in order (closes one without an accept button), and returns their request codes.
     */
    static List<Integer> acceptAll(GameActivity main) {
        List<Integer> codes = new ArrayList<>();
        // The loop ends only when no started activity is left, so every round must take one off
        // the queue.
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
        // Advances the main looper by 1 second, which is enough for the game's short guards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
