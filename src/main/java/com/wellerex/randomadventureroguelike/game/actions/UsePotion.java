/*
 * Applies a drunk potion to the player according to its type and reports the outcome as an HTML
 * font-formatted toast through the activity. The single static method switches on the potion type
 * and calls the matching Player or Pet method. It builds the message from string resources and
 * that call's result, then returns whether the potion took effect.
 */
package com.wellerex.randomadventureroguelike.game.actions;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.items.impl.Potion;

public class UsePotion {

    /**
     * Returns false in only two cases: an antidote while the player isn't poisoned, and a pet
     * potion with no active pet. Every other handled type returns true. A type the switch doesn't
     * list leaves used at true and shows no toast.
     */
    public static boolean use(RARActivity activity, Player player, Potion potion) {
        int healed;
        int recovered;
        boolean used = true;
        switch (potion.getPotionType()) {
            case HEAL:
                // The toast shows the number heal returns, not the raw potion amount, and the MANA
                // branch below does the same with healMana.
                healed = player.heal(potion.getPotionAmount());
                activity.makeToast("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_healed_caps)
                        + " </font><font color=\"#11ff22\">" + healed + "</font><font color=\"#FFFFFF\">!</font>");
                break;
            case MANA:
                recovered = player.healMana(potion.getPotionAmount());
                activity.makeToast("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_recovered_caps)
                        + " </font><font color=\"#6495ED\">" + recovered + "</font><font color=\"#6495ED\"> "
                        + activity.getString(R.string.text_mana) + "</font><font color=\"#FFFFFF\">!</font>");
                break;
            case ANTIDOTE:
                // removePoison reports whether there was poison to remove. When it returns false,
                // the player sees a not-poisoned message and the potion counts as unused.
                boolean success = player.removePoison();
                if (success) {
                    activity.makeToast("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_healed_caps)
                            + " </font><font color=\"#f000f0\">" + activity.getString(R.string.text_poison)
                            + "</font><font color=\"#FFFFFF\">!</font>");
                } else {
                    activity.makeToast("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_you_arent)
                            + " </font><font color=\"#f000f0\">" + activity.getString(R.string.text_poisoned)
                            + "</font><font color=\"#FFFFFF\">...</font>");
                    used = false;
                }
                break;
            case STRENGTH:
                // The potion object itself is handed to the player, and its getTurns value appears
                // in the toast as the bonus duration. SPEED and DEFENSE follow the same pattern.
                player.increaseAttackPotion(potion);
                activity.makeToast("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_temporary_increased)
                        + " </font><font color=\"#ff1a1a\">" + activity.getString(R.string.text_attack)
                        + "</font><font color=\"#FFFFFF\">!</font><font color=\"#FFFFFF\"> (<font color=\"#00f0f0\">"
                        + potion.getTurns() + "</font><font color=\"#FFFFFF\"> "
                        + activity.getString(R.string.text_turns) + ")</font>");
                break;
            case SPEED:
                player.increaseSpeedPotion(potion);
                activity.makeToast("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_temporary_increased)
                        + " </font><font color=\"#00e6e6\">" + activity.getString(R.string.text_speed)
                        + "</font><font color=\"#FFFFFF\">!</font><font color=\"#FFFFFF\"> (<font color=\"#00f0f0\">"
                        + potion.getTurns() + "</font><font color=\"#FFFFFF\"> "
                        + activity.getString(R.string.text_turns) + ")</font>");
                break;
            case DEFENSE:
                player.increaseDefensePotion(potion);
                activity.makeToast("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_temporary_increased)
                        + " </font><font color=\"#f523f5\">" + activity.getString(R.string.text_defense)
                        + "</font><font color=\"#FFFFFF\">!</font><font color=\"#FFFFFF\"> (<font color=\"#00f0f0\">"
                        + potion.getTurns() + "</font><font color=\"#FFFFFF\"> "
                        + activity.getString(R.string.text_turns) + ")</font>");
                break;
            case PET:
                // rest sets the pet's energy back to its maximum, which this toast calls healing.
                // The pet is looked up again for its name after rest.
                if (player.getActivePet() != null) {
                    player.getActivePet().rest();
                    activity.makeToast("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_healed_caps)
                            + " </font><font color=\"#00f0f0\">" + player.getActivePet().getName()
                            + "</font><font color=\"#FFFFFF\">!</font>");
                } else {
                    used = false;
                }
                break;
        }
        return used;
    }

}
