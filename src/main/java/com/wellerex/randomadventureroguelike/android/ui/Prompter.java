package com.wellerex.randomadventureroguelike.android.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.CemeteryActivity;
import com.wellerex.randomadventureroguelike.android.activity.CollectionsActivity;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.android.ui.creators.Buttons;
import com.wellerex.randomadventureroguelike.android.ui.creators.LinearLayouts;
import com.wellerex.randomadventureroguelike.android.ui.creators.ScrollViews;
import com.wellerex.randomadventureroguelike.android.ui.creators.TextViews;
import com.wellerex.randomadventureroguelike.android.ui.shower.ShowerStatus;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.actions.Combat;
import com.wellerex.randomadventureroguelike.game.entities.Pet;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.general.constants.Constants;
import com.wellerex.randomadventureroguelike.game.generators.data.MonsterData;
import com.wellerex.randomadventureroguelike.game.items.impl.Gem;
import com.wellerex.randomadventureroguelike.game.sound.Sound;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

/**
 * The game's dialog factory. Every prompt is a Dialog built in code on the AppCustomDialogTheme,
 * with white HTML titles and contents taken from the creators; the prompts that have a layout
 * helper in LinearLayouts use it, and those helpers close the dialog themselves when an action is
 * taken.
 */
public class Prompter {

    /**
     * Returns the dialog without showing it; callers show, check and close it themselves (the
     * loading dialogs of the async tasks). A cancelable dialog also gets an OK button when the
     * activity is a RARActivity, so it can be closed without the back key.
     */
    public static Dialog createBasicDialog(Activity activity, String html, boolean cancelable) {
        final Dialog dialog = new Dialog(activity, R.style.AppCustomDialogTheme);
        // This must come before setContentView, which Dialog enforces. The dialog then has no
        // title bar.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout layout = LinearLayouts.createVerticalLinearLayout(activity);
        // Padding is in pixels, not dp.
        layout.setPadding(15, 15, 15, 15);
        layout.setGravity(Gravity.CENTER);
        // Plain texts ("Loading...") are shown white; markup inside the text keeps its own colors.
        TextView text = TextViews.createTextView(activity, "<font color=\"#FFFFFF\">" + html + "</font>");
        text.setGravity(Gravity.CENTER);
        layout.addView(text);

        // A dialog that is not cancelable gets no button, so only the caller can close it. A
        // cancelable one from another activity type closes only by the back key or an outside
        // touch.
        if (cancelable && activity instanceof RARActivity) {
            RARActivity rarActivity = (RARActivity) activity;
            layout.addView(Buttons.createSimpleDialogButton(rarActivity, dialog, rarActivity.getString(R.string.text_ok)));
        }

        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        // Outside touches follow the same flag, so a non-cancelable loading dialog ignores both
        // the back key and taps around it.
        dialog.setCanceledOnTouchOutside(cancelable);
        // Returned unshown: the caller shows it and later dismisses it.
        return dialog;
    }

