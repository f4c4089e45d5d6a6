/*
 * Holds the player's items in an ordered list together with a capacity number, and offers lookup,
 * amount changes and removal by item type, plus a Parcel round trip. Most lookups scan the list in
 * order and act on the first item whose type matches, so with duplicates the earliest entry wins.
 * The capacity only grows or is set directly; no method here compares the list size against it.
 */
package com.wellerex.randomadventureroguelike.game.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.OreType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Ore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Inventory implements Serializable, Parcelable {

    private List<Item> itemList;
    private int maxItems = 15;

    public Inventory() {
        itemList = new ArrayList<>();
    }

    public List<Item> getItemList() {
        return itemList;
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * up here.
     */
    public void setItemList(List<Item> itemList) {
        this.itemList = itemList;
    }

    public int getMaxItems() {
        return maxItems;
    }

    public void setMaxItems(int maxItems) {
        this.maxItems = maxItems;
    }

    public void remove(Item item) {
        this.getItemList().remove(item);
    }

    public void increaseInventorySize(int inc) {
        maxItems += inc;
    }

    public boolean hasItem(ItemType itemType) {
        for (Item item : this.getItemList()) {
            if (item.getType().equals(itemType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The && short-circuits, so only items of storedItemType are cast to Ore. Every item of that
     * type must therefore be an Ore, or the cast throws. At most one item, the first match, is
     * removed.
     */
    public void removeItemByTypeAndOreType(ItemType storedItemType, OreType storedOreType) {
        Item removedItem = null;
        for (Item item : itemList) {
            if (item.getType().equals(storedItemType) && storedOreType.equals(((Ore) item).getOreType())) {
                removedItem = item;
                break;
            }
        }

        // Removal waits until after the loop because removing inside the for-each would invalidate
        // its iterator.
        if (removedItem != null) {
            itemList.remove(removedItem);
        }
    }

    public void removeItemByType(ItemType storedItemType) {
        Item removedItem = null;

        for (Item item : itemList) {
            if (item.getType().equals(storedItemType)) {
                removedItem = item;
                break;
            }
        }

        if (removedItem != null) {
            itemList.remove(removedItem);
        }
    }

    /**
     * Changes the amount of the first item of this type and returns the new amount, or 0 when no
     * such item exists. A decrease that brings the amount to 0 or below removes the whole item,
     * so a stack of 1 given -5 just disappears.
     */
    public long increaseItemAmountByType(ItemType itemType, long inc) {
        // The item is removed during iteration, but the method returns at once, so the iterator is
        // never advanced after the change. With an amount of 3, inc -2 leaves 1 and returns 1,
        // while inc -3 removes the item.
        for (Item item : itemList) {
            if (item.getType().equals(itemType)) {
                if (item.getAmount() + inc <= 0 && inc < 0) {
                    this.remove(item);
                    return 0;
                } else {
                    item.increaseAmount(inc);
                    return item.getAmount();
                }
            }
        }
        return 0;
    }

    public Item getItemByType(ItemType itemType) {
        for (Item item : itemList) {
            if (item.getType().equals(itemType)) {
                return item;
            }
        }
        return null;
    }

    public List<Item> getItemTypeList(ItemType type) {
        List<Item> retList = new ArrayList<>();
        for (Item item : itemList) {
            if (item.getType().equals(type)) {
                retList.add(item);
            }
        }
        return retList;
    }
    /**
     * The break adds each item at most once even when types repeats a type. Results keep the
     * inventory's order.
     */
    public List<Item> getItemTypeList(ItemType... types) {
        List<Item> retList = new ArrayList<>();
        for (Item item : itemList) {
            for (ItemType type : types) {
                if (item.getType().equals(type)) {
                    retList.add(item);
                    break;
                }
            }
        }
        return retList;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A presence byte comes before the list so that a null list survives the round trip. The
        // Parcel constructor below reads the byte, the list and maxItems in this same order.
        if (itemList == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(itemList);
        }
        dest.writeInt(this.maxItems);
    }

    protected Inventory(Parcel in) {
        if (in.readByte() == 1) {
            itemList = new ArrayList<Item>();
            // Items are read with Item's class loader so their concrete classes can be found.
            in.readList(itemList, Item.class.getClassLoader());
        } else {
            itemList = null;
        }
        this.maxItems = in.readInt();
    }

    public static final Parcelable.Creator<Inventory> CREATOR = new Parcelable.Creator<Inventory>() {
        @Override
        public Inventory createFromParcel(Parcel source) {
            return new Inventory(source);
        }

        @Override
        public Inventory[] newArray(int size) {
            return new Inventory[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Inventory inventory = (Inventory) o;

        if (maxItems != inventory.maxItems) return false;
        // Equality needs the same capacity and an equal list in the same order, which matches the
        // two fields hashCode combines.
        return itemList != null ? itemList.equals(inventory.itemList) : inventory.itemList == null;

    }

    @Override
    public int hashCode() {
        int result = itemList != null ? itemList.hashCode() : 0;
        result = 31 * result + maxItems;
        return result;
    }
}
