/*
 * Shows modal dialogs that run a CountDownTimer while the player performs a timed action:
 * gathering with a tool, resting at an inn, eating at a bar, crafting or sailing. Each public
 * method builds and shows a non-cancelable dialog, then starts an anonymous timer subclass. That
 * subclass keeps its own animation text in fields, appends to it on every tick with a sound, and
 * applies the result to the Player or Game in onFinish. Durations come from the player's Ability
 * or CRAFT Skill, or from fixed values. Tool actions hand over their item only when the OK button
 * is pressed.
 */
package com.wellerex.randomadventureroguelike.android.ui;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.creators.Buttons;
import com.wellerex.randomadventureroguelike.android.ui.creators.LinearLayouts;
import com.wellerex.randomadventureroguelike.android.ui.creators.TextViews;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.AbilityType;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.enums.SkillType;
import com.wellerex.randomadventureroguelike.game.enums.ToolType;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.items.Craft;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.ItemsManager;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Skill;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.skills.Ability;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

import java.util.Map;

public class PrompterTimer {


    /**
     * Uses the timer_prompter_layout dialog. Its OK button stays hidden until the countdown ends,
     * and pressing it delivers itemToAppear, redraws the screen, rebuilds the options from the
     * current location and returns the game to EXPLORING. success only chooses the closing sound,
     * and message is shown after the skill text once the timer finishes.
     */
    public void promptActionMessage(final GameActivity main, String skill, String message, boolean success,
                                    final ToolType toolUsed, final Item itemToAppear) {
        final Game game = main.getGame();
        final Player player = main.getGame().getPlayer();

        final Dialog dialog = new Dialog(main, android.R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.timer_prompter_layout);

        Button okButton = (Button) dialog.findViewById(R.id.acceptButton);
        okButton.setText(R.string.text_ok);
        // Hidden so the dialog cannot be closed mid-action; initTimer's onFinish makes it visible.
        okButton.setVisibility(View.GONE);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Sound.playSelectSound(game);
                if (itemToAppear != null) {
                    // When checkAddItem returns false, the item is placed among the location's
                    // visible items instead, so it still appears in the world.
                    if (!player.checkAddItem(itemToAppear)) {
                        main.getGame().getLocation().addVisibleItem(itemToAppear);
                    }
                }
                main.reprint();
                // Options are cleared, rebuilt from the current location and pushed to the
                // activity's buttons before the state switches back to EXPLORING.
                game.clearOptions();
                game.setOptions(game.getLocation());
                game.getMain().setOptionsButtons(game.getOptionsList());
                game.setState(GameState.EXPLORING);
                dialog.cancel();
            }
        });

        // Together with the hidden OK button, this leaves the revealed OK button as the only way
        // to close the dialog.
        dialog.setCancelable(false);
        dialog.show();
        // Started after show() so that the first tick writes into a dialog that is already
        // visible.
        initTimer(main, skill, message, success, toolUsed, game, player, dialog);
    }

    /**
     * Picks the ability that times the action from the tool: AXE gives CHOP_TREE, SHOVEL gives
     * DIG, SKINNING_KNIFE gives SKIN_MONSTER, FISHING_ROD gives FISH and PICK gives MINE. Any
     * other tool, or no tool, gives BUTCHER_MONSTER.
     */
    private void initTimer(final GameActivity main, final String skill, final String message,
                           final boolean success, final ToolType toolUsed, final Game game, final Player player,
                           final Dialog dialog) {
        Map<AbilityType, Ability> abilities = player.getAbilities();
        Ability ability;
        if (toolUsed != null) {
            switch (toolUsed) {
                case AXE:
                    ability = abilities.get(AbilityType.CHOP_TREE);
                    break;
                case SHOVEL:
                    ability = abilities.get(AbilityType.DIG);
                    break;
                case SKINNING_KNIFE:
                    ability = abilities.get(AbilityType.SKIN_MONSTER);
                    break;
                case FISHING_ROD:
                    ability = abilities.get(AbilityType.FISH);
                    break;
                case PICK:
                    ability = abilities.get(AbilityType.MINE);
                    break;
                default:
                    ability = abilities.get(AbilityType.BUTCHER_MONSTER);
                    break;
            }
        } else {
            ability = abilities.get(AbilityType.BUTCHER_MONSTER);
        }
        // The total time and the step time of the chosen ability set the duration and the tick
        // interval. For example, 3000 and 1000 would give roughly three ticks, so about three
        // dots, before onFinish.
        new CountDownTimer(ability.getTotalTime(), ability.getStepTime()) {
            // Starts as the skill text plus a newline, and each tick adds one dot.
            String dots = skill + "\n";

            @Override
            public void onTick(long millisUntilFinished) {
                // SHOVEL and PICK share the mine sound, and any other non-null tool plays nothing
                // on a tick. With no tool, the chop sound plays.
                if (toolUsed != null) {
                    switch (toolUsed) {
                        case AXE:
                            Sound.playChopTreeSound(main.getGame());
                            break;
                        case SHOVEL:
                            Sound.playMineSound(main.getGame());
                            break;
                        case SKINNING_KNIFE:
                            Sound.playSkinSound(main.getGame());
                            break;
                        case FISHING_ROD:
                            Sound.playFishSound(main.getGame());
                            break;
                        case PICK:
                            Sound.playMineSound(main.getGame());
                            break;
                    }
                } else {
                    Sound.playChopSound(main.getGame());
                }
                dots += ".";
                // The text view is looked up from the dialog on every tick rather than cached.
                TextView txt = (TextView) dialog.findViewById(R.id.prompter_text_textview);
                txt.setText(Html.fromHtml(dots));
            }

            @Override
            public void onFinish() {
                // Reveals OK, plays the eat sound on success or the hit sound on failure, and
                // replaces the dots with the skill, a white ellipsis and the message.
                View acceptButton = dialog.findViewById(R.id.acceptButton);
                acceptButton.setVisibility(View.VISIBLE);
                if (success) {
                    Sound.playEatSound(main.getGame());
                } else {
                    Sound.playHitSound(main.getGame());
                }
                TextView txt = (TextView) dialog.findViewById(R.id.prompter_text_textview);
                txt.setText(Html.fromHtml(skill + "<font color=\"#FFFFFF\">...</font>" + message));
                if (toolUsed != null) {
                    // The tool's uses drop once per completed action, and only when a tool was
                    // given.
                    ItemsManager.decreaseToolUsesLeft(game, player, toolUsed);
                }
            }
        }.start();
    }


    /**
     * Runs a fixed 2400 ms rest with 600 ms ticks, about four dots. At the end it restores health
     * and mana to 100, restores the active pet's energy, clears poison, deducts innCost and
     * refreshes the player views.
     */
    public void promptInnRestingMessage(final GameActivity main, final int innCost) {
        final Player player = main.getGame().getPlayer();

        final Dialog resting = new Dialog(main, R.style.AppCustomDialogTheme);
        LinearLayout layout = LinearLayouts.createVerticalLinearLayout(main);
        layout.setPadding(15, 5, 15, 15);
        layout.setGravity(Gravity.CENTER);
        final TextView timeTV = TextViews.createTextView(main, "");
        final Button okButton = Buttons.createSimpleButton(main, main.getString(R.string.text_ok));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Sound.playSelectSound(main.getGame());
                main.saveGame(false);
                resting.cancel();
            }
        });
        layout.addView(timeTV);
        resting.setContentView(layout);
        resting.setTitle(
                Html.fromHtml("<font color=\"#FFFFFF\">" + main.getString(R.string.text_resting) + "...</font>"));
        resting.setCancelable(false);
        resting.show();
        // 2400 ms split into 600 ms steps gives ticks at roughly 0, 600, 1200 and 1800 ms, then
        // onFinish at 2400 ms.
        new CountDownTimer(2400, 600) {
            String dots = "";

            @Override
            public void onTick(long millisUntilFinished) {
                Sound.playEatSound(main.getGame());
                dots += ".";
                timeTV.setText(dots);
            }

            @Override
            public void onFinish() {
                timeTV.setText(Html.fromHtml(
                        "<font color=\"#FFFFFF\">... " + main.getString(R.string.text_rested) + "!</font>"));
                Sound.playGoldReverseSound(main.getGame());
                player.setHealth(100);
                player.setMana(100);
                // The pet step is skipped when the player has no active pet.
                if (player.getActivePet() != null) player.getActivePet().restoreEnergy();
                player.setPoisoned(false);
                // The gold is only charged once the countdown completes.
                player.removeGold(innCost);
                main.updatePlayerViews(player);
                layout.addView(okButton);
                // onFinish closes the dialog itself right after adding the OK button.
                resting.cancel();
            }
        }.start();
    }


    /**
     * Same timing and dialog shape as the inn rest, but the result sets hunger to 0 and deducts
     * barCost.
     */
    public void promptBarEatingMessage(final GameActivity main, final int barCost) {
        final Player player = main.getGame().getPlayer();

        final Dialog eating = new Dialog(main, R.style.AppCustomDialogTheme);
        LinearLayout layout = LinearLayouts.createVerticalLinearLayout(main);
        layout.setPadding(15, 5, 15, 15);
        layout.setGravity(Gravity.CENTER);
        final TextView timeTV = TextViews.createTextView(main, "");
        final Button okButton = Buttons.createSimpleButton(main, main.getString(R.string.text_ok));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Sound.playSelectSound(main.getGame());
                main.saveGame(false);
                eating.cancel();
            }
        });
        layout.addView(timeTV);
        eating.setContentView(layout);
        eating.setTitle(
                Html.fromHtml("<font color=\"#FFFFFF\">" + main.getString(R.string.text_eating) + "...</font>"));
        eating.setCancelable(false);
        eating.show();
        new CountDownTimer(2400, 600) {
            String dots = "";

            @Override
            public void onTick(long millisUntilFinished) {
                Sound.playEatSound(main.getGame());
                dots += ".";
                timeTV.setText(dots);
            }

            @Override
            public void onFinish() {
                timeTV.setText(
                        Html.fromHtml("<font color=\"#FFFFFF\">... " + main.getString(R.string.text_ate) + "!</font>"));
                Sound.playGoldReverseSound(main.getGame());
                // Hunger 0 is the value this method treats as fully fed.
                player.setHunger(0);
                player.removeGold(barCost);
                main.updatePlayerViews(player);
                layout.addView(okButton);
                eating.cancel();
            }
        }.start();
    }


    /**
     * Times the craft with the player's CRAFT skill. When it finishes, it generates an item from
     * the skill level, the player level and the recipe, advances the skill and the matching craft
     * entry, and delivers the item. The dialog stays open until OK is pressed.
     */
    public void promptCrafting(final GameActivity main, final Craft craftToDo) {
        final Game game = main.getGame();
        final Player player = main.getGame().getPlayer();

        final Dialog crafting = new Dialog(main, android.R.style.Theme_Dialog);
        // The skills map value is cast to Skill to reach its timing and level methods.
        Skill skill = (Skill) player.getSkills().get(SkillType.CRAFT);
        crafting.requestWindowFeature(Window.FEATURE_NO_TITLE);
        crafting.setContentView(R.layout.timer_prompter_layout);
        LinearLayout layout = LinearLayouts.createVerticalLinearLayout(main);
        layout.setPadding(15, 5, 15, 15);
        layout.setGravity(Gravity.CENTER);
        final TextView timeTV = TextViews.createTextView(main, "");
        final Button okButton = Buttons.createSimpleButton(main, main.getString(R.string.text_ok));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Sound.playSelectSound(game);
                crafting.cancel();
            }
        });
        layout.addView(timeTV);
        // This second setContentView replaces the layout resource set earlier with the
        // programmatic layout.
        crafting.setContentView(layout);
        crafting.setTitle(
                Html.fromHtml("<font color=\"#FFFFFF\">" + main.getString(R.string.text_crafting) + "...</font>"));
        crafting.setCancelable(false);
        crafting.show();
        // A final copy so the anonymous timer can capture the skill.
        final Skill finalSkill = skill;
        new CountDownTimer(finalSkill.getTotalTime(), finalSkill.getStepTime()) {
            // Starts with a white crafting label, and each tick appends a white dot.
            String dots = "<font color=\"#FFFFFF\">" + main.getString(R.string.text_crafting) + "</font>";

            @Override
            public void onTick(long millisUntilFinished) {
                Sound.playCraftingSound(main.getGame());
                dots += "<font color=\"#FFFFFF\">.</font>";
                timeTV.setText(Html.fromHtml(dots));
            }

            @Override
            public void onFinish() {
                Sound.playEatSound(main.getGame());
                // The level is read before increaseProgress below, so the item is generated at the
                // pre-craft skill level.
                int skillLevel = finalSkill.getLevel();
                Item generated = ItemGenerator.generateCraftItem(main, skillLevel, player.getLevel(), craftToDo);
                finalSkill.increaseProgress(1);
                // indexOf matches by equals, so the player's own Craft entry is found. When it is
                // absent, pos is -1 and only the skill progresses.
                int pos = player.getCraftsList().indexOf(craftToDo);
                if (pos > -1) {
                    ((Craft) player.getCraftsList().get(pos)).increaseCraftLevel(1);
                }
                timeTV.setText(Html.fromHtml(
                        "<font color=\"#FFFFFF\">... " + main.getString(R.string.text_crafted) + " </font>" +
                                generated.toString(main) + "<font color=\"#FFFFFF\">!</font>"));
                // An item the inventory refuses is dropped into the current location instead.
                if (!game.getPlayer().checkAddItem(generated)) {
                    game.getLocation().addVisibleItem(generated);
                }
                // The OK button only appears after the result text, and showCraft then refreshes
                // the craft screen behind the dialog.
                layout.addView(okButton);
                main.showCraft();
            }
        }.start();
    }


    /**
     * Plays a 4.2 second boat animation, then moves the player to the island, runs a turn with a
     * WAIT option and closes the dialog itself, without any OK button.
     */
    public void promptSailing(final GameActivity main, final Island island) {
        final Game game = main.getGame();
        final Dialog crafting = new Dialog(main, R.style.AppCustomDialogTheme);
        LinearLayout layout = LinearLayouts.createVerticalLinearLayout(main);
        layout.setPadding(15, 5, 15, 15);
        layout.setGravity(Gravity.CENTER);
        final TextView timeTV = TextViews.createTextView(main, "");
        layout.addView(timeTV);
        crafting.setContentView(layout);
        crafting.setTitle(
                Html.fromHtml("<font color=\"#FFFFFF\">" + main.getString(R.string.text_sailing) + "...</font>"));
        crafting.setCancelable(false);
        crafting.show();

        // 4.2f * 1000 gives 4200 ms with 500 ms ticks, so about eight or nine frames.
        new CountDownTimer((long) ( 4.2f * 1000 ), 500) {
            // Toggles between the two frames on every tick.
            boolean one = true;
            int count = 0;
            // The frames differ only in the water around the boat: this one has three tildes
            // before it and four after, and animation2 has four and three. Alternating them shifts
            // the boat back and forth.
            String
                    animation1 =
                    "<font color=\"#38B0DE\">~~~</font><font color=\"#98795F\">\\_</font><font color=\"#00f0f0\">@</font>" +
                            "<font color=\"#98795F\">_/</font><font " + "color=\"#38B0DE\">~~~~</font>";
            String animation2 =
                    "<font color=\"#38B0DE\">~~~~</font><font color=\"#98795F\">\\_</font><font color=\"#00f0f0" +
                            "\">@</font><font color=\"#98795F\">_/</font><font color=\"#38B0DE\">~~~</font>";
            // Three lines of eleven tildes, drawn under the boat on every frame.
            String sea = "<br/><font color=\"#38B0DE\">"
                    + "~~~~~~~~~~~</font><br/><font color=\"#38B0DE\">~~~~~~~~~~~</font><br/><font color=\"#38B0DE" +
                    "\">~~~~~~~~~~~</font>";

            @Override
            public void onTick(long millisUntilFinished) {
                Sound.playSkinSound(game);
                String frame;
                // alternate between the two boat frames
                if (one) {
                    frame = animation1;
                    one = false;
                } else {
                    frame = animation2;
                    one = true;
                }
                // The boat frame goes first, so it sits above the sea lines.
                String bottomOfTheSea = frame + sea;
                timeTV.setText(Html.fromHtml(bottomOfTheSea));
                count++;
            }

            @Override
            public void onFinish() {
                Sound.playFishSound(game);
                // The player is moved before the WAIT turn runs, so that turn takes place on the
                // new island.
                game.movePlayerToIsland(island);
                game.makeTurn(new Option(main, OptionType.WAIT));
                crafting.cancel();
            }
        }.start();
    }
}
