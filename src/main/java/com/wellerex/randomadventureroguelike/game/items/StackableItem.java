/*
 * Item subclass for goods that pile up in one inventory slot: ItemsManager merges same-type
 * instances into one entry and adjusts its amount, and the display strings add the count after the
 * coloured name.
 */
package com.wellerex.randomadventureroguelike.game.items;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;

public class StackableItem extends Item {

    public StackableItem(ItemType type, String name) {
        super(type, name);
    }

    /**
     * Public copy constructor that ItemsManager finds by reflection when copying into a new slot.
     */
    public StackableItem(final Item equipment) {
        super(equipment);
    }

    @Override
    public String toString() {
        return getName() + "<font color=\"#FFFFFF\"> x " + "</font>"
                + "<font color=\"#00ff00\">" + getAmount() + "</font>";
    }

    /**
     * Example: amount 3 shows the name, a white ' x ' and a green 3, while amount 1 shows only the
     * name; toString() always appends the count.
     */
    @Override
    public String toString(GameActivity main) {
        if (this.getAmount() > 1) {
            return getName() + "<font color=\"#FFFFFF\"> x " + "</font>"
                    + "<font color=\"#00ff00\">" + getAmount() + "</font>";
        } else {
            return getName();
        }
    }
}
