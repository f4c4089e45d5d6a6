/*
 * Runs one turn-based fight between the player and a monster. It writes each round as HTML text
 * into the activity's output and keeps a monster health bar and label, added to the map layout, up
 * to date. makeTurn is the entry point for each player choice. It orders the player's and the
 * monster's actions by speed, applies poison, burn and freeze ticks, and sets endOfCombat when
 * either side dies or the player flees. checkCombatEnd then handles a kill, which opens the reward
 * dialog and records stats, or the player's death. The static acceptMonsterKilled later grants the
 * reward and loot and resumes the game.
 */
package com.wellerex.randomadventureroguelike.game.actions;

import android.graphics.PorterDuff;
import android.text.Html;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.RARSystem;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.creators.ProgressBars;
import com.wellerex.randomadventureroguelike.android.ui.creators.TextViews;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Pet;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.CombatOption;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Potion;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Quest;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.skills.CastCombatSkill;
import com.wellerex.randomadventureroguelike.game.skills.CombatSkill;
import com.wellerex.randomadventureroguelike.game.sound.Sound;
import com.wellerex.randomadventureroguelike.game.utils.ColorUtils;
import com.wellerex.randomadventureroguelike.game.utils.MathUtils;
import com.wellerex.randomadventureroguelike.game.utils.ProgressTransition;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

import java.io.Serializable;

/**
 * Holds the state of a single fight. A new instance adds its own views to the map layout, so each
 * Combat should correspond to exactly one encounter.
 */
public class Combat implements Serializable {

    /**
     * The view fields are transient, so Java serialization skips them. Only initViews, run from
     * the constructor, assigns them.
     */
    private transient ProgressBar monsterHealthBar;
    private transient TextView monsterHealthTV;
    /**
     * Round counter. It is incremented before a round runs, so the first round printed is 1.
     */
    private int turn = 0;
    /**
     * Once true, no monster turn follows in playerTurnFirst. It is set only by fleeSucced.
     */
    private boolean fleeSucceed = false;
    /**
     * Returned by makeTurn. Nothing in this class sets it back to false.
     */
    private boolean endOfCombat = false;
    /**
     * Set by a successful pet attack and kept for the rest of the fight. It is passed to the kill
     * dialog so the reward can account for the pet.
     */
    private boolean usedPet;
    private Player player;
    private Monster monster;
    /**
     * Number of upcoming monster attacks weakened by defending. It is set by defendLogic and
     * lowered by one only when the monster actually attacks, not on frozen turns.
     */
    private int extraDefenseTurnsLeft = 0;
    /**
     * Only read and written through isFleeable and setFleeable.
     */
    private boolean fleeable = true;
    private Game game;
    private final GameActivity main;
    /**
     * May be null. endOfCombat checks it before calling it.
     */
    private final GameActivity.GameActivityResultCallback callback;

    public Combat(final Game game, final Player player, final Monster monster, final GameActivity.GameActivityResultCallback callback) {
        this.game = game;
        this.main = game.getMain();
        this.player = player;
        this.monster = monster;
        // Marks the monster as considered as soon as the fight starts, before any round is played.
        this.monster.setConsidered(true);
        initViews();
        this.callback = callback;
    }

    /**
     * Appends the monster name, health bar and health text to the map layout, makes the layout
     * visible and hides the direction controls while fighting.
     */
    private void initViews() {
        TextView monsterNameTV = TextViews.createMonsterName(main, this.monster);
        monsterHealthBar = ProgressBars.createMonsterHealthBar(main, this.monster);
        monsterHealthTV = TextViews.createMonsterHealthTextView(main);
        LinearLayout llMapView = main.getMapViewLayout();
        llMapView.addView(monsterNameTV);
        llMapView.addView(monsterHealthBar);
        llMapView.addView(monsterHealthTV);
        llMapView.setVisibility(View.VISIBLE);
        main.hideDirections();
    }

