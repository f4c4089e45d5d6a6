/*
 * Ore item whose OreType, chosen from a level, sets its color, the first part of its name and its
 * price multiplier. setOreType keeps the color in step with the type, and equality adds the ore
 * type to the base Item comparison.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.OreType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.utils.ColorUtils;

public class Ore extends Item {

    private static final long serialVersionUID = 8952434054723457142L;
    private OreType oreType;

    public Ore(Context context, int levelBased) {
        // The name starts empty until the ore type is known; it is built two lines below from the
        // type's text plus the localized ore word.
        super(ItemType.ORE, "");
        // Must come before setName, which reads oreType.
        setOreType(OreType.getOreTypeByLevel(levelBased));
        setName(oreType.getText(context) + " <font color=\"#FFFFFF\">" + context.getString(R.string.text_item_ore) + "</font>");
        calculateAndSetPrice();
    }

    public Ore(Item item) {
        super(item);
        this.oreType = ((Ore) item).getOreType();
        // The color is derived again from the ore type rather than copied from the source.
        setColor(ColorUtils.getOreColor(this.oreType));
    }

    @Override
    public void calculateAndSetPrice() {
        // The product is truncated toward zero, so quality 2.5 with multiplier 3 gives sell 7 and
        // buy 14.
        setSellPrice((int) (getQuality() * getOreType().getGoldMultiplier()));
        setBuyPrice(getSellPrice() * 2);
    }

    @Override
    public float calculateQuality() {
        //Its static
        return 0;
    }

    public OreType getOreType() {
        return oreType;
    }

    public void setOreType(OreType oreType) {
        this.oreType = oreType;
        setColor(ColorUtils.getOreColor(this.oreType));
    }



    /* (non-Javadoc)
     * @see com.wellerex.randomadventureroguelike.game.items.Item#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        if (!super.equals(obj))
            return false;
        Ore other = (Ore) obj;
        // Ore types are compared by identity with ==.
        return oreType == other.oreType;
    }

    /*
     * (non-Javadoc)
     * @see com.wellerex.randomadventureroguelike.game.items.Item#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // A null ore type contributes 0 to the hash.
        result = prime * result + ((oreType == null) ? 0 : oreType.hashCode());
        return result;
    }

    /*
        * (non-Javadoc)
        * @see com.wellerex.randomadventureroguelike.game.items.Item#toString(
        * )
        */
    @Override
    public String toString()
    {
        return getColor() + getName() + "</font>";
    }
}
