/*
 * Holds the gear a player has equipped: one primary weapon, seven armor slots and an optional
 * backpack. Equipping swaps the new piece into its slot and returns the previous occupant, so the
 * caller can put it back in the inventory. Unequipping first asks the player's inventory to take
 * the piece and clears the slot only if the inventory accepted it. Total resistance and total
 * speed are summed over the slots. Because the class is Serializable, every non-transient field
 * value must be serializable as well.
 */
package com.wellerex.randomadventureroguelike.game.items;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ArmorType;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.impl.Armor;
import com.wellerex.randomadventureroguelike.game.items.impl.Backpack;
import com.wellerex.randomadventureroguelike.game.items.impl.Weapon;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Equipment implements Serializable {
    /**
     * Weapon and armor slots start as empty placeholder objects instead of null, so the totals
     * below can call getters on every slot. The backpack alone starts as null.
     */
    private Weapon primaryWeapon = Weapon.getEmptyWeapon();
    private Armor head = Armor.getEmptyArmor();
    private Armor body = Armor.getEmptyArmor();
    private Armor legs = Armor.getEmptyArmor();
    private Armor feet = Armor.getEmptyArmor();
    private Armor ring = Armor.getEmptyArmor();
    private Armor hands = Armor.getEmptyArmor();
    private Armor neck = Armor.getEmptyArmor();
    /**
     * null means no backpack is equipped; the backpack branch of unequip passes this field
     * straight to checkAddItem.
     */
    private Backpack backpack = null;

    public Weapon getPrimaryWeapon() {
        return primaryWeapon;
    }

    public void setPrimaryWeapon(Weapon weapon) {
        primaryWeapon = weapon;
    }

    /**
     * Builds a new HashMap on each call, so changing the map does not change the slots. The weapon
     * and backpack are not included, and slots with nothing equipped appear as their placeholder
     * armor.
     */
    public Map<ArmorType, Armor> getArmorAsMap() {
        Map<ArmorType, Armor> map = new HashMap<>();
        map.put(ArmorType.HEAD, head);
        map.put(ArmorType.BODY, body);
        map.put(ArmorType.LEGS, legs);
        map.put(ArmorType.FEET, feet);
        map.put(ArmorType.HANDS, hands);
        map.put(ArmorType.RING, ring);
        map.put(ArmorType.NECK, neck);
        return map;
    }

    public Armor getRing() {
        return ring;
    }

    /**
     * Replaces the backpack unconditionally and returns the previous one, which is null if none
     * was equipped.
     */
    public Backpack checkAddBackpack(Backpack newBackpack) {
        Backpack old = backpack;
        backpack = newBackpack;
        return old;
    }

    /**
     * The armor's type picks the slot; the new piece is stored there and the previous occupant,
     * possibly a placeholder, is returned. A type with no matching case changes nothing and
     * returns null.
     */
    public Armor checkAddArmor(Armor armor) {
        switch (armor.getArmorType()) {
            case HEAD:
                Armor old = head;
                head = armor;
                return old;
            case BODY:
                old = body;
                body = armor;
                return old;
            case HANDS:
                old = hands;
                hands = armor;
                return old;
            case LEGS:
                old = legs;
                legs = armor;
                return old;
            case FEET:
                old = feet;
                feet = armor;
                return old;
            case RING:
                old = ring;
                ring = armor;
                return old;
            case NECK:
                old = neck;
                neck = armor;
                return old;
        }
        return null;
    }

    /**
     * Works for any armor type, since it goes through checkAddArmor. When a slot accepts the item,
     * it shows a toast, removes the item from the inventory and returns the displaced piece. The
     * inventory view is refreshed in every case, including when no slot matched.
     */
    public static void equipRing(Game game, Armor item) {
        Player player = game.getPlayer();
        Armor last = player.getEquipment().checkAddArmor(item);
        if (last != null) {
            String text = "<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_equipped_capitalized) + " </font>" + item.toString(game.getMain());
            game.getMain().makeToast(text);
            player.removeItem(item);
            // A displaced piece of type NONE is not added back to the inventory.
            if (!last.getArmorType().equals(ArmorType.NONE))
                game.getPlayer().checkAddItem(last);
        }
        game.getMain().showInventory();
    }

    /**
     * Covers the seven armor slots only; the weapon adds nothing to resistance, although it does
     * add to getTotalSpeed.
     */
    public int getTotalResistance() {
        return body.getResistance() +
                feet.getResistance() +
                hands.getResistance() +
                head.getResistance() +
                ring.getResistance() +
                legs.getResistance() +
                neck.getResistance();
    }

    /**
     * Returns true only when the piece reached the inventory and its slot was cleared. It returns
     * false if the inventory refused the piece, the armor type has no case, the backpack check
     * fails, or the item is neither armor nor a backpack.
     */
    public boolean unequip(Player player, Item equipment) {
        if (ItemType.ARMOR.equals(equipment.getType())) {
            Armor armor = (Armor) equipment;
            // A single fresh placeholder is created before the switch and stored in whichever slot
            // gets cleared.
            Armor emptyArmor = Armor.getEmptyArmor();
            switch (armor.getArmorType()) {
                case HEAD:
                    if (player.checkAddItem(armor)) {
                        head = emptyArmor;
                        return true;
                    }
                    break;
                case BODY:
                    if (player.checkAddItem(armor)) {
                        body = emptyArmor;
                        return true;
                    }
                    break;
                case HANDS:
                    if (player.checkAddItem(armor)) {
                        hands = emptyArmor;
                        return true;
                    }
                    break;
                case LEGS:
                    if (player.checkAddItem(armor)) {
                        legs = emptyArmor;
                        return true;
                    }
                    break;
                case FEET:
                    if (player.checkAddItem(armor)) {
                        feet = emptyArmor;
                        return true;
                    }
                    break;
                case RING:
                    if (player.checkAddItem(armor)) {
                        ring = emptyArmor;
                        return true;
                    }
                    break;
                case NECK:
                    if (player.checkAddItem(armor)) {
                        neck = emptyArmor;
                        return true;
                    }
                    break;

            }
        } else if (ItemType.BACKPACK.equals(equipment.getType())) {
            // diff is the item count plus the backpack itself minus the capacity without the
            // backpack. Removal proceeds when it is 0 or less; otherwise the alert names diff.
            int diff = player.getInventory().getItemList().size() + 1 - player.getInventory().getMaxItems();
            // Example: with 18 items and a maximum of 20, diff is 18 + 1 - 20 = -1, so removal
            // goes ahead. With 20 items and a maximum of 20, diff is 1 and the toast reports 1.
            if (diff <= 0) {
                // The field is cleared only after the inventory accepts the backpack, so a refused
                // add leaves it equipped.
                if (player.checkAddItem(backpack)) {
                    this.backpack = null;
                    return true;
                }
            } else {
                // diff is passed as the format argument of the alert string and shown inside white
                // font markup.
                player.getGame().getMain().makeToast("<font color=\"#FFFFFF\">" + player.getGame().getMain().getString(R.string.text_backpack_remove_alert, diff) + "</font>");
            }
        }
        return false;
    }

    /**
     * Unlike getTotalResistance, this also adds the primary weapon's speed.
     */
    public int getTotalSpeed() {
        return body.getSpeed() +
                feet.getSpeed() +
                hands.getSpeed() +
                head.getSpeed() +
                ring.getSpeed() +
                legs.getSpeed() +
                neck.getSpeed() +
                primaryWeapon.getSpeed();
    }

    public Armor getHead() {
        return head;
    }

    /**
     * These setters overwrite a slot directly and do not hand back the previous piece the way
     * checkAddArmor does.
     */
    public void setHead(Armor head) {
        this.head = head;
    }

    public Armor getBody() {
        return body;
    }

    public void setBody(Armor body) {
        this.body = body;
    }

    public Armor getLegs() {
        return legs;
    }

    public void setLegs(Armor legs) {
        this.legs = legs;
    }

    public Armor getHands() {
        return hands;
    }

    public void setHands(Armor hands) {
        this.hands = hands;
    }

    public Armor getFeet() {
        return feet;
    }

    public void setFeet(Armor feet) {
        this.feet = feet;
    }

    public void setRing(Armor ring) {
        this.ring = ring;
    }

    public Armor getNeck() {
        return neck;
    }

    public void setNeck(Armor necklace) {
        this.neck = necklace;
    }

    public Backpack getBackpack() {
        return backpack;
    }

    /**
     * Passing null here marks that no backpack is equipped, the same state the field starts in.
     */
    public void setBackpack(Backpack backpack) {
        this.backpack = backpack;
    }
}