    /**
     * The potion is only used for POTIONS and the ring only for RING, so the other argument can be
     * anything. If either side is already dead, no round is played; combat is just marked ended.
     * Either way the health text is refreshed and the buffered text printed.
     */
    public boolean makeTurn(final CombatOption combatOption, final Potion potion, final CombatSkill ring) {
        // Clears the previous output so the printed text holds only this call's round.
        this.main.clearTVOutput();
        if (monsterAndPlayerAreAlive()) {
            this.turn++;
            nextTurn(combatOption, potion, ring);
        } else {
            endOfCombat();
        }
        this.updateMonsterHealth();
        this.main.print(main.getTvOutput());
        return endOfCombat;
    }

    private boolean monsterAndPlayerAreAlive() {
        return monster.getHealth() > 0 && player.getHealth() > 0;
    }

    private void nextTurn(final CombatOption combatOption, final Potion potion, final CombatSkill ring) {
        // Writes the round header before any action text, using the already incremented turn.
        main.addText("<font color=\"#FFFFFF\">" + main.getString(R.string.text_round) + " </font><font color=\"#00ff00\">" + turn + "</font><font color=\"#FFFFFF\">:</font><br/>");
        // Player Turn >>> Monster Turn
        if (isPlayerFirst() || combatOption.equals(CombatOption.POTIONS) || combatOption.equals(CombatOption.FLEE)) {
            playerTurnFirst(combatOption, potion, ring, endOfCombat);
        } else { // Monster Turn >>> Player Turn, and player turn is not on potions or flee
            fleeOrMonsterTurnLogic(combatOption, potion, ring);
        }
        // Deaths from attacks or status ticks are caught here after both sides have acted.
        if (!monsterAndPlayerAreAlive()) {
            endOfCombat();
        }
        updateInfo();
    }

    /**
     * The monster acts first, and the player acts only if still alive. Status ticks happen inside
     * monsterTurn, so they apply before the player's action in this order.
     */
    private void fleeOrMonsterTurnLogic(final CombatOption combatOption, final Potion potion, final CombatSkill ring) {
        if (!fleeSucceed) {
            monsterTurn(player, monster);
            if (player.isAlive()) {
                main.addText("");
                playerTurn(combatOption, potion, ring);
                if (fleeSucceed) {
                    endOfCombat();
                }
            }
        }
    }

    /**
     * The monster answers only if the player did not flee and the monster survived the player's
     * action.
     */
    private void playerTurnFirst(final CombatOption combatOption, final Potion potion, final CombatSkill ring, boolean endOfCombat) {
        playerTurn(combatOption, potion, ring);
        if (!fleeSucceed && monster.isAlive()) {
            main.addText("");
            monsterTurn(player, monster);
        }
    }

    /**
     * Dispatches the chosen action. Any CombatOption not listed here does nothing, but the round
     * still counts and the monster still acts.
     */
    private void playerTurn(final CombatOption option, final Potion potion, final CombatSkill ring) {
        switch (option) {
            case ATTACK:
                attackLogic();
                break;
            case PET_ATTACK:
                petAttackLogic();
                break;
            case DEFEND:
                defendLogic();
                break;
            case RING:
                ringLogic(ring);
                break;
            case POTIONS:
                potionsLogic(potion);
                break;
            case FLEE:
                fleeLogic();
                break;
        }
    }

