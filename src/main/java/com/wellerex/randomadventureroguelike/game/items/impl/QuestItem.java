/*
 * Defines a quest item with zero prices, identified by a display item name plus a numeric id
 * rather than by the base Item fields. The copy constructor casts its argument to QuestItem, so it
 * must only be given a QuestItem. The fresh constructor assigns a purple font tag and draws the id
 * from RandomUtils.getRandomHundred(). equals and hashCode both use only itemName and id, so a
 * copy and its source compare equal and hash alike in sets and maps.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class QuestItem extends Item {

    private String itemName;
    private int id;

    public QuestItem(Item item) {
        super(item);
        setColor(item.getColor());
        // The cast throws ClassCastException if item is any other Item subclass.
        setItemName(((QuestItem) item).getItemName());
        setId(((QuestItem) item).getId());
    }

    public QuestItem(ItemType type, String name, String itemName) {
        super(type, name);
        setItemName(itemName);
        setColor("<font color=\"#9F47BD\">");
        setId(RandomUtils.getRandomHundred());
        calculateAndSetPrice();
    }

    @Override
    public void calculateAndSetPrice() {
        setSellPrice(0);
        setBuyPrice(0);
    }

    @Override
    public float calculateQuality() {
        return getQuality();
    }

    @Override
    public int hashCode() {
        // Uses exactly the two fields equals compares, which keeps the equals/hashCode contract.
        return new HashCodeBuilder(17, 31).append(itemName).append(id).toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof QuestItem))
            return false;
        if (obj == this)
            return true;

        QuestItem rhs = (QuestItem) obj;
        return new EqualsBuilder().append(itemName, rhs.itemName).append(id, rhs.id).isEquals();
    }

    @Override
    public String toString(GameActivity mga) {
        return getColor() + getName() + "</font><font color=\"#FFFFFF\"> (</font>"+ getColor() + itemName + "</font><font color=\"#FFFFFF\">)</font>";
    }

    @Override
    public String toString() {
        return toString(null);
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
