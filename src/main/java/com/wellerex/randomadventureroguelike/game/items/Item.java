/*
 * Holds one inventory item: its type, name, prices, HTML colour prefix, crafting flag, quality and
 * stack amount, plus an id number drawn at construction. The display methods wrap the name in the
 * stored font prefix and a closing tag. openItemInfo pairs that label with a type-specific info
 * string from the string resources and passes both to the navigator's dialog. The object moves
 * between Android components as a Parcelable, so the write and read orders must stay matched.
 * equals and hashCode cover every field, so two copies match only when all values, amount
 * included, agree.
 */
package com.wellerex.randomadventureroguelike.game.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

import java.io.Serializable;

public class Item implements Serializable, Parcelable {

    /**
     * Drawn from RandomUtils.getRandomThousand() by the type-and-name constructor and copied by
     * the copy constructor, so a copy keeps the same id; it takes part in equals, which is how a
     * quest item is matched.
     */
    private int randomId;
    private String name;
    private ItemType type;
    private int sellPrice;
    private int buyPrice;
    /**
     * Opening font tag placed before the name by getName and toString; a value passed to setColor
     * must be a complete opening tag because those methods append only the name and '</font>'.
     */
    private String color = "<font color=\"#FFFFFF\">";
    private boolean toCraft = false;
    /**
     * Default quality is 0.5; calculateQuality returns this stored value.
     */
    private float quality = 1f / 2;
    /**
     * Stack size; StackableItem displays it, and ItemsManager sets or grows it when stacking.
     */
    private long amount = 1;

    /**
     * Leaves name and type null; getItemInfo then returns an empty string because type.toString()
     * throws inside its try.
     */
    public Item() {

    }

    public Item(ItemType type, String name) {
        this.type = type;
        this.name = name;
        randomId = RandomUtils.getRandomThousand();
    }

    /**
     * Base items are worth nothing: both prices become 0.
     */
    public void calculateAndSetPrice() {
        this.setSellPrice(0);
        this.setBuyPrice(0);
    }

    /**
     * Returns the stored quality unchanged; the copy constructor calls it on the new object, so an
     * override decides the copy's quality.
     */
    public float calculateQuality() {
        return this.getQuality();
    }

    /**
     * Builds the resource field name from the lowercased type, e.g. a type printing as TORCH looks
     * up R.string.text_item_info_torch by reflection, then wraps the looked-up text in a white
     * font tag.
     */
    public String getItemInfo(GameActivity main) {
        try {
            String text = type.toString().toLowerCase();
            // Info text is looked up by resource name, one per item type
            int resId = R.string.class.getField("text_item_info_" + text).getInt(null);
            StringBuilder sb = new StringBuilder();
            sb.append("<font color=\"#");
            sb.append("FFFFFF");
            sb.append("\">");
            sb.append(main.getString(resId));
            sb.append("</font>");
            return sb.toString();
        } catch (Exception ex) {
            // Any failure, such as no matching string field or a null type, yields an empty info
            // text instead of an exception.
            return "";
        }
    }

    /**
     * Raw name without markup; the copy constructor uses it so the colour prefix is not stored
     * twice.
     */
    public String getNormalName() {
        return name;
    }

    public String getName() {
        return getColor() + name + "</font>";
    }

    public void setName(String name) {
        this.name = name;
    }

    public ItemType getType() {
        return type;
    }

    public void setType(ItemType type) {
        this.type = type;
    }

    public int getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(int price) {
        this.sellPrice = price;
    }

