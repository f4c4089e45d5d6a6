/*
 * Gem item valued by an integer that sets its price and appears in green in its label, plus a
 * selected flag. Both fields take part in equals and hashCode. They are written to an Android
 * Parcel after the base Item fields, and the Parcel constructor reads them back in the same order.
 * In the Context constructor, setValue first prices the gem through ItemUtils, then
 * calculateAndSetPrice overwrites both prices with the value-based formula.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.utils.ItemUtils;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class Gem extends Item implements Parcelable {

    private int value;
    private boolean selected = false;

    public Gem(Context context) {
        super(ItemType.GEM, context.getString(R.string.text_item_gem));
        setColor("<font color=\"#0EBFE9\">");
        // setValue already sets prices from ItemUtils.getGemBuyPrice; the next call replaces them.
        setValue(RandomUtils.getRandom(5));
        calculateAndSetPrice();
    }

    /**
     * Creator that Parcelable requires to rebuild gems, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<Gem> CREATOR = new Parcelable.Creator<Gem>() {
        public Gem createFromParcel(Parcel in) {
            return new Gem(in);
        }

        public Gem[] newArray(int size) {
            return new Gem[size];
        }
    };

    /**
     * Reads in the order writeToParcel writes: base fields first, then value, then selected as a
     * byte where any nonzero value means true.
     */
    protected Gem(Parcel in) {
        super(in);
        this.value = in.readInt();
        this.selected = in.readByte() != 0;
    }

    public Gem(Item item) {
        super(item);
        setColor(item.getColor());
        // Throws ClassCastException when the source is not a Gem; the selected flag is not copied
        // and stays false.
        this.value = ((Gem) item).getValue();
    }

    @Override
    public void calculateAndSetPrice() {
        // A value of 3 gives sell 150 and buy 300.
        setSellPrice(getValue() * 50);
        setBuyPrice(getSellPrice() * 2);
    }

    /* (non-Javadoc)
     * @see com.wellerex.randomadventureroguelike.game.items.Item#calculateQuality()
     */
    @Override
    public float calculateQuality() {
        return getQuality();
    }

    /*
     * (non-Javadoc)
     * @see com.wellerex.randomadventureroguelike.game.items.Item#toString(
     * GameActivity)
     */
    @Override
    public String toString(GameActivity activity) {
        // Produces the same text as toString(); the activity is not read.
        return getColor() + getName() + "</font>"
                + "<font color=\"#FFFFFF\"> (</font>"
                + "<font color=\"#00ff00\">"
                + value
                + "</font>"
                + "<font color=\"#FFFFFF\">)</font>";
    }

    /*
        * (non-Javadoc)
        * @see com.wellerex.randomadventureroguelike.game.items.Item#toString(
        * )
        */
    @Override
    public String toString() {
        return getColor() + getName() + "</font>"
                + "<font color=\"#FFFFFF\"> (</font>"
                + "<font color=\"#00ff00\">"
                + value
                + "</font>"
                + "<font color=\"#FFFFFF\">)</font>";
    }

    /**
     * @return the value
     */
    public int getValue() {
        return value;
    }

    /**
     * @param value the value to set
     */
    public void setValue(int value) {
        this.value = value;
        // The buy price is the shared gem unit price times value, and the sell price is half of
        // that plus one.
        setBuyPrice(ItemUtils.getGemBuyPrice() * getValue());
        setSellPrice(getBuyPrice() / 2 + 1);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        Gem gem = (Gem) o;

        // Two gems with equal base fields and value still compare unequal if only one of them is
        // selected.
        if (value != gem.value) return false;
        return selected == gem.selected;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + value;
        result = 31 * result + (selected ? 1 : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, so the Parcel constructor's super(in) consumes them before value
        // and selected.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.value);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }
}
