/*
 * Builds the game's dialog and list views in code rather than XML. Five base factories return
 * LinearLayouts with a fixed orientation, gravity and pixel margins. The prompter builders stack
 * these with rows from RelativeLayouts and with ImageViews, TextViews and Buttons from the sibling
 * creator classes, usually as a left group of icon and name plus a right-aligned action button.
 * Listeners capture the activity, dialog and game objects, so a press changes live game state
 * (combat turns, equipment, settings) and then dismisses or cancels the dialog. Every call builds
 * a new view tree, and the class keeps no state between calls.
 */
package com.wellerex.randomadventureroguelike.android.ui.creators;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.CollectionsActivity;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.actions.Combat;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ArmorType;
import com.wellerex.randomadventureroguelike.game.enums.CombatOption;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.enums.WeaponType;
import com.wellerex.randomadventureroguelike.game.general.constants.S;
import com.wellerex.randomadventureroguelike.game.generators.data.MonsterData;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Armor;
import com.wellerex.randomadventureroguelike.game.items.impl.Gem;
import com.wellerex.randomadventureroguelike.game.items.impl.Potion;
import com.wellerex.randomadventureroguelike.game.items.impl.Weapon;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.skills.CombatSkill;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

import java.util.Map;

/**
 * Holds only static factory methods and has no fields.
 */
public class LinearLayouts {

    /**
     * Returns a full-width, wrap-content-height column with centred children and 5 px margins on
     * all sides. Most prompter layouts below start from this.
     */
    public static LinearLayout createVerticalLinearLayout(Activity activity) {
        LinearLayout verticalLayout = new LinearLayout(activity);
        verticalLayout.setOrientation(LinearLayout.VERTICAL);
        verticalLayout.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParam.setMargins(5, 5, 5, 5);
        verticalLayout.setLayoutParams(layoutParam);

        return verticalLayout;
    }

    /**
     * Row counterpart of createVerticalLinearLayout, with the same centring, 5 px margins and
     * full-width, wrap-content sizing.
     */
    public static LinearLayout createHorizontalLinearLayout(Activity activity) {
        LinearLayout horizontalLayout = new LinearLayout(activity);
        horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
        horizontalLayout.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParam.setMargins(5, 5, 5, 5);
        horizontalLayout.setLayoutParams(layoutParam);

        return horizontalLayout;
    }

    /**
     * Column with 20 px margins above and below and none at the sides, so stacked blocks such as
     * the pause-menu groups get vertical spacing.
     */
    public static LinearLayout createVerticalMarginTopBottomLayout(Activity activity) {
        LinearLayout verticalLayout = new LinearLayout(activity);
        verticalLayout.setOrientation(LinearLayout.VERTICAL);
        verticalLayout.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParam.setMargins(0, 20, 0, 20);
        verticalLayout.setLayoutParams(layoutParam);

        return verticalLayout;
    }

    /**
     * Row with the same 20 px top and bottom spacing. Item rows use it for the icon-and-name
     * group, and the map legend uses it for its button row.
     */
    public static LinearLayout createHorizontalMarginTopBottomLayout(RARActivity activity) {
        LinearLayout horizontalLayout = new LinearLayout(activity);
        horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
        horizontalLayout.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParam.setMargins(0, 20, 0, 20);
        horizontalLayout.setLayoutParams(layoutParam);

        return horizontalLayout;
    }

    /**
     * Same as createVerticalLinearLayout except that children are aligned to the left instead of
     * centred.
     */
    public static LinearLayout createVerticalGravityLeftLinearLayout(RARActivity activity) {
        LinearLayout verticalLayout = new LinearLayout(activity);
        verticalLayout.setOrientation(LinearLayout.VERTICAL);
        verticalLayout.setGravity(Gravity.LEFT);

        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParam.setMargins(5, 5, 5, 5);
        verticalLayout.setLayoutParams(layoutParam);

        return verticalLayout;
    }

