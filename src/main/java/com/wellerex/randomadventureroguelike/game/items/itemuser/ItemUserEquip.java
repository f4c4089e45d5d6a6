/*
 * Equips armor or a backpack from the inventory. use applies the armor level rule and then hands
 * off to equipArmor or equipBackpack. Each swaps the item into its equipment slot, returns the
 * displaced item to the inventory where applicable, and redraws the inventory. Items of any other
 * type are ignored, with no message and no refresh.
 */
package com.wellerex.randomadventureroguelike.game.items.itemuser;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ArmorType;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Armor;
import com.wellerex.randomadventureroguelike.game.items.impl.Backpack;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class ItemUserEquip implements ItemUser {

    @Override
    public void use(GameActivity gameActivity, Item item) {
        final Game game = gameActivity.getGame();
        final Player player = game.getPlayer();
        player.getLocation();
        if (ItemType.ARMOR.equals(item.getType())) {
            Armor armor = (Armor)item;
            // Armor is refused only when all three tests hold: it is above the player's level, the
            // player is below level 100, and level plus extra danger is still below it. With
            // player level 5 and extra danger 3, armor 9 gives 8 < 9 and is refused. Armor 8 gives
            // 8 < 8, which is false, so it is equipped. From level 100 up, any armor passes.
            if (armor.getLevel() > player.getLevel() && player.getLevel() < 100 && player.getLevel() + player.getExtraDanger() < armor.getLevel()) {
                Sound.playHitSound(game);
                gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_armor_higher_level) + "</font>");
            } else {
                equipArmor(gameActivity, item, game, player, armor);
            }
        } else if (ItemType.BACKPACK.equals(item.getType())) {
            equipBackpack(gameActivity, item, player);
        }
    }

    private void equipBackpack(GameActivity gameActivity, Item item, Player player) {
        // checkAddBackpack returns the backpack it displaced, or null when the slot was empty.
        Backpack unequipedBackpack = player.getEquipment().checkAddBackpack((Backpack)item);
        // With a displaced backpack, the toast names both the removed and the equipped backpack;
        // otherwise it names only the new one.
        if (unequipedBackpack != null) {
            gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_removed_capitalized) + " </font>" + unequipedBackpack.toString(gameActivity) + ".<br/>" +
                    "<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_equipped) + " </font>" + item.toString(gameActivity));
        } else {
            gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_equipped) + " </font>" + item.toString(gameActivity));
        }
        // The new backpack leaves the inventory before the old one is added back, so the slot it
        // frees can hold the old one; the checkAddItem result is not checked.
        player.removeItem(item);
        if (unequipedBackpack != null) {
            player.checkAddItem(unequipedBackpack);
        }
        gameActivity.showInventory();
    }

    private void equipArmor(GameActivity gameActivity, Item item, Game game, Player player, Armor armor) {
        Sound.playSelectSound(game);
        // A null result means no swap happened: there is no toast and no inventory change, only
        // the redraw below.
        Armor unequipedArmor = player.getEquipment().checkAddArmor((Armor)item);
        if (unequipedArmor != null) {
            gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_equipped) + "</font> " + item.toString(gameActivity));
            player.removeItem(item);
            // A displaced armor of type NONE is not put into the inventory; displaced armor of any
            // other type is returned there.
            if (!unequipedArmor.getArmorType().equals(ArmorType.NONE)) {
                player.checkAddItem(unequipedArmor);
            }
        }
        gameActivity.showInventory();
    }

}
