/*
 * Drives one combat action per button press. Each listener is bound to a single CombatOption and a
 * Combat, and onClick dispatches on that option. Attack, pet attack and defend submit a turn and
 * check for the combat's end when the turn reports true. Ring and potions open a prompter choice
 * instead of acting at once. Flee submits a turn and then either returns the game to exploring or
 * ends it on the player's death.
 */
package com.wellerex.randomadventureroguelike.android.ui.listeners.impl;

import android.view.View;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.listeners.BaseOnClickListener;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.actions.Combat;
import com.wellerex.randomadventureroguelike.game.enums.CombatOption;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

/**
 * Click Listener de los botones de opciones de combate.
 */
public class CombatButtonListener extends BaseOnClickListener {

    private Combat combat;
    private CombatOption option;

    public CombatButtonListener(GameActivity main, CombatOption type, Combat combat) {
        super(main);
        this.option = type;
        this.combat = combat;
    }

    @Override
    public void onClick(View view) {
        // onClick does not call super, so only the ring and potion paths play the select sound; an
        // option value not listed here does nothing.
        switch (option) {
            case ATTACK:
                attackOption();
                break;
            case PET_ATTACK:
                petAttackOption();
                break;
            case RING:
                ringOption();
                break;
            case DEFEND:
                defendOption();
                break;
            case POTIONS:
                potionsOption();
                break;
            case FLEE:
                fleeOption();
                break;
        }
    }

    /**
     * Opcion de Atacar.
     */
    private void attackOption() {
        // The field option is passed, not a fixed ATTACK, so when reached from petAttackOption the
        // turn is submitted as PET_ATTACK.
        if (combat.makeTurn(option, null, null)) {
            combat.checkCombatEnd();
        }
    }

    /**
     * Opcion de Atacar con mascotas.
     */
    private void petAttackOption() {
        // The pet must exist and have energy above 0; otherwise a toast explains why and no turn
        // is made.
        if (combat.getPlayer().getActivePet() != null) {
            if (combat.getPlayer().getActivePet().getEnergy() > 0) {
                attackOption();
            } else {
                getMain().makeToast("<font color=\"#00f0f0\">" + combat.getPlayer().getActivePet().getName() + "</font><font color=\"#FFFFFF\"> " + getMain().getString(R.string.text_doesnt_have_energy_left) + "</font>");
            }
        } else {
            getMain().makeToast("<font color=\"#FFFFFF\">" + getMain().getString(R.string.text_you_dont_have_any_pet) + "</font>");
        }
    }

    /**
     * Opcion de activar un anillo.
     */
    private void ringOption() {
        Sound.playSelectSound(getMain().getGame());
        // No turn is made here; the combat object is passed on to the ring prompt.
        getMain().getPrompter().promptCombatRing(getMain(), combat);
    }

    /**
     * Opcion de Defenderse.
     */
    private void defendOption() {
        if (combat.makeTurn(option, null, null)) {
            combat.checkCombatEnd();
        }
    }

    /**
     * Opcion de Consumir pociones.
     */
    private void potionsOption() {
        Sound.playSelectSound(getMain().getGame());
        getMain().getPrompter().promptCombatPotions(getMain(), combat);
    }

    /**
     * Opcion de Huir.
     */
    private void fleeOption() {
        Game game = getMain().getGame();
        // A true result is handled as the flee having ended the fight: the combat buttons are
        // removed and the state goes back to EXPLORING before checking whether the player
        // survived.
        if (combat.makeTurn(option, null, null)) {
            getMain().getOptionsButtons().removeAllViews();
            game.setState(GameState.EXPLORING);
            if (game.getPlayer().isAlive()) {
                // A CONTINUE turn is made before showAllViews and the success toast.
                game.makeTurn(new Option(getMain(), OptionType.CONTINUE));
                getMain().showAllViews();
                getMain().makeToast("<font color=\"#FFFFFF\">" + getMain().getString(R.string.text_successfully_fled) + "</font>");
            } else {
                // The death message names the player and the monster, and playerDead takes over
                // from here.
                game.playerDead(game.getPlayer().getName() + "<font color=\"#FFFFFF\"> " + getMain().getString(R.string.text_was_killed_by) + " </font>" + combat.getMonster() + "<font color=\"#FFFFFF\">!</font>");
            }
        }
    }
}