    public int getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(int buyPrice) {
        this.buyPrice = buyPrice;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColor() {
        return this.color;
    }

    public boolean isToCraft() {
        return toCraft;
    }

    public void setToCraft(boolean toCraft) {
        this.toCraft = toCraft;
    }

    /**
     * Same markup as getName; the GameActivity argument is not read here, but StackableItem
     * overrides this form to format by amount.
     */
    public String toString(GameActivity main) {
        return getColor() + name + "</font>";
    }

    @Override
    public String toString() {
        return getColor() + name + "</font>";
    }

    /**
     * The label comes from toString(main), so a StackableItem shows its stack-aware form in the
     * dialog.
     */
    public void openItemInfo(GameActivity main) {
        String itemIinfo = getItemInfo(main);
        String itemName = toString(main);
        main.getNavigator().openItemInfoDialog(main, itemName, itemIinfo);
    }

    public int getRandomId() {
        return this.randomId;
    }

    public void setRandomId(int randomId) {
        this.randomId = randomId;
    }

    public float getQuality() {
        return this.quality;
    }

    public void setQuality(float quality) {
        this.quality = quality;
    }

    /**
     * Copies type, raw name, prices, colour, randomId and amount; toCraft stays false, and quality
     * comes from calculateQuality() on the new object, not from the source. ItemsManager reaches
     * this through a subclass's public (Item) constructor found by reflection.
     */
    public Item(Item equipment) {
        this.type = equipment.getType();
        this.name = equipment.getNormalName();
        this.sellPrice = equipment.getSellPrice();
        this.buyPrice = equipment.getBuyPrice();
        this.setColor(equipment.getColor());
        this.randomId = equipment.getRandomId();
        this.quality = calculateQuality();
        this.amount = equipment.getAmount();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly, since Parcel data is read
        // back by position; writeValue records the type's class so readValue can rebuild it.
        dest.writeInt(this.randomId);
        dest.writeString(this.name);
        dest.writeValue(this.type);
        dest.writeInt(this.sellPrice);
        dest.writeInt(this.buyPrice);
        dest.writeString(this.color);
        // toCraft travels as a byte, 1 or 0.
        dest.writeByte(this.toCraft ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.quality);
        dest.writeLong(this.amount);
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    /**
     * Adds to the stack and returns the new total, e.g. amount 2 plus 3 gives 5.
     */
    public long increaseAmount(long newAmount) {
        amount += newAmount;
        return amount;
    }

    @Override
    public boolean equals(Object o) {
        // All nine fields take part, and getClass must match, so an Item and a StackableItem with
        // equal fields differ, and one item stops equalling its copy once amounts or prices
        // differ.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Item item = (Item) o;

        if (randomId != item.randomId) return false;
        if (sellPrice != item.sellPrice) return false;
        if (buyPrice != item.buyPrice) return false;
        if (toCraft != item.toCraft) return false;
        if (Float.compare(item.quality, quality) != 0) return false;
        if (amount != item.amount) return false;
        if (name != null ? !name.equals(item.name) : item.name != null) return false;
        if (type != item.type) return false;
        return color != null ? color.equals(item.color) : item.color == null;
    }

    @Override
    public int hashCode() {
        // Mixes the same fields as equals with the usual 31 multiplier, keeping equal items
        // hash-equal; the long amount is folded to an int by XOR of its high and low halves.
        int result = randomId;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + sellPrice;
        result = 31 * result + buyPrice;
        result = 31 * result + (color != null ? color.hashCode() : 0);
        result = 31 * result + (toCraft ? 1 : 0);
        result = 31 * result + (quality != +0.0f ? Float.floatToIntBits(quality) : 0);
        result = 31 * result + (int) (amount ^ (amount >>> 32));
        return result;
    }

    public String toStringStandard() {
        // Markup-free dump of every field, separate from toString, which returns display HTML.
        return "Item{" +
                "randomId=" + randomId +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", sellPrice=" + sellPrice +
                ", buyPrice=" + buyPrice +
                ", color='" + color + '\'' +
                ", toCraft=" + toCraft +
                ", quality=" + quality +
                ", amount=" + amount +
                '}';
    }

    protected Item(Parcel in) {
        // Reads fields in exactly the order writeToParcel wrote them; the ItemType class loader
        // lets readValue restore the type.
        this.randomId = in.readInt();
        this.name = in.readString();
        this.type = (ItemType) in.readValue(ItemType.class.getClassLoader());
        this.sellPrice = in.readInt();
        this.buyPrice = in.readInt();
        this.color = in.readString();
        this.toCraft = in.readByte() != 0;
        this.quality = in.readFloat();
        this.amount = in.readLong();
    }

    /**
     * Required by Parcelable; createFromParcel always builds a plain Item.
     */
    public static final Parcelable.Creator<Item> CREATOR = new Parcelable.Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel source) {
            return new Item(source);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