    /**
     * New game dialog: name, difficulty (Constants.General.EASY / DIFFICULT) and permadeath. It
     * cannot be cancelled, since the game does not start until OK is pressed. The listener plays
     * the select sound itself.
     */
    public void promptUserName(final GameActivity main, final PrompterUsernameListener listener) {
        // No FEATURE_NO_TITLE here, because setTitle below needs the title bar.
        final Dialog dialog = new Dialog(main, R.style.AppCustomDialogTheme);

        LinearLayout layout = LinearLayouts.createVerticalLinearLayout(main);
        layout.setPadding(15, 5, 15, 15);
        layout.setGravity(Gravity.CENTER);

        // NAME: the last name used is offered again (none the first time).
        final EditText nameEditText = addNameField(main, layout, main.getPlayerName());

        // DIFFICULTY
        final RadioGroup difficultyGroup = new RadioGroup(main);
        difficultyGroup.setOrientation(RadioGroup.HORIZONTAL);
        difficultyGroup.setGravity(Gravity.CENTER);
        final RadioButton easyButton = new RadioButton(main);
        easyButton.setText(Html.fromHtml(
                "<font color=\"#00ff00\">" + main.getString(R.string.text_difficulty_easy_caps) + "</font>"));
        final RadioButton difficultButton = new RadioButton(main);
        difficultButton.setText(Html.fromHtml(
                "<font color=\"#ff0000\">" + main.getString(R.string.text_difficulty_difficult_caps) + "</font>"));
        // Both buttons join the group before either is checked, so the group keeps exactly one of
        // them checked.
        difficultyGroup.addView(easyButton);
        difficultyGroup.addView(difficultButton);
        // The difficulty stored for the previous game is preselected (easy when none was saved).
        if (main.getPreferencesManager().getDifficulty() == Constants.General.DIFFICULT) {
            difficultButton.setChecked(true);
        } else {
            easyButton.setChecked(true);
        }

        // PERMADEATH
        final CheckBox permadeathCheckBox = new CheckBox(main);
        permadeathCheckBox.setText(Html.fromHtml(
                "<font color=\"#ff0000\">* </font><font color=\"#FFFFFF\">"
                        + main.getString(R.string.text_permadeath) + "</font>"));
        // Checked by default, as a new Player is a permadeath player unless told otherwise.
        permadeathCheckBox.setChecked(true);

        Button okButton = Buttons.createSimpleButton(main, main.getString(R.string.text_ok));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so a name of only spaces counts as empty.
                String name = nameEditText.getText().toString().trim();
                // An empty name would leave the hero nameless in every message, so a random one
                // is given instead.
                if (name.isEmpty()) {
                    name = RandomUtils.getRandomVillagerName();
                }
                // Anything not marked difficult is easy. One button is always checked, because one
                // was preselected.
                int difficulty = difficultButton.isChecked() ? Constants.General.DIFFICULT : Constants.General.EASY;
                // The listener gets the result before the dialog closes.
                listener.onPrompterPositiveClick(name, difficulty, permadeathCheckBox.isChecked());
                dialog.dismiss();
            }
        });

        // Added after the name field, giving the order name, difficulty, permadeath, OK.
        layout.addView(difficultyGroup);
        layout.addView(permadeathCheckBox);
        layout.addView(okButton);

        dialog.setContentView(layout);
        dialog.setTitle(Html.fromHtml(
                "<font color=\"#FFFFFF\">" + main.getString(R.string.text_menu_new_game) + "</font>"));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Options, save, save and exit, and resume; the buttons come wired from the layout helper.
     */
    public void promptPauseMenu(final GameActivity main) {
        final Dialog dialog = new Dialog(main, R.style.AppCustomDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The helper gets the dialog so its buttons can dismiss it.
        dialog.setContentView(LinearLayouts.createPrompterPauseMenuLayout(main, dialog));
        // The back key closes the menu without choosing any option.
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * The options toggles (vibration, music, sounds, bar position, autoloot) and a back button.
     */
    public void promptSubPauseMenu(final GameActivity main) {
        final Dialog dialog = new Dialog(main, R.style.AppCustomDialogTheme);
        // The options content scrolls, so every toggle stays reachable on short screens.
        ScrollView scrollView = ScrollViews.createLevelUpScrollView(main);
        scrollView.addView(LinearLayouts.createPrompterSubPauseMenuLayout(main, dialog));
        show(dialog, main.getString(R.string.text_options), scrollView);
    }

    /**
     * One row per item at the player's location; OnPickUpButtonListener dismisses this dialog
     * after each pick-up and prompts again while items remain.
     */
    public void promptPickUp(final GameActivity main, final Player player) {
        final Dialog dialog = new Dialog(main, R.style.AppCustomDialogTheme);
        // The dialog is passed to the layout before it is shown, so each row's button can close
        // it.
        showScrolling(main, dialog, main.getString(R.string.text_pick_up),
                LinearLayouts.createPrompterPickUpLayout(main, dialog, player),
                Buttons.createMenuBackButton(main, dialog, main.getString(R.string.text_back)));
    }

    /**
     * The map symbols; the helper adds the button that closes the dialog.
     */
    public void promptMapLegend(final GameActivity main) {
        final Dialog dialog = new Dialog(main, R.style.AppCustomDialogTheme);
        ScrollView scrollView = ScrollViews.createLevelUpScrollView(main);
        scrollView.addView(LinearLayouts.createPrompterMapLegendLayout(main, dialog));
        show(dialog, main.getString(R.string.text_optiontype_legend), scrollView);
    }

    /**
     * Lists the equipped armor pieces and the primary weapon the gem can upgrade; the helper
     * removes the gem and closes the dialog once one is chosen.
     */
    public void promptChooseArmorWeaponToIncreaseStats(final GameActivity main, final Gem gem) {
        final Dialog dialog = new Dialog(main, R.style.AppCustomDialogTheme);
        // Any color markup in the gem's text sits inside the white wrapper added by show, and the
        // inner color wins.
        showScrolling(main, dialog, main.getString(R.string.text_upgrade) + " " + gem.toString(main),
                LinearLayouts.createPrompterChooseArmorWeapon(main, dialog, gem),
                Buttons.createMenuBackButton(main, dialog, main.getString(R.string.text_back)));
    }

    /**
     * An HTML message (skill and ability info, bank messages) with an OK button.
     */
    public void promptInfoMessage(final GameActivity main, String html) {
        final Dialog dialog = new Dialog(main, R.style.AppCustomDialogTheme);
        // As in createBasicDialog, plain text is made white while markup in html keeps its own
        // colors.
        showScrolling(main, dialog, main.getString(R.string.text_info),
                TextViews.createTextView(main, "<font color=\"#FFFFFF\">" + html + "</font>"),
                Buttons.createSimpleDialogButton(main, dialog, main.getString(R.string.text_ok)));
    }

    /**
     * The status panel of a dead hero from the cemetery. The Player was deserialized on its own, so
     * only the RARActivity version of the status layout is used.
     */
    public void promptPlayerStats(final CemeteryActivity activity, final Player player) {
        final Dialog dialog = new Dialog(activity, R.style.AppCustomDialogTheme);
        showScrolling(activity, dialog, activity.getString(R.string.text_status),
                ShowerStatus.createStatusLayout(activity, player),
                Buttons.createSimpleDialogButton(activity, dialog, activity.getString(R.string.text_ok)));
    }

    /**
     * The monster's description and base stats, titled with its name.
     */
    public void promptCollectionMonsterDescription(final CollectionsActivity activity, MonsterData monster,
                                                   int timesKilled) {
        final Dialog dialog = new Dialog(activity, R.style.AppCustomDialogTheme);
        showScrolling(activity, dialog, monster.getName(),
                LinearLayouts.createPrompterCollectionMonsterDescriptionLayout(activity, dialog,
                        monster, timesKilled),
                Buttons.createSimpleDialogButton(activity, dialog, activity.getString(R.string.text_ok)));
    }

    /**
     * Shown once, the first time the current island reaches 100 % explored.
     */
    public void promptIslandComplete(final GameActivity main) {
        final Dialog dialog = new Dialog(main, R.style.AppCustomDialogTheme);
        // Read from the player at prompt time, so the name shown is that of the island the player
        // is on now.
        Island island = main.getGame().getPlayer().getIsland();

        LinearLayout layout = LinearLayouts.createVerticalLinearLayout(main);
        layout.setPadding(15, 5, 15, 15);
        layout.setGravity(Gravity.CENTER);
        layout.addView(TextViews.createTextView(main, "<font color=\"#38B0DE\">" + island.getName()
                + "</font><font color=\"#FFFFFF\"> " + main.getString(R.string.text_island_completed) + "!</font>"));
        layout.addView(Buttons.createSimpleDialogButton(main, dialog, main.getString(R.string.text_ok)));

        // The sound plays before the dialog appears.
        Sound.playLevelUpSound(main.getGame());
        show(dialog, main.getString(R.string.text_island), layout);
    }

    /**
     * Lets the player rename a newly hatched pet; the monster name it was born with is offered.
     * An empty name keeps the current one.
     */
    public void promptPetName(final GameActivity main, final Pet pet) {
        final Dialog dialog = new Dialog(main, R.style.AppCustomDialogTheme);

        LinearLayout layout = LinearLayouts.createVerticalLinearLayout(main);
        layout.setPadding(15, 5, 15, 15);
        layout.setGravity(Gravity.CENTER);

        // Offers the pet's current name with the cursor at its end.
        final EditText nameEditText = addNameField(main, layout, pet.getName());

        Button okButton = Buttons.createSimpleButton(main, main.getString(R.string.text_ok));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Sound.playSelectSound(main.getGame());
                String name = nameEditText.getText().toString().trim();
                // The name is trimmed, so a blank entry leaves the pet's name as it was.
                if (!name.isEmpty()) {
                    pet.setName(name);
                }
                dialog.dismiss();
            }
        });

        layout.addView(okButton);

        dialog.setContentView(layout);
        dialog.setTitle(Html.fromHtml(
                "<font color=\"#FFFFFF\">" + main.getString(R.string.text_new_pet) + "</font>"));
        // Only OK closes it, so the back key cannot skip the rename step.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Yes/no confirmation: yes closes the dialog and runs the callback, no only closes it.
     */
    public void promptMessageWithCallback(final GameActivity main, String html,
                                          final GameActivity.GameActivityResultCallback callback) {
        final Dialog dialog = new Dialog(main, R.style.AppCustomDialogTheme);
        // Untitled: the question in html is the only text.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout layout = LinearLayouts.createVerticalLinearLayout(main);
        layout.setPadding(15, 15, 15, 15);
        layout.setGravity(Gravity.CENTER);
        layout.addView(TextViews.createTextView(main, "<font color=\"#FFFFFF\">" + html + "</font>"));

        LinearLayout buttonsLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
        Button yesButton = Buttons.createSimpleButton(main, main.getString(R.string.text_yes));
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Sound.playSelectSound(main.getGame());
                // Dismissed first, then the callback runs, so the dialog is already closing even
                // if the callback throws.
                dialog.dismiss();
                callback.onResultCallback();
            }
        });
        Button noButton = Buttons.createSimpleDialogButton(main, dialog, main.getString(R.string.text_no));
        // Side by side, each button takes half of the row.
        LinearLayout.LayoutParams yesParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        yesParams.setMargins(10, 10, 10, 10);
        yesButton.setLayoutParams(yesParams);
        // The same zero width and weight as the yes button. Changing one weight unbalances the
        // halves.
        LinearLayout.LayoutParams noParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        noParams.setMargins(10, 10, 10, 10);
        noButton.setLayoutParams(noParams);
        buttonsLayout.addView(yesButton);
        buttonsLayout.addView(noButton);
        layout.addView(buttonsLayout);

        dialog.setContentView(layout);
        // The back key acts like no: the callback is not run.
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * The equipped ring's combat skill with a cast button; the helper closes the dialog after the
     * cast.
     */
    public void promptCombatRing(final GameActivity main, final Combat combat) {
        final Dialog dialog = new Dialog(main, R.style.AppCustomDialogTheme);

        LinearLayout layout = LinearLayouts.createVerticalLinearLayout(main);
        // Not scrolled, unlike the potions list. The ring layout sits directly above the back
        // button.
        layout.addView(LinearLayouts.createPrompterCombatRing(main, dialog, combat));
        layout.addView(Buttons.createMenuBackButton(main, dialog, main.getString(R.string.text_back)));

        show(dialog, main.getString(R.string.text_combatoption_ring), layout);
    }

    /**
     * The potions in the inventory, each with a use button; the helper closes the dialog after the
     * potion turn.
     */
    public void promptCombatPotions(final GameActivity main, final Combat combat) {
        final Dialog dialog = new Dialog(main, R.style.AppCustomDialogTheme);
        showScrolling(main, dialog, main.getString(R.string.text_combatoption_potions),
                LinearLayouts.createPrompterCombatPotionsLayout(main, dialog, combat),
                Buttons.createMenuBackButton(main, dialog, main.getString(R.string.text_back)));
    }

    /**
     * Adds a "Name:" label and a one-line field holding the given name, and returns the field.
     */
    private static EditText addNameField(GameActivity main, LinearLayout layout, String name) {
        TextView nameLabel = TextViews.createTextView(main,
                "<font color=\"#FFFFFF\">" + main.getString(R.string.text_name) + ":</font>");
        nameLabel.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        EditText nameEditText = new EditText(main);
        // Single line, so the Enter key cannot put a newline into the name.
        nameEditText.setSingleLine(true);
        nameEditText.setTextColor(Color.WHITE);
        nameEditText.setHintTextColor(Color.GRAY);
        nameEditText.setHint(main.getString(R.string.text_name));
        // With no earlier name, the field stays empty and shows the hint.
        if (name != null) {
            nameEditText.setText(name);
            // Cursor after the text, so typing extends the name instead of inserting before it.
            nameEditText.setSelection(nameEditText.getText().length());
        }
        nameEditText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(nameLabel);
        layout.addView(nameEditText);
        return nameEditText;
    }

    /**
     * Titles and shows the dialog: the content in a scroll view that shrinks on a long list, so
     * the button below it stays on screen.
     */
    private static void showScrolling(Activity activity, Dialog dialog, String title, View content,
                                      Button button) {
        LinearLayout layout = LinearLayouts.createVerticalLinearLayout(activity);
        ScrollView scrollView = ScrollViews.createLevelUpScrollView(activity);
        // Weight 1 over WRAP_CONTENT is what lets the scroll view shrink. Without it, a long list
        // would push the button off the dialog.
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        scrollView.addView(content);
        layout.addView(scrollView);
        // Added after the scroll view, so the button sits below it and never scrolls away.
        layout.addView(button);
        show(dialog, title, layout);
    }

    /**
     * Shows a cancelable dialog with the content under a white title.
     */
    private static void show(Dialog dialog, String title, View content) {
        // setTitle relies on the title bar, so dialogs passed here must not request
        // FEATURE_NO_TITLE.
        dialog.setContentView(content);
        dialog.setTitle(Html.fromHtml("<font color=\"#FFFFFF\">" + title + "</font>"));
        // Every dialog shown through here closes on the back key.
        dialog.setCancelable(true);
        dialog.show();
    }
}
