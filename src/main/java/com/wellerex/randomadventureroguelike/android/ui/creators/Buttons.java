/*
 * Factory for the game's buttons: each one starts from createSimpleButton, which sets the text
 * size, background selector, padding and full-size margins. The other methods build on it, swap in
 * content-sized layout params where a button should wrap its text, and attach a click listener.
 * Each click handler written here plays the select sound before handing the action to the
 * activity, the game, a Dialog or a listener class from the listeners package. Several buttons
 * cancel a Dialog passed in by the caller, and the craft and craft-info buttons lock themselves
 * for half a second after a tap.
 */
package com.wellerex.randomadventureroguelike.android.ui.creators;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.android.ui.listeners.impl.CombatButtonListener;
import com.wellerex.randomadventureroguelike.android.ui.listeners.impl.ItemUsageButtonListener;
import com.wellerex.randomadventureroguelike.android.ui.listeners.impl.OnOptionButtonListener;
import com.wellerex.randomadventureroguelike.android.ui.listeners.impl.OnPickUpButtonListener;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.actions.Combat;
import com.wellerex.randomadventureroguelike.game.entities.Pet;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.CombatOption;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.enums.ItemUsage;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.enums.SkillType;
import com.wellerex.randomadventureroguelike.game.items.Craft;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Skill;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class Buttons {

    public static Button createSimpleButton(RARActivity activity, String text) {
        Button button = new Button(activity, null);

        // getDimension returns pixels, so dividing by density turns the value back into dp, which
        // setTextSize reads as sp. For example, a 16dp dimension on a 2.0-density screen gives 32
        // px, and 32 / 2.0 = 16, so setTextSize(16). The int cast drops any fraction.
        button.setTextSize((int) (activity.getResources().getDimension(R.dimen.button_text_size) /
            activity.getResources().getDisplayMetrics().density));

        // Clears the theme's minimum width and height so the button can shrink to its text and
        // padding.
        Buttons.minify(button);

        button.setText(Html.fromHtml(text));
        button.setBackground(activity.getResources().getDrawable(R.drawable.button_selector));

        button.setPadding(25, 25, 25, 25);
        // Fills the parent in both directions with 10 px margins. Callers that want a compact
        // button replace these with new WRAP_CONTENT params, which carry no margins.
        LinearLayout.LayoutParams params =
            new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT, LinearLayout.LayoutParams
                .MATCH_PARENT);
        params.setMargins(10, 10, 10, 10); //substitute parameters for left, top, right, bottom
        button.setLayoutParams(params);
        return button;
    }

    public static Button createOptionButton(GameActivity activity, Option option) {
        String optionName = option.getName();
        // An option without its own name falls back to the text of its OptionType.
        if (optionName == null) {
            optionName = option.getType().getText(activity);
        }
        final Button button = Buttons.createSimpleButton(activity, optionName + "</font>");

        // The option is stored as the view tag and read straight back, so the listener gets the
        // same Option object the tag holds.
        button.setTag(option);
        button.setOnClickListener(new OnOptionButtonListener(activity, (Option) button.getTag()));
        return button;
    }

    public static Button createItemUsageButton(GameActivity activity, final Item item, ItemUsage itemUsage) {
        // Labels the button with the ItemUsage's text and binds the item and usage to an
        // ItemUsageButtonListener that runs on click.
        final Button button = Buttons.createItemUsageButton(activity, itemUsage.getText(activity));
        button.setOnClickListener(new ItemUsageButtonListener(activity, item, itemUsage));
        return button;
    }

    public static Button createItemUsageButton(GameActivity activity, String text) {
        // Html.fromHtml(...).toString() strips markup to plain text before createSimpleButton
        // parses it again, so only the visible characters reach the label. The new WRAP_CONTENT
        // params then replace the full-size ones along with their margins.
        Button itemUsageButton = Buttons.createSimpleButton(activity, Html.fromHtml(text).toString());
        itemUsageButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams
            .WRAP_CONTENT, LinearLayout.LayoutParams
            .WRAP_CONTENT));
        return itemUsageButton;
    }

    public static Button createSkillButton(final GameActivity main, final SkillType skillType) {

        final Button skillButton = Buttons.createSimpleButton(main, skillType.getText(main));

        skillButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Sound.playSelectSound(main.getGame());
                Game game = main.getGame();

                // The skill is looked up in the player's skill map at click time, using the type
                // captured when the button was built. The entry the player holds at that moment is
                // the one used.
                Skill skill = game.getPlayer().getSkills().get(skillType);

                game.getPlayer().useSkill(skill);

                // When the skill's type passes the turn, the game then makes a turn with a WAIT
                // option, after the skill has already been used.
                if (skill.getType().isPassTurn()) {
                    game.makeTurn(new Option(main, OptionType.WAIT));
                }
            }
        });
        return skillButton;
    }

    public static Button createPickUpButton(GameActivity activity, final Item item, final Player player, final Dialog dialog, final Monster monster) {
        Button pickUpButton =
            Buttons.createSimpleButton(activity, activity.getString(R.string.text_pick_up));

        // Plain ViewGroup.LayoutParams sized to content replace the margin-bearing params, and
        // RIGHT gravity aligns the label inside the button. The pick-up itself is done by
        // OnPickUpButtonListener with the player, item and dialog.
        pickUpButton
            .setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        pickUpButton.setGravity(Gravity.RIGHT);
        pickUpButton.setOnClickListener(new OnPickUpButtonListener(activity, player, item, dialog));
        return pickUpButton;
    }

    public static Button createInfoButton(final GameActivity main, final Item item) {
        Button itemInfoButton =
            Buttons.createSimpleButton(main, main.getString(R.string.text_info));
        itemInfoButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams
            .WRAP_CONTENT, LinearLayout.LayoutParams
            .WRAP_CONTENT));
        minify(itemInfoButton);
        itemInfoButton.setGravity(Gravity.RIGHT);
        itemInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Sound.playSelectSound(main.getGame());
                // Plays the sound, then asks the item to open its own info view through the
                // activity.
                item.openItemInfo(main);

            }
        });
        return itemInfoButton;
    }

    public static Button createRejectButton(final GameActivity main, final Dialog dialog) {
        Button rejectButton = Buttons.createSimpleButton(main, main.getString(R.string.text_reject));
        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The game state is set to BACK before the dialog is cancelled, so anything
                // reacting to that cancel already sees the new state.
                main.getGame().setState(GameState.BACK);
                Sound.playSelectSound(main.getGame());
                dialog.cancel();
            }
        });
        return rejectButton;
    }

    public static Button createPauseMenuOptionsButton(final GameActivity main) {

        Button optionsButton = Buttons.createSimpleButton(main, main.getString(R.string.text_options));
        optionsButton.setText(main.getString(R.string.text_options));
        optionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Sound.playSelectSound(main.getGame());
                main.promptSubPauseMenu();
            }
        });

        return optionsButton;

    }


    public static Button createPauseMenuSaveAndExitButton(final GameActivity activity, final Dialog dialog) {
        // The confirmation AlertDialog is built once, when this menu button is created, and that
        // same instance is shown on every tap.
        return createMenuButton(activity, dialog, activity.getString(R.string.text_save_and_exit), AlertDialogs.createExitAlertDialog(activity));
    }

    public static Button createPauseMenuSaveButton(GameActivity activity, Dialog dialog) {
        return createMenuButton(activity, dialog, activity.getString(R.string.text_save), AlertDialogs.createSaveAndContinueAlertDialog(activity));
    }

    /**
     * Shows the confirmation first and then cancels the pause-menu dialog, so the confirmation
     * stays on screen after the menu closes. Answering no in it returns to the game with the pause
     * menu already gone.
     */
    private static Button createMenuButton(final GameActivity main, final Dialog dialog, String buttonText, final AlertDialog alertDialog) {
        Button tempButton = Buttons.createSimpleButton(main, buttonText);
        tempButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Sound.playSelectSound(main.getGame());
                alertDialog.show();
                dialog.cancel();
            }
        });
        return tempButton;
    }

    /**
     * Shared by the resume and sub-menu back buttons. It only plays the sound and cancels the
     * given dialog, without changing game state.
     */
    public static Button createMenuBackButton(final GameActivity main, final Dialog dialog, String buttonText) {
        Button tempButton = Buttons.createSimpleButton(main, buttonText);
        tempButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Sound.playSelectSound(main.getGame());
                dialog.cancel();
            }
        });
        return tempButton;
    }

    public static Button createPauseMenuResumeButton(GameActivity activity, Dialog dialog) {
        return createMenuBackButton(activity, dialog, activity.getString(R.string.text_resume));
    }

    public static Button createSubPauseMenuBackButton(GameActivity activity, Dialog dialog) {
        return createMenuBackButton(activity, dialog, activity.getString(R.string.text_back));
    }

    public static Button createCombatButton(GameActivity activity, CombatOption option, Combat combat) {
        Button button = Buttons.createSimpleButton(activity, option.getText(activity));
        // Combat handling lives in CombatButtonListener, which receives the chosen CombatOption
        // and the Combat it applies to.
        button.setOnClickListener(new CombatButtonListener(activity, option, combat));
        return button;
    }

    public static Button createCraftButton(final GameActivity main, final Craft craft) {
        final Button craftButton =
            Buttons.createSimpleButton(main, main.getString(R.string.text_craft_capitalized));
        craftButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams
            .WRAP_CONTENT, LinearLayout.LayoutParams
            .WRAP_CONTENT));
        minify(craftButton);
        craftButton.setGravity(Gravity.RIGHT);
        craftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Sound.playSelectSound(main.getGame());

                craft.openCraftIngredients(main);

                // The button disables itself right after opening the ingredients. A Handler,
                // created on the UI thread that runs this click, re-enables it 500 ms later. For
                // example, a second tap 200 ms after the first is ignored, so quick repeated taps
                // cannot open the ingredients again.
                craftButton.setEnabled(false);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        craftButton.setEnabled(true);
                    }
                }, 500);
            }
        });
        return craftButton;
    }

    public static Button createCraftInfoButton(final GameActivity main, final Craft craft) {
        final Button craftInfoButton =
            Buttons.createSimpleButton(main, main.getString(R.string.text_info));
        craftInfoButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams
            .WRAP_CONTENT, LinearLayout.LayoutParams
            .WRAP_CONTENT));
        minify(craftInfoButton);
        craftInfoButton.setGravity(Gravity.RIGHT);
        craftInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Sound.playSelectSound(main.getGame());

                craft.openCraftInfo(main);

                // Same 500 ms lock as the craft button, here guarding the craft info view.
                craftInfoButton.setEnabled(false);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        craftInfoButton.setEnabled(true);
                    }
                }, 500);

            }
        });
        return craftInfoButton;
    }

    public static Button createSimpleDialogButton(final RARActivity main, final Dialog dialog, String buttonText) {
        Button tempButton = Buttons.createSimpleButton(main, buttonText);
        tempButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accepts any RARActivity, so the sound goes through getRARSystem rather than a
                // game object. This lets screens outside GameActivity use the button.
                Sound.playSelectSound(main.getRARSystem());
                dialog.cancel();
            }
        });
        return tempButton;
    }

    /**
     * A button's minimum size comes from both View (setMinimumWidth/Height) and TextView
     * (setMinWidth/Height), so both pairs are zeroed to keep neither theme minimum in force.
     */
    public static void minify(Button btn) {
        btn.setMinimumHeight(0);
        btn.setMinimumWidth(0);
        btn.setMinWidth(0);
        btn.setMinHeight(0);
    }

    public static void disableButton(Button btn) {
        // Only clickability changes; the view stays enabled. The gray MULTIPLY filter darkens the
        // background drawable.
        btn.setClickable(false);
        btn.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
    }

    public static void enableButton(Button btn) {
        btn.setClickable(true);
    }

    public static Button createBuyCraftButton(final GameActivity activity, final Craft craft) {
        final Button button = Buttons.createSimpleButton(activity, activity.getString(R.string.text_buy));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button makes itself unclickable on its first tap, and nothing in this method
                // turns it back on, so each buy button opens the buy flow once.
                button.setClickable(false);
                Sound.playSelectSound(activity.getGame());
                craft.openBuy(activity);

            }
        });
        return button;
    }

    public static Button createPetInfoButton(final GameActivity activity, final Pet pet) {
        final Button button = Buttons.createSimpleButton(activity, activity.getString(R.string.text_info));
        button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams
            .WRAP_CONTENT, LinearLayout.LayoutParams
            .WRAP_CONTENT));
        button.setGravity(Gravity.RIGHT);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Sound.playSelectSound(activity.getGame());
                // Navigation to the pet info screen goes through the activity's navigator.
                activity.getNavigator().openPetInfo(activity, pet);
            }
        });
        return button;
    }

    public static Button createActivePetButton(final GameActivity activity, final Pet pet) {
        final Button button = Buttons.createSimpleButton(activity, activity.getString(R.string.text_set_active));
        button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams
            .WRAP_CONTENT, LinearLayout.LayoutParams
            .WRAP_CONTENT));
        button.setGravity(Gravity.RIGHT);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Player player = activity.getGame().getPlayer();
                Sound.playSelectSound(activity.getGame());
                // The toast text is HTML with font tags that colour the pet name apart from the
                // words around it.
                activity.makeToast("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_set) + "</font> <font color=\"#00FFFF\">" + pet.getName() + "</font><font color=\"#FFFFFF\"> " + activity
                    .getString(R.string.text_as_the_active_pet) + "</font><font color=\"#FFFFFF\">!</font>");
                // Swaps the chosen pet with the active one. For example, with active pet C and
                // list [A, B], tapping A makes A active and leaves the list as [B, C]; showPets
                // then redraws the pets. The player is read at click time, not when the button was
                // built.
                Pet currentActivePet = player.getActivePet();
                player.setActivePet(pet);
                player.getPetList().remove(pet);
                player.getPetList().add(currentActivePet);
                activity.showPets();
            }
        });
        return button;
    }

}
