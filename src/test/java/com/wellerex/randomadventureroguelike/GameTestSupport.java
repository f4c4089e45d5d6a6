package com.wellerex.randomadventureroguelike;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.LocationType;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.options.Option;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Plays the game's screens as a player does: taps buttons found by their text and answers the
 * prompter activities that GameActivity opens for a result.
 */
public final class GameTestSupport {

    private GameTestSupport() {
    }

    /**
     * A new game from its start: name, attributes, profession and the prophet's rumour, up to the
     * hero on the first tile.
     */
    public static GameActivity newGame() {
        GameActivity main = Robolectric.buildActivity(GameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameActivity.class)).setup().get();
        TestSupport.idleUntil(() -> true);
        // Confirms the name dialog as it stands.
        click(ShadowDialog.getLatestDialog(), "OK");
        Dialog attributes = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 4; i++) {
            attributes.findViewById(R.id.increaseAttackButton).performClick();
        }
        attributes.findViewById(R.id.okButton).performClick();
        TestSupport.idleUntil(() -> true);
        Activity professions = openPrompt(main);
        ListView list = professions.findViewById(R.id.chooseProfessionListView);
        // Builds the list's rows without a layout pass. Without this, getChildAt(0) returns null.
        shadowOf(list).populateItems();
        list.getChildAt(0).performClick();
        answer(main, professions);
        // The last prompt of a new game, the prophet's rumour.
        accept(main);
        return main;
    }

    /**
     * Starts the activity that the host opened for a result.
     */
    public static Activity openPrompt(Activity host) {
        // Only peeks, so the intent stays queued for answer() to take. Each openPrompt must be
        // paired with exactly one answer, or the next prompt would read a stale intent.
        ShadowActivity.IntentForResult next = shadowOf(host).peekNextStartedActivityForResult();
        assertNotNull("no prompt was opened", next);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.intent.getComponent().getClassName());
            Activity prompt = Robolectric.buildActivity(type, next.intent).setup().get();
            TestSupport.idleUntil(() -> true);
            return prompt;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Hands the prompt's result back to the host, as Android does when the prompt finishes.
     */
    public static void answer(Activity host, Activity prompt) {
        // Takes the intent off the queue, then delivers the prompt's setResult code and data to
        // the host's onActivityResult.
        ShadowActivity.IntentForResult next = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host).receiveResult(next.intent, shadowOf(prompt).getResultCode(),
                shadowOf(prompt).getResultIntent());
        TestSupport.idleUntil(() -> true);
    }

    /**
     * Opens the next prompt, taps its accept button and hands the result back.
     */
    public static Activity accept(Activity host) {
        Activity prompt = openPrompt(host);
        prompt.findViewById(R.id.acceptButton).performClick();
        answer(host, prompt);
        return prompt;
    }

    public static void click(Dialog dialog, String text) {
        click(dialog.getWindow().getDecorView(), text);
    }

    /**
     * Taps the first visible view under root, other than a text field, whose text contains the
     * given text.
     */
    public static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull("no button " + text, view);
        view.performClick();
        TestSupport.idleUntil(() -> true);
    }

    public static View find(View view, String text) {
        // A view that is not visible hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matching is by case-insensitive substring, and the first hit in depth-first order wins.
        // For example, "ok" also matches "Look". EditText is excluded because typed text could
        // match.
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().toString().toLowerCase()
                .contains(text.toLowerCase()) && view.isClickable()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Re-renders the tile's options as a turn does, under a sky without fog (fog hides all but
     * Wait); the desert's weather never has fog.
     */
    public static void showOptions(GameActivity main) {
        main.getGame().getPlayer().getIsland().getWeather().changeRandomWeatherStatByLocationType(LocationType.DESERT);
        main.getGame().updateOptions();
    }

    /**
     * Taps the button with the given text on the item line (a RelativeLayout) that shows rowText.
     */
    public static void tapRow(GameActivity main, String rowText, String buttonText) {
        View row = row(main.getWindow().getDecorView(), rowText);
        assertNotNull("no row " + rowText, row);
        click(row, buttonText);
    }

    private static View row(View view, String text) {
        // Prunes any branch whose text lacks rowText. This match is case-sensitive, unlike find.
        if (view.getVisibility() != View.VISIBLE || !TestSupport.textOf(view).contains(text)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Children are searched first, so the deepest RelativeLayout holding the text is returned.
        // If no such layout encloses the text, the result is null.
        return view instanceof RelativeLayout ? view : null;
    }

    /**
     * The option button (in R.id.optionsButtons) that carries an option of the given type, or null.
     */
    public static View optionButton(GameActivity main, OptionType type) {
        ViewGroup buttons = main.findViewById(R.id.optionsButtons);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            // Buttons without an Option tag are skipped. When two options share a type, the first
            // one wins.
            Object tag = buttons.getChildAt(i).getTag();
            if (tag instanceof Option && ((Option) tag).getType() == type) {
                return buttons.getChildAt(i);
            }
        }
        return null;
    }
}
