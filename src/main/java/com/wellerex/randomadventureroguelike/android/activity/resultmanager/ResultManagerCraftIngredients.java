/*
 * Consumes the ingredients of a confirmed craft and starts crafting. The screen reports success
 * through the craftOk flag and puts the chosen Craft under craft. Each chosen item is taken from
 * the player's inventory before the prompter timer runs promptCrafting.
 */
package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.entities.Inventory;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Craft;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.StackableItem;
import com.wellerex.randomadventureroguelike.game.items.impl.Ore;

public class ResultManagerCraftIngredients implements ResultManager {

    @Override
    public void manage(GameActivity gameActivity, Intent data) {
        // A null result or craftOk false only shows a warning toast and leaves the inventory
        // untouched.
        if (data == null || !data.getBooleanExtra("craftOk", false)) {
            gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_craft_dont_have_selected_correct_ingredients) + "</font><font color=\"#FFFFFF\">!</font>");
            return;
        }

        Inventory inventory = gameActivity.getGame().getPlayer().getInventory();

        Craft craftWithItemsToUse = (Craft) (data.getExtras().get("craft"));
        for (Item itemToUse : craftWithItemsToUse.getItemsToUse()) {
            // Stackable items lose one unit of their type's count instead of being removed; for
            // example, three of a type become two.
            if (itemToUse instanceof StackableItem) {
                inventory.increaseItemAmountByType(itemToUse.getType(), -1L);
            } else {
                // Ores are also matched by ore type, so only an ore of the chosen kind is removed.
                if (ItemType.ORE.equals(itemToUse.getType())) {
                    inventory.removeItemByTypeAndOreType(itemToUse.getType(), ((Ore) itemToUse).getOreType());
                } else {
                    inventory.removeItemByType(itemToUse.getType());
                }
            }
        }

        // Runs only after every ingredient has been taken out.
        gameActivity.getPrompterTimer().promptCrafting(gameActivity, craftWithItemsToUse);
    }
}
