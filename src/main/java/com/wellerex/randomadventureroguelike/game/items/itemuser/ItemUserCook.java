/*
 * Cooks a food item at the current location's firecamp. It gives the player a COOK ability if one
 * is missing and turns the item into cooked flesh whose hunger fill grows with that ability's
 * level. It then grants cooking experience, spends one use of the firecamp and redraws the
 * inventory, with toasts reporting each outcome.
 */
package com.wellerex.randomadventureroguelike.game.items.itemuser;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.actions.Action;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.AbilityType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Food;
import com.wellerex.randomadventureroguelike.game.skills.Ability;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class ItemUserCook implements ItemUser {

    @Override
    public void use(GameActivity gameActivity, Item item) {
        final Game game = gameActivity.getGame();
        final Player player = game.getPlayer();
        Ability ability = player.getAbilityByType(AbilityType.COOK);
        // A player who has never cooked has no COOK ability yet, so one is created and registered
        // here; its level is read further down.
        if (ability == null) {
            ability = new Ability(gameActivity, AbilityType.COOK);
            player.addAbility(ability);
        }
        Sound.playEatSound(game);
        // The toast is built before the item is renamed, so it names the item as it was before
        // cooking.
        gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_cooked) + " </font>" + item.toString(gameActivity) + "!");
        // The cast requires a Food item; any other type throws ClassCastException before anything
        // is changed.
        Food food = (Food)item;
        food.setCooked(true);
        food.setName("<font color=\"#58FF21\">" + gameActivity.getString(R.string.text_cooked_flesh) + "</font>");
        food.setDamageDone(0);
        // The level is read before experience is added, so a level-up earned by this cook only
        // helps later ones; at level 3 the fill rises by 3.
        food.increaseHungerFill(ability.getLevel());
        if (ability.increaseExperience(2)) {
            Action.toastAbilityLevelUp(game, ability);
        }
        food.setColor("<font color=\"#FFFFFF\">");
        // When decreaseUses returns true, that use was taken as the firecamp's last, so the
        // firecamp is removed from the location.
        if (game.getLocation().getFirecamp().decreaseUses()) {
            game.getLocation().removeFirecamp();
        }
        if (!game.getLocation().isFirecamp()) {
            gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_the_fire_camp_extinguishes) + "</font>");
        }
        gameActivity.showInventory();
    }

}