    /**
     * Builds the prompt for an appearing spirit: a message naming the monster and a fight button.
     * It returns null when the activity or dialog is null, so callers must handle a null result.
     * The monster is read for its name, so it must not be null.
     */
    public static LinearLayout createSpiritAppearsPrompterLayout(final GameActivity main, final Dialog dialog, final Monster monster) {
        if (main == null || dialog == null) {
            return null;
        }
        LinearLayout promptLayout = createVerticalLinearLayout(main);
        // These paddings replace any padding from the base column: 15 px on the sides and bottom
        // and 5 px on top.
        promptLayout.setPadding(15, 5, 15, 15);
        promptLayout.setGravity(Gravity.CENTER);

        // The message is the two string resources with font-colour tags between them: the first
        // text's tag is closed, the monster name is coloured red (#ff0000), and the second text is
        // set in white.
        TextView text = TextViews.createTextView(main, main.getString(R.string.text_spirit_01)
                + " </font><font color=\"#ff0000\">" + monster.getName() + " </font><font color=\"#FFFFFF\">"
                + main.getString(R.string.text_spirit_02) + "</font>");

        final Button yesButton = Buttons.createSimpleDialogButton(main, dialog, main.getString(R.string.text_fight));

        // Fight starts combat with this monster through showCombat and only then dismisses the
        // prompt.
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                main.showCombat(monster, true, null);
                dialog.dismiss();
            }
        });

        promptLayout.addView(text);
        promptLayout.addView(yesButton);

        return promptLayout;
    }

    /**
     * Adds one row per item at the player's current location, listing the location's items first
     * and its transient items after them. Each row is wrapped in its own horizontal layout. A
     * location with no items gives an empty column.
     */
    public static LinearLayout createPrompterPickUpLayout(GameActivity activity, Dialog dialog,
                                                          Player player) {
        Location location = player.getLocation();

        LinearLayout promptLayout = LinearLayouts.createVerticalLinearLayout(activity);

        for (Item item : location.getItems()) {

            LinearLayout innerLayout = LinearLayouts.createHorizontalLinearLayout(activity);
            innerLayout.addView(createPickupLayout(activity, player, dialog, item));
            promptLayout.addView(innerLayout);
        }

        for (Item item : location.getTransientItems()) {

            LinearLayout innerLayout = LinearLayouts.createHorizontalLinearLayout(activity);
            innerLayout.addView(createPickupLayout(activity, player, dialog, item));
            promptLayout.addView(innerLayout);
        }

        return promptLayout;
    }

    /**
     * Builds one pick-up row: a RelativeLayout holding the icon and name group and, after it, a
     * right-gravity button group. The pick-up logic belongs to Buttons.createPickUpButton, which
     * receives the player, the dialog, the item and null.
     */
    private static RelativeLayout createPickupLayout(final GameActivity activity, final Player player,
                                                     final Dialog dialog, final Item item) {

        RelativeLayout layout = RelativeLayouts.createItemLineLayout(activity);

        LinearLayout layout2 = LinearLayouts.createHorizontalMarginTopBottomLayout(activity);
        ImageView image = ImageViews.createItemIcon(activity, item);
        TextView text = TextViews.createItemNameTV(activity, item, OptionType.PICKUP);
        // The 10 px left padding keeps the name from touching the icon.
        text.setPadding(10, 0, 0, 0);

        LinearLayout buttonsLayout = LinearLayouts.createHorizontalLinearLayout(activity);
        buttonsLayout.setGravity(Gravity.RIGHT);

        Button pickUp = Buttons.createPickUpButton(activity, item, player, dialog, null);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        text.setLayoutParams(params);

        layout2.addView(image);
        layout2.addView(text);

        layout.addView(layout2);

        buttonsLayout.addView(pickUp);

        layout.addView(buttonsLayout);
        return layout;
    }

    /**
     * Dialog body for the collections screen, showing only the description of the given monster at
     * the given level. The dialog argument is not used in the body.
     */
    public static LinearLayout createPrompterCollectionMonsterDescriptionLayout(CollectionsActivity activity, Dialog dialog, MonsterData monster, int monsterLevel) {

        LinearLayout promptLayout = LinearLayouts.createVerticalLinearLayout(activity);
        promptLayout.setGravity(Gravity.CENTER);
        promptLayout.addView(TextViews.createMonsterDescriptionText(activity, monster, monsterLevel));

        return promptLayout;
    }

    /**
     * Builds the pause menu as four stacked buttons in this order: options, save, save and exit,
     * resume. The button group sits inside an outer column, so the 20 px vertical margins apply at
     * both levels.
     */
    public static LinearLayout createPrompterPauseMenuLayout(final GameActivity activity, Dialog dialog) {
        LinearLayout promptLayout = LinearLayouts.createVerticalMarginTopBottomLayout(activity);

        LinearLayout buttonsLayout = LinearLayouts.createVerticalMarginTopBottomLayout(activity);

        final Button options = Buttons.createPauseMenuOptionsButton(activity);
        Button save = Buttons.createPauseMenuSaveButton(activity, dialog);
        Button saveAndExit = Buttons.createPauseMenuSaveAndExitButton(activity, dialog);

        // Saving is blocked while the game state is NOT_EXPLORING or the player is dead. Both
        // branches set the button state explicitly, so the result does not depend on how Buttons
        // creates the buttons.
        if (activity.getGame().getState().equals(GameState.NOT_EXPLORING) || activity.getGame().getPlayer().isDead()) {
            Buttons.disableButton(saveAndExit);
            Buttons.disableButton(save);
        } else {
            Buttons.enableButton(save);
            Buttons.enableButton(saveAndExit);
        }

        Button back = Buttons.createPauseMenuResumeButton(activity, dialog);

        buttonsLayout.addView(options);
        buttonsLayout.addView(save);
        buttonsLayout.addView(saveAndExit);
        buttonsLayout.addView(back);

        promptLayout.addView(buttonsLayout);

        return promptLayout;
    }

    /**
     * Builds the options submenu from R.layout.options_menu and binds five toggles to
     * GameSettings. Each toggle starts from the stored value, writes the new value on change, and
     * then calls initGameSettings. A back button goes in its own block below the menu.
     */
    public static LinearLayout createPrompterSubPauseMenuLayout(final GameActivity main, Dialog dialog) {
        LinearLayout promptLayout = LinearLayouts.createVerticalMarginTopBottomLayout(main);
        // With a null root, the layout params of the XML root are not applied. The cast requires
        // that root to be a LinearLayout.
        LinearLayout menuLayout = (LinearLayout) LayoutInflater.from(main).inflate(R.layout.options_menu, null);
        ToggleButton vibrations = (ToggleButton) menuLayout.findViewById(R.id.options_toggle_vibration);
        // The checked state is set before the listener is attached, so setting the initial value
        // does not trigger a settings write.
        vibrations.setChecked(main.getGameSettings().isVibrationEnabled());
        vibrations.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    main.getGameSettings().setVibrationEnabled(true);
                } else {
                    main.getGameSettings().setVibrationEnabled(false);
                }
                main.initGameSettings();
            }
        });
        ToggleButton music = (ToggleButton) menuLayout.findViewById(R.id.options_toggle_music);
        music.setChecked(main.getGameSettings().isMusicEnabled());
        // Besides saving the setting, this toggle starts or stops the music at once, so the change
        // is heard without a restart.
        music.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    main.getGameSettings().setMusicEnabled(true);
                    main.startMusic();
                } else {
                    main.getGameSettings().setMusicEnabled(false);
                    main.stopMusic();
                }
                main.initGameSettings();
            }
        });
        ToggleButton sounds = (ToggleButton) menuLayout.findViewById(R.id.options_toggle_sounds);
        sounds.setChecked(main.getGameSettings().isSoundEnabled());
        sounds.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    main.getGameSettings().setSoundEnabled(true);
                } else {
                    main.getGameSettings().setSoundEnabled(false);
                }
                main.initGameSettings();
            }
        });
        ToggleButton topbottom = (ToggleButton) menuLayout.findViewById(R.id.options_toggle_top_bottom_bar);
        topbottom.setChecked(main.getGameSettings().isButtonsTop());
        // Checked means the buttons go to the top. The game is told to move its buttons right
        // away, and the setting is then stored.
        topbottom.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    main.getGameSettings().setButtonsTop(true);
                    main.getGame().setButtonsToTop();
                } else {
                    main.getGameSettings().setButtonsTop(false);
                    main.getGame().setButtonsToBottom();
                }
                main.initGameSettings();
            }
        });

        ToggleButton autoloot = (ToggleButton) menuLayout.findViewById(R.id.options_toggle_autoloot);
        autoloot.setChecked(main.getGameSettings().isAutoloot());
        autoloot.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    main.getGameSettings().setAutoloot(true);
                } else {
                    main.getGameSettings().setAutoloot(false);
                }
                main.initGameSettings();
            }
        });


        LinearLayout backLayout = LinearLayouts.createVerticalMarginTopBottomLayout(main);
        Button back = Buttons.createSubPauseMenuBackButton(main, dialog);
        backLayout.addView(back);

        promptLayout.addView(menuLayout);
        promptLayout.addView(backLayout);

        return promptLayout;
    }

    /**
     * Lists every inventory item of type POTION with a USE button. Other items are skipped, so an
     * inventory without potions gives an empty column. Each listener captures its own item.
     */
    public static LinearLayout createPrompterCombatPotionsLayout(GameActivity activity, final Dialog dialog, final Combat combat) {

        final Player player = activity.getGame().getPlayer();

        LinearLayout promptLayout = LinearLayouts.createVerticalLinearLayout(activity);

        for (final Item item : player.getItemsInventory()) {

            if (item.getType().equals(ItemType.POTION)) {

                LinearLayout innerLayout = LinearLayouts.createHorizontalLinearLayout(activity);
                RelativeLayout layout = RelativeLayouts.createItemLineLayout(activity);
                LinearLayout layout2 = LinearLayouts.createHorizontalMarginTopBottomLayout(activity);
                ImageView image = ImageViews.createItemIcon(activity, item);
                // The potion name uses the PICKUP option type, the same styling as the pick-up
                // rows.
                TextView text = TextViews.createItemNameTV(activity, item, OptionType.PICKUP);
                text.setPadding(10, 0, 0, 0);

                LinearLayout buttonsLayout = LinearLayouts.createHorizontalLinearLayout(activity);
                buttonsLayout.setGravity(Gravity.RIGHT);

                Button use = Buttons.createItemUsageButton(activity, activity.getString(R.string.text_use_caps));

                use.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The cast to Potion relies on POTION items being Potion instances.
                        // makeTurn receives the POTIONS option, the potion and no skill. Its
                        // return value is not used here, and the dialog is cancelled after the
                        // turn.
                        combat.makeTurn(CombatOption.POTIONS, (Potion) item, null);
                        dialog.cancel();
                    }
                });

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                text.setLayoutParams(params);

                layout2.addView(image);
                layout2.addView(text);

                layout.addView(layout2);

                buttonsLayout.addView(use);

                layout.addView(buttonsLayout);

                innerLayout.addView(layout);
                promptLayout.addView(innerLayout);
            }
        }

        return promptLayout;
    }

    /**
     * Builds at most one row: the combat skill of the equipped ring. When the ring has no combat
     * skill (null), the result is an empty column.
     */
    public static LinearLayout createPrompterCombatRing(final GameActivity main, final Dialog dialog, final Combat combat) {

        final Player player = main.getGame().getPlayer();

        LinearLayout promptLayout = LinearLayouts.createVerticalLinearLayout(main);

        final CombatSkill combatSkill = player.getEquipment().getRing().getCombatSkill();

        if (combatSkill != null) {

            LinearLayout innerLayout = LinearLayouts.createHorizontalLinearLayout(main);
            RelativeLayout layout = RelativeLayouts.createItemLineLayout(main);
            LinearLayout layout2 = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
            ImageView image = ImageViews.createCombatSkillIcon(main, combatSkill.getType());
            TextView text = TextViews.createCombatSkillNameTV(main, combatSkill);
            text.setPadding(10, 0, 0, 0);

            LinearLayout buttonsLayout = LinearLayouts.createHorizontalLinearLayout(main);
            buttonsLayout.setGravity(Gravity.RIGHT);

            Button use = Buttons.createItemUsageButton(main, main.getString(R.string.text_cast));

            use.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Casting is allowed only while usesLeft is above zero. If makeTurn returns
                    // true, checkCombatEnd runs. With usesLeft at 0, no turn is taken and a toast
                    // explains why. The dialog is cancelled in both cases.
                    if (combatSkill.getUsesLeft() > 0) {
                        boolean playerWon = combat.makeTurn(CombatOption.RING, null, combatSkill);
                        if (playerWon) {
                            combat.checkCombatEnd();
                        }
                    } else {
                        main.makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_cant_use_it_anymore) + "</font>");
                    }
                    dialog.cancel();
                }
            });

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            text.setLayoutParams(params);

            layout2.addView(image);
            layout2.addView(text);

            layout.addView(layout2);

            buttonsLayout.addView(use);

            layout.addView(buttonsLayout);

            innerLayout.addView(layout);
            promptLayout.addView(innerLayout);
        }
        return promptLayout;
    }

    /**
     * Map legend dialog: the S.MAP_LEGEND text inside 10 px padding, and a single button row below
     * it. What the button does on press is decided by Buttons.createRejectButton.
     */
    public static LinearLayout createPrompterMapLegendLayout(GameActivity activity, Dialog dialog) {

        LinearLayout prompt = createVerticalLinearLayout(activity);
        prompt.setPadding(10, 10, 10, 10);

        TextView text = TextViews.createTextView(activity, S.MAP_LEGEND);

        LinearLayout buttons = LinearLayouts.createHorizontalMarginTopBottomLayout(activity);

        final Button yesButton = Buttons.createRejectButton(activity, dialog);

        prompt.addView(text);

        buttons.addView(yesButton);

        prompt.addView(buttons);

        return prompt;
    }

    /**
     * Lets the player spend a gem on equipment. It adds one row for each equipped armor piece
     * whose type is not NONE, then one row for the primary weapon if that is not NONE. Armor gains
     * the gem value as resistance, at most once per piece. The weapon gains the gem value as
     * damage and keeps no such flag. Either upgrade removes the gem from the player.
     */
    public static LinearLayout createPrompterChooseArmorWeapon(final GameActivity main, final Dialog dialog, final Gem gem) {

        final Player player = main.getGame().getPlayer();

        LinearLayout promptLayout = LinearLayouts.createVerticalLinearLayout(main);
        promptLayout.setGravity(Gravity.LEFT);
        promptLayout.setScrollContainer(true);
        // Replacing the layout params drops the 5 px margins from createVerticalLinearLayout and
        // makes the column fill its parent's height.
        promptLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        Map<ArmorType, Armor> armors = player.getEquipment().getArmorAsMap();

        // The order of the armor rows follows the map's key iteration order. Entries whose armor
        // type is NONE are skipped.
        for (ArmorType armorType : armors.keySet()) {

            if (!armors.get(armorType).getArmorType().equals(ArmorType.NONE)) {

                final Armor armor = armors.get(armorType);

                LinearLayout armorLayout = LinearLayouts.createHorizontalLinearLayout(main);
                TextView armorName = TextViews.createArmorChooseNameTV(main, armor);
                armorName.setGravity(Gravity.LEFT);

                // BUTTONS
                LinearLayout buttonsLayout = LinearLayouts.createHorizontalLinearLayout(main);
                buttonsLayout.setGravity(Gravity.RIGHT);

                Button upgrade = Buttons.createSimpleButton(main, main.getString(R.string.text_upgrade_caps));
                // The armor button is minified and the weapon button is not, so the two kinds of
                // rows differ in button size.
                Buttons.minify(upgrade);

                upgrade.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Example: resistance 4 and a gem of value 3 give resistance 7, the gem is
                        // removed, and the piece is flagged. A second gem on the same piece only
                        // shows the already-upgraded toast and leaves both the gem and the
                        // resistance unchanged.
                        if (!armor.isGemUpgraded()) {

                            Sound.playLevelUpSound(main.getGame());
                            armor.setResistance(armor.getResistance() + gem.getValue());
                            main.makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_increased_capitalized)
                                    + " </font>" + armor.toString(main) + "<font color=\"#FFFFFF\"> "
                                    + main.getString(R.string.text_resistance_by) + " </font><font color=\"#ff1a1a\">"
                                    + gem.getValue() + "</font><font color=\"#FFFFFF\">!</font>");

                            player.removeItem(gem);
                            armor.setGemUpgraded(true);
                            // The inventory is reshown before the dialog closes, so it reflects
                            // the new stats and the missing gem.
                            main.showInventory();
                            dialog.cancel();
                        } else {
                            main.makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_already_gem_upgraded)
                                    + "</font><font color=\"#FFFFFF\">!</font>");
                            main.showInventory();
                            dialog.cancel();
                        }
                    }
                });

                buttonsLayout.addView(upgrade);

                // END BUTTONS

                armorLayout.addView(armorName);
                armorLayout.addView(buttonsLayout);

                promptLayout.addView(armorLayout);
            }
        }

        final Weapon weapon = player.getEquipment().getPrimaryWeapon();

        if (!weapon.getWeaponType().equals(WeaponType.NONE)) {

            LinearLayout weaponLayout = LinearLayouts.createHorizontalLinearLayout(main);
            TextView weaponName = TextViews.createWeaponChooseNameTV(main, weapon);
            Button upgrade = Buttons.createSimpleButton(main, main.getString(R.string.text_upgrade));

            upgrade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Sound.playLevelUpSound(main.getGame());
                    // Example: damage 10 and a gem of value 3 give damage 13. This branch does not
                    // reshow the inventory.
                    weapon.setDamage(weapon.getDamage() + gem.getValue());
                    main.makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_increased_capitalized)
                            + " </font>" + weapon.toString(main) + "<font color=\"#FFFFFF\"> "
                            + main.getString(R.string.text_attack_by) + " </font><font color=\"#ff1a1a\">"
                            + gem.getValue() + "</font><font color=\"#FFFFFF\">!</font>");

                    player.removeItem(gem);
                    dialog.cancel();
                }
            });

            weaponLayout.addView(weaponName);
            weaponLayout.addView(upgrade);

            promptLayout.addView(weaponLayout);
        }

        return promptLayout;
    }

    /**
     * LinearLayout version of RelativeLayouts.createItemLineLayout: it fills its parent, has 10 px
     * side margins and 1 px side padding, and uses the LinearLayout default horizontal
     * orientation. It aligns to START rather than LEFT, which follows the layout direction.
     */
    public static LinearLayout createItemLineLayout(GameActivity activity) {
        LinearLayout layout = new LinearLayout(activity);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(10, 0, 10, 0);
        layout.setLayoutParams(params);
        layout.setPadding(1, 0, 1, 0);
        layout.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        return layout;
    }
}
