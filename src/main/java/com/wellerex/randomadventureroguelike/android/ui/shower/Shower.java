/*
 * Gives the rest of the game one object through which to open each screen. Every method passes the
 * stored activity to the matching screen builder and returns nothing. It holds no state but the
 * activity.
 */
package com.wellerex.randomadventureroguelike.android.ui.shower;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;

import java.io.Serializable;

public class Shower implements Serializable {

    private static final long serialVersionUID = 7921731710955316141L;

    /**
     * Marked transient, so serialization leaves it out and a deserialized Shower holds null here.
     */
    private transient GameActivity main;

    public Shower(GameActivity main) {
        this.main = main;
    }

    public void showInventory() {
        ShowerInventory.show(main);
    }

    public void showStatus() {
        ShowerStatus.showStatus(main);
    }

    public void showMap(Player player) {
        ShowerMap.show(main, player);
    }

    public void showCombat(Monster monster, boolean fleeable, GameActivity.GameActivityResultCallback callback) {
        ShowerCombat.show(main, monster, fleeable, callback);
    }

    public void showSkills() {
        ShowerSkills.showSkills(main);
    }

    public void showQuests() {
        ShowerQuests.showQuests(main);
    }

    public void showCraftshop() {
        ShowerCraftShop.showCraftShop(main);
    }

    public void showEquipment() {
        // ShowerEquipment builds its lines with instance methods, so a fresh instance is made for
        // each call.
        new ShowerEquipment().showEquipment(main);
    }

    public void showShop(OptionType optionType) {
        ShowerShop.showShop(main, optionType);
    }

    public void showStash(boolean isShop) {
        ShowerStash.show(main, isShop);
    }

    public void showCraft() {
        ShowCraft.showCraft(main);
    }

    public void showChooseIsland() {
        ShowerIsland.show(main);
    }

    public void showPets() {
        ShowerPets.showPets(main);
    }
}