    /**
     * Damage sent to monster.hit is the player's attack plus 5 per level the player is above the
     * monster, or minus 5 per level below. For example, attack 20 at level 3 against a level 5
     * monster sends 20 - 10 = 10. monster.hit returns the damage actually shown.
     */
    private void attackLogic() {
        int levelDifferenceExtraAttack = (player.getLevel() - monster.getLevel()) * 5;
        Sound.playHitSound(player.getGame());
        int attackPoints = player.getAttack();
        int totalHitPoints = attackPoints + levelDifferenceExtraAttack;
        int hitCalculated = monster.hit(totalHitPoints);
        main.addText(obtainPlayerAttacksMessage(hitCalculated));
        // Weapon effects roll only after the hit has landed, and only when the primary weapon
        // carries an effect.
        if (player.getEquipment().getPrimaryWeapon() != null
                && player.getEquipment().getPrimaryWeapon().getWeaponEffect() != null) {
            // Only a successful roll uses up a turn of the weapon effect.
            boolean effectSuccessfullyTriggered = false;
            switch (player.getEquipment().getPrimaryWeapon().getWeaponEffect().getEffect()) {
                case POISON:
                    //50% chance of poison tick
                    if (RandomUtils.getRandomBoolean()) {
                        monster.setPoisoned(true);
                        main.addText("<font color=\"#ff0000\">" + monster.getName() + "</font><font color=\"#FFFFFF\"> " + main.getString(R.string.text_combat_gets_poisoned) + "</font><font color=\"#FFFFFF\">!</font>");
                        effectSuccessfullyTriggered = true;
                    }
                    break;
                case FIRE:
                    //50% chance of fire tick
                    if (RandomUtils.getRandomBoolean()) {
                        monster.setBurned(this.game, true);
                        //50% chance the burn is announced
                        if (RandomUtils.getRandomBoolean()) {
                            monster.setBurned(player.getGame(), true);
                            main.addText("<font color=\"#ff0000\">" + monster.getName() + "</font><font color=\"#FFFFFF\"> " + main.getString(R.string.text_combat_gets_burned) + "</font><font color=\"#FFFFFF\">!</font>");
                        }
                        //Removes frozen status
                        if (monster.isFrozen()) {
                            main.addText("<font color=\"#ff0000\">" + monster.getName() + "</font><font color=\"#FFFFFF\"> " + main.getString(R.string.text_combat_is_no_longer_frozen) + "</font><font color=\"#FFFFFF\">!</font>");
                            monster.setFrozen(player.getGame(), false);
                        }
                        effectSuccessfullyTriggered = true;
                    }
                    break;
                case ICE:
                    //50% chance of ice tick (freeze)
                    if (RandomUtils.getRandomBoolean()) {
                        monster.setFrozen(player.getGame(), true);
                        main.addText("<font color=\"#ff0000\">" + monster.getName() + "</font><font color=\"#FFFFFF\"> " + main.getString(R.string.text_combat_gets_frozen) + "</font><font color=\"#FFFFFF\">!</font>");
                        effectSuccessfullyTriggered = true;
                    }
                    //Removes burn
                    if (monster.isBurned()) {
                        main.addText("<font color=\"#ff0000\">" + monster.getName() + "</font><font color=\"#FFFFFF\"> " + main.getString(R.string.text_combat_is_no_longer_burned) + "</font><font color=\"#FFFFFF\">!</font>");
                        monster.setBurned(player.getGame(), false);
                    }
                    break;
                default:
                    break;
            }
            // A true result from decreaseTurns removes the effect from the weapon and announces
            // it.
            if (effectSuccessfullyTriggered && player.getEquipment().getPrimaryWeapon().getWeaponEffect().decreaseTurns(1)) {
                player.getEquipment().getPrimaryWeapon().setWeaponEffect(null);
                main.addText("<font color=\"#FFFFFF\">" + main.getString(R.string.text_weapon_effect_is_gone) + "</font>");
            }
        }

    }

