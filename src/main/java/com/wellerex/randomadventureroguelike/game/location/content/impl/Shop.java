/*
 * Runs a shop at a location that keeps a gold purse and an item stock, and buys items from the
 * player against that purse. tick is the periodic update: it drops items whose type is flagged to
 * clean, then tops up gold, capped at 1,000,000. The class is both Serializable and Parcelable,
 * and the parcel carries only gold and the item list.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.ItemsManager;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Shop extends LocationContent implements Serializable, Parcelable {

    private int gold;
    private List<Item> items;

    public Shop() {
        super();
        setContentType(LocationContentType.SHOP);
        // Starting purse: the first purchase the shop can afford is an item whose sell price is
        // 100 or less.
        this.gold = 100;
        this.items = new ArrayList<Item>();
    }

    public void tick() {
        cleanItems();
        increaseGold();
    }

    /**
     * Generates stock only while there are fewer than 25 items. At 25 or more the call does
     * nothing.
     */
    private void addItem(GameActivity activity, int level) {
        if (getItems().size() < 25) {
            addItem(ItemGenerator.generateItemByLevel(activity, level));
        }
    }

    private void increaseGold() {
        // Adds only while under the cap, then clamps any overshoot. For example, 999,950 plus 100
        // gives 1,000,050, which is set back to 1,000,000.
        if (gold < 1000000){
            addGold(RandomUtils.getRandomHundred());
            if (getGold() > 1000000) {
                setGold(1000000);
            }
        }
    }

    private void cleanItems() {
        // Removal waits for a second loop because removing from items during the for-each would
        // throw ConcurrentModificationException.
        List<Item> toRemove = new ArrayList<Item>();
        for (final Item item : items) {
            if (checkItemTypeToClean(item)) {
                toRemove.add(item);
            }
        }
        for (final Item i : toRemove) {
            items.remove(i);
        }
        toRemove.clear();
    }

    private boolean checkItemTypeToClean(Item item) {
        return item.getType().isToClean();
    }

    public boolean addItem(Item item) {
        // Delegates to ItemsManager.addItem on the shop's own list and returns its result.
        return ItemsManager.addItem(items, 99999L, item);
    }

    public void removeItem(Item item) {
        items.remove(item);
    }

    /**
     * The shop buys the item from the player, and callers must handle three results. It returns -1
     * when the item's sell price is 0 and 0 when the shop cannot pay. Otherwise it returns the
     * price, deducted from gold before the item joins the stock. For example, with gold 120 and
     * price 150 it returns 0; with gold 200 it returns 150 and leaves 50.
     */
    public int sellItem(Item item) {
        int returnValue;
        if (item.getSellPrice() == 0) {
            returnValue = -1;
        } else {
            if (gold >= item.getSellPrice()) {
                returnValue = item.getSellPrice();
                gold -= returnValue;
                addItem(item);
            } else {
                returnValue = 0;
            }
        }
        return returnValue;
    }

    public int getBuyPrice(Item item) {
        return item.getBuyPrice();
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void addGold(int gold) {
        this.gold += gold;
    }

    @Override
    public void print(GameActivity activity) {
            activity.addText(
                    "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_theres) +
                    StringUtils.getAOrAn(getContentType().toString()) +"</font>" +
                    "<font color=\"#FFD769\">" + activity.getString(R.string.text_shop_capitalized) + "</font>" +
                            " <font color=\"#FFFFFF\">" + activity.getString(R.string.text_here) + "</font>" +
                            "<font color=\"#FFFFFF\">" + "." + "</font>"
            );
        }

    /** Parcelable **/
    protected Shop(Parcel in) {
        // The read order must mirror writeToParcel: gold, then a flag byte, then the list only
        // when the flag is 0x01.
        setContentType(LocationContentType.SHOP);
        gold = in.readInt();
        if (in.readByte() == 0x01) {
            items = new ArrayList<Item>();
            in.readList(items, Item.class.getClassLoader());
        } else {
            items = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(gold);
        // A 0x00 flag records a null list, so reading restores null rather than an empty list.
        if (items == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(items);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this factory to rebuild Shop objects and arrays from a Parcel. createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<Shop> CREATOR = new Creator<Shop>() {
        @Override
        public Shop createFromParcel(Parcel in) {
            return new Shop(in);
        }

        @Override
        public Shop[] newArray(int size) {
            return new Shop[size];
        }
    };
}