    /**
     * Needs an active pet with energy above zero. Without one, only a toast appears, yet the turn
     * is still spent and the monster still acts. Damage comes from MathUtils.getRandomAttack on
     * the pet's attack, and each successful attack costs the pet one energy.
     */
    private void petAttackLogic() {
        final Pet pet = player.getActivePet();
        if (pet != null) {
            if (pet.getEnergy() > 0) {
                Sound.playHitSound(this.game);
                int hitCalculated = MathUtils.getRandomAttack(pet.getAttack());
                hitCalculated = monster.hit(hitCalculated);
                main.addText(obtainPetAttackMessage(pet, hitCalculated));
                usedPet = true;
                pet.increaseEnergy(-1);
            } else {
                main.makeToast("<font color=\"#00f0f0\">" + pet.getName() + "</font><font color=\"#FFFFFF\"> " + main.getString(R.string.text_doesnt_have_energy_left) + "</font>");
            }
        } else {
            main.makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_you_dont_have_any_pet) + "</font>");
        }
    }

    private void defendLogic() {
        Sound.playHitSound(player.getGame());
        // Replaces any remaining defense turns rather than adding to them, so defending again
        // restarts the count.
        extraDefenseTurnsLeft = RandomUtils.getRandom(2, 5);
        main.addText(obtainDefendMessage(extraDefenseTurnsLeft));
    }

    /**
     * Plays the skill's sound and hands the whole effect to CastCombatSkill.cast with the player
     * and monster.
     */
    private void ringLogic(CombatSkill spell) {
        Sound.playCombatSkillSound(this.game, spell);
        CastCombatSkill.cast(spell, player, monster);
    }

    /**
     * Applies the potion, then removes it from the inventory. The message reports getPotionAmount
     * as the health recovered.
     */
    private void potionsLogic(final Potion potion) {
        Sound.playSelectSound(player.getGame());
        player.usePotion(potion);
        main.addText(obtainPotionMessage(potion));
        player.removeItem(potion);
    }

    /**
     * Each side rolls roughly between half its speed and its full speed, and the player escapes on
     * a strictly higher roll. Failing that, getRandomHundred() under 15 still lets them escape.
     * For example, player speed 10 rolls about 5 to 10 against monster speed 20 rolling about 10
     * to 20, so only the fallback chance can succeed.
     */
    private void fleeLogic() {
        main.addText(obtainPlayerTryingToFleeMessage());
        float monsterFlee = (float) (Math.random() * monster.getSpeed() / 2 + monster.getSpeed() / 2);
        float playerFlee = (float) (Math.random() * player.getSpeed() / 2 + player.getSpeed() / 2);

        if (monsterFlee < playerFlee) {
            fleeSucced();
        } else if (RandomUtils.getRandomHundred() < 15) {
            fleeSucced();
        } else {
            fleeFails();
        }
    }

    private void fleeFails() {
        Sound.playHitSound(player.getGame());
        main.addText(obtainFleeMessageFails());
    }

    /**
     * Marks the flee, ends combat and flags the monster as fled, so playerTurnFirst skips the
     * monster's turn.
     */
    private void fleeSucced() {
        Sound.playFleeSound(player.getGame());
        main.addText(obtainFleeMessageSucceed());
        fleeSucceed = true;
        endOfCombat();
        monster.setFled(true);
    }

    /**
     * A frozen monster skips its attack, but burn and poison still tick afterwards. Both can tick
     * in the same turn.
     */
    private void monsterTurn(final Player player, final Monster monster) {
        if (!monster.isFrozen()) {
            monsterAttack(player, monster);
        } else {
            monsterIsFrozen();
        }
        if (monster.isBurned()) {
            monsterIsBurned();
        }
        if (monster.isPoisoned()) {
            monsterIsPoisoned();
        }
    }

    /**
     * While defending, 10% to 30% of the monster's attack is cut. After that, 3 is subtracted per
     * level the player is above the monster, or added per level below. For example, 40 attack with
     * a 0.2 roll loses 8 to give 32, and a player two levels higher lowers it by 6 to 26, which
     * goes to player.hit.
     */
    private void monsterAttack(final Player player, final Monster monster) {
        int levelDifferenceExtraDex = (player.getLevel() - monster.getLevel()) * 3;
        int totalAttackPoints = monster.getTotalAttack();
        boolean playerDefenseEnded = false;
        if (extraDefenseTurnsLeft > 0) {
            extraDefenseTurnsLeft--;
            double extraDex = totalAttackPoints * (0.10f + (Math.random() * 0.20f));
            totalAttackPoints = totalAttackPoints - (int) extraDex;
            // The end of defending is announced after this attack's damage message.
            if (extraDefenseTurnsLeft == 0) {
                playerDefenseEnded = true;
            }
        }
        totalAttackPoints = totalAttackPoints - levelDifferenceExtraDex;
        int hitCalculated = player.hit(totalAttackPoints, monster.getAttack());
        main.addText(obtainMonsterAttackPlayerMessage(hitCalculated));
        if (playerDefenseEnded) {
            main.addText(player.getName() + "<font color=\"#FFFFFF\"> " + main.getString(R.string.text_is_no_longer_defending) + "</font><font color=\"#FFFFFF\">!</font>");
        }
    }

    /**
     * The freeze message always shows. After that, a 50% roll thaws the monster, so it may still
     * be frozen on the next monster turn.
     */
    private void monsterIsFrozen() {
        main.addText(obtainMonsterIsFrozenMessage());
        if (RandomUtils.getRandomHundred() < 50) {
            monster.setFrozen(this.game, false);
        }
    }

    /**
     * 75% chance to be poisoned on next turn, if it happens then 25% to remove poisoned
     */
    private void monsterIsPoisoned() {
        // The double lies in (-10, -5]. Casting to int truncates toward zero and then 1 is added,
        // so the health change is -8 to -4. For example, a random value of 0.5 gives -7.5, then
        // -7, then -6.
        double poisonAppliedValueDouble = -5.0 + (Math.random() * -10.0 / 2.0);
        int poisonAppliedValueInt = (int) poisonAppliedValueDouble + 1;
        monster.increaseHealth(poisonAppliedValueInt);
        // Each tick has a 25% chance to clear the poison, after the damage has already been
        // applied.
        if (RandomUtils.getRandomHundred() < 25) {
            monster.setPoisoned(false);
        }
        // The message shows the absolute value because the health change is negative.
        main.addText(obtainMonsterIsPoisonedMessage(monster, poisonAppliedValueInt));
    }

    private void monsterIsBurned() {
        // The double lies in (-5, -2.5], so after truncation and +1 the health change is -3 to -1.
        // For example, a random value of 0.4 gives -3.5, then -3, then -2.
        double burnAppliedValueDouble = -2.5 + (Math.random() * -5.0 / 2.0);
        int burnAppliedValueInt = (int) burnAppliedValueDouble + 1;
        monster.increaseHealth(burnAppliedValueInt);
        if (RandomUtils.getRandomHundred() < 25) {
            monster.setBurned(this.game, false);
        }
        main.addText(obtainMonsterIsBurnedMessage(burnAppliedValueInt));
    }

    /**
     * Clears the option buttons first. A kill and the player's death are checked separately. A
     * defeated boss raises the island's completed-boss count and always yields an orb: the
     * monster's own drop if that is an orb, otherwise a generated one placed at the location.
     */
    public void checkCombatEnd() {
        main.getOptionsButtons().removeAllViews();
        if (getMonster().isDead()) {
            Sound.playMonsterDeadSound(this.game);
            finishCombat();
            if (getMonster().isBoss()) {
                game.getPlayer().getIsland().setCompletedBoss(game.getPlayer().getIsland().getCompletedBoss() + 1);
                if (getMonster().getItemDropped() == null || !ItemType.ORB.equals(getMonster().getItemDropped().getType())) {
                    Sound.playDropSound(this.game);
                    this.game.getLocation().addVisibleItem(ItemGenerator.generateOrb(game.getMain()));
                    game.getMain().makeToast(main.getString(R.string.text_an_orb_fell_down));
                }
            }
        }
        if (player.isDead()) {
            this.game.playerDead(obtainPlayerDeadMessage());
        }
    }

    /**
     * Order matters here. The kill turn is recorded first, then the dialog opens with rewards left
     * to acceptMonsterKilled, then a BACK game turn runs, and finally the collection stats are
     * saved.
     */
    private void finishCombat() {
        updateLocationMonsterKilledTurn();
        openMonsterKilledDialog(main, this.monster, this.usedPet);
        gameMakeTurn();
        checkAndSaveGameCollections();
    }

    private void gameMakeTurn() {
        game.makeTurn(new Option(main, OptionType.BACK));
    }

    private void updateLocationMonsterKilledTurn() {
        // Stores the player's turn on the monster held by the player's location, not on
        // this.monster.
        player.getLocation().getMonster().setTurnMonsterKilled(player.getTurn());
    }

    private void checkAndSaveGameCollections() {
        RARSystem rarSystem = game.getMain().getRARSystem();
        // Both marks the monster as killed and raises its kill count before saving.
        rarSystem.getGameCollections().setMonsterKilled(this.monster.getId());
        rarSystem.getGameCollections().increaseMonsterKilled(this.monster.getId());
        this.main.saveGameCollections();
    }

    /**
     * Appends the dropped item's line to the gold message only when the monster dropped something.
     */
    private void openMonsterKilledDialog(final GameActivity main, final Monster monster, final boolean usedPet) {
        String message = obtainMonsterKilledMessage();
        if (monster.getItemDropped() != null) {
            message = message + obtainItemDroppedMessage(main, monster);
        }
        main.getNavigator().openMonsterKilledDialog(main, message, monster, usedPet);
    }

    /**
     * Static, so it reads the game and player from the activity rather than from a Combat
     * instance. With autoloot on, the drop goes into the inventory if checkAddItem allows it;
     * otherwise it lands on the ground with a toast. Without autoloot it always lands on the
     * ground.
     */
    public static void acceptMonsterKilled(final GameActivity main, final Monster monster, final boolean usedPet) {
        final Game game = main.getGame();
        final Player player = game.getPlayer();
        game.getPlayer().addMonsterKilledReward(monster, usedPet);
        game.setState(GameState.BACK);
        game.removeOptionByType(OptionType.COMBAT);
        Quest.checkQuestMonster(main, game, monster);
        Item itemDropped = monster.getItemDropped();
        if (itemDropped != null) {
            if (main.getGameSettings().isAutoloot()) {
                if (player.checkAddItem(itemDropped)) {
                    Sound.playPickupSound(main.getGame());
                } else {
                    player.getLocation().addVisibleItem(itemDropped);
                    main.makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_not_enough_space) + "</font>");
                }
            } else {
                player.getLocation().addVisibleItem(itemDropped);
            }
        }
        int rn = RandomUtils.getRandomHundred();
        // EGGS!
        if (rn > 90) {
            if (RandomUtils.getRandomHundred() > 80) {
                // The egg index is the monster id through Integer.valueOf, minus one.
                player.getLocation().addVisibleItem(ItemGenerator.generateEgg(main, Integer.valueOf(monster.getId()) - 1));
                main.makeToast(obtainEggAppearedMessage(main));
            }
        }
        // Resumes the game with a CONTINUE turn and restores the views hidden during combat.
        game.makeTurn(new Option(main, OptionType.CONTINUE));
        main.showAllViews();
    }

    /**
     * Sets the flag returned by makeTurn, vibrates and notifies the callback if one was given.
     */
    private void endOfCombat() {
        endOfCombat = true;
        game.vibrate();
        if (callback != null) {
            callback.onResultCallback();
        }
    }

    /**
     * Adds a line break after the round, then refreshes the player views and the monster bar.
     */
    private void updateInfo() {
        main.addText("<br/>");
        main.updatePlayerViews(this.player);
        updateMonsterHealthBar();
    }

    private boolean isPlayerFirst() {
        boolean isPlayerFirst = false;
        if (player.getSpeed() > this.monster.getSpeed()) {
            isPlayerFirst = true;
        }
        return isPlayerFirst;
    }

    /**
     * Tints the bar by current health and animates the change through a delayed transition on the
     * map layout.
     */
    private void updateMonsterHealthBar() {
        monsterHealthBar.getProgressDrawable().setColorFilter(ColorUtils.getHealthColor(monster.getHealth()), android.graphics.PorterDuff.Mode.MULTIPLY);
        TransitionManager.beginDelayedTransition(main.getMapViewLayout(), new ProgressTransition());
        monsterHealthBar.setProgress(monster.getHealth());
    }

    private void updateMonsterHealth() {
        // Writes the monster's health followed by a percent sign, colored by
        // ColorUtils.getPlayerHealthColor.
        monsterHealthTV.setText(Html.fromHtml("<font color=\"#FFFFFF\">" + this.main.getString(R.string.text_health_capitalized) + ": </font>" + ColorUtils.getPlayerHealthColor(monster.getHealth()) + monster.getHealth() + " %</font>"));
    }

    private String obtainPlayerDeadMessage() {
        // Used by checkCombatEnd as the text passed to game.playerDead.
        return player.getName() + "<font color=\"#FFFFFF\"> " + this.main.getString(R.string.text_was_killed_by) + " </font>" + this.monster.toString() + "<font color=\"#FFFFFF\">!</font>";
    }

    private String obtainMonsterAttackPlayerMessage(final int hitCalculated) {
        return "<font color=\"#ff0000\">" + this.monster.getName() + "</font><font color=\"#FFFFFF\"> " + this.monster.getAttackType().getText(this.main) + "</font><font color=\"#FFFFFF\">!</font><br/>" + player.getName() + "<font color=\"#FFFFFF\"> " + this.main.getString(R.string.text_receives) + " </font><font color=\"#ff0000\">" + hitCalculated + "</font><font color=\"#FFFFFF\"> " + this.main.getString(R.string.text_damage) + "</font><font color=\"#FFFFFF\">!</font>";
    }

    private String obtainMonsterIsPoisonedMessage(final Monster monster, int poisonAppliedValueInt) {
        return "<font color=\"#ff0000\">" + monster.getName() + "</font><font color=\"#FFFFFF\"> " + this.main.getString(R.string.text_gets) + " </font><font color=\"#ff0000\">" + Math.abs(poisonAppliedValueInt) + "</font><font color=\"#FFFFFF\"> " + this.main.getString(R.string.text_because_of_poison) + "</font><font color=\"#FFFFFF\">!</font>";
    }

    private String obtainMonsterIsFrozenMessage() {
        return "<font color=\"#ff0000\">" + this.monster.getName() + "</font><font color=\"#FFFFFF\"> " + this.main.getString(R.string.text_is_frozen) + "</font><font color=\"#FFFFFF\">!</font>";
    }

    private String obtainMonsterIsBurnedMessage(int burnAppliedValueInt) {
        return "<font color=\"#ff0000\">" + this.monster.getName() + "</font><font color=\"#FFFFFF\"> " + this.main.getString(R.string.text_gets) + " </font><font color=\"#ff0000\">" + Math.abs(burnAppliedValueInt) + "</font><font color=\"#FFFFFF\"> " + this.main.getString(R.string.text_because_of_fire) + "</font><font color=\"#FFFFFF\">!</font>";
    }

    private String obtainFleeMessageFails() {
        return "<font color=\"#FFFFFF\">..." + this.main.getString(R.string.text_but_fails) + "</font>";
    }

    private String obtainFleeMessageSucceed() {
        return "<font color=\"#FFFFFF\">..." + this.main.getString(R.string.text_succeed) + "</font>";
    }

    private String obtainMonsterKilledMessage() {
        // Reports the monster's getGoldGiven amount. The gold itself is granted later by
        // addMonsterKilledReward.
        return monster.toString() + "<font color=\"#FFFFFF\"> " + this.main.getString(R.string.text_dropped) + " </font><font color=\"#f0f000\">" + monster.getGoldGiven() + "</font><font color=\"#FFFFFF\"> " + this.main.getString(R.string.text_gold_caps) + "!</font>";
    }

    private static String obtainEggAppearedMessage(GameActivity main) {
        return "<font color=\"#FFFFFF\">" + main.getString(R.string.text_an) + " </font><font color=\"#00f0f0\">" + main.getString(R.string.text_egg) + "</font><font color=\"#FFFFFF\"> " + main.getString(R.string.text_appeared) + "!</font>";
    }

    private String obtainItemDroppedMessage(GameActivity main, Monster monster) {
        return "<br/><br/>" + monster.toString() + "<font color=\"#FFFFFF\"> " + main.getString(R.string.text_dropped) + " </font>" + monster.getItemDropped().toString(main) + "<font color=\"#FFFFFF\">!</font>";
    }

    private String obtainPetAttackMessage(Pet pet, int hitCalculated) {
        return "<font color=\"#FFFFFF\">" + this.main.getString(R.string.text_your_capitalized) + " </font><font color=\"#00f0f0\">" + pet.getName() + "</font><font color=\"#FFFFFF\"> " + pet.getAttackType().getText(this.main) + "</font><font color=\"#FFFFFF\">!</font><font color=\"#ff0000\"> " + this.monster.getName() + "</font><font color=\"#FFFFFF\"> " + this.main.getString(R.string.text_receives) + " </font><font color=\"#ff0000\">" + hitCalculated + "</font><font color=\"#FFFFFF\"> " + this.main.getString(R.string.text_damage) + "</font><font color=\"#FFFFFF\">!</font>";
    }

    private String obtainPlayerTryingToFleeMessage() {
        return player.getName() + "<font color=\"#FFFFFF\"> " + this.main.getString(R.string.text_is_trying_to_flee) + "</font>";
    }

    private String obtainPlayerAttacksMessage(int hitCalculated) {
        return player.getName() + "<font color=\"#FFFFFF\"> " + this.main.getString(R.string.text_attacks) + "</font><font color=\"#FFFFFF\">!</font><br/></font><font color=\"#ff0000\">" + this.monster.getName() + "</font><font color=\"#FFFFFF\"> " + this.main.getString(R.string.text_receives) + " </font><font color=\"#ff0000\">" + hitCalculated + "</font><font color=\"#FFFFFF\"> " + this.main.getString(R.string.text_damage) + "</font><font color=\"#FFFFFF\">!</font>";
    }

    private String obtainPotionMessage(Potion potion) {
        return player.getName() + "<font color=\"#FFFFFF\"> " + this.main.getString(R.string.text_used) + " </font>" + potion.toString() + "<font color=\"#FFFFFF\">!</font><br/>" + player.getName() + "<font color=\"#FFFFFF\"> " + this.main.getString(R.string.text_recovered) + " </font><font color=\"#f0f000\">" + potion.getPotionAmount() + "</font><font color=\"#FFFFFF\"> " + this.main.getString(R.string.text_health_exc) + "</font>";
    }

    private String obtainDefendMessage(int turns) {
        // Passes the turn count into a formatted string resource.
        return player.getName() + "<font color=\"#FFFFFF\"> " + this.main.getString(R.string.text_is_defending_for_turns, turns) + "</font><font color=\"#FFFFFF\">!</font>";
    }

    //getters setters

    public Player getPlayer() {
        return player;
    }

    public Monster getMonster() {
        return monster;
    }

    public boolean isFleeable() {
        return fleeable;
    }

    public void setFleeable(boolean fleeable) {
        this.fleeable = fleeable;
    }
}
