/*
 * Equipment slots, each with a localized name and an icon resource; randomArmorType picks a random
 * real slot, and NONE stands for no slot and uses the cancel icon.
 */
package com.wellerex.randomadventureroguelike.game.enums;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public enum ArmorType implements Serializable {
    RING(R.string.text_armortype_ring, R.drawable.icon_armor_ring),
    HEAD(R.string.text_armortype_head, R.drawable.icon_armor_head),
    BODY(R.string.text_armortype_body, R.drawable.icon_armor_body),
    LEGS(R.string.text_armortype_legs, R.drawable.icon_armor_legs),
    HANDS(R.string.text_armortype_hands, R.drawable.icon_armor_hands),
    FEET(R.string.text_armortype_feet, R.drawable.icon_armor_feet),
    NECK(R.string.text_armortype_neck, R.drawable.icon_armor_neck),
    NONE(R.string.text_armortype_none, R.drawable.icon_cancel);

    private static final List<ArmorType> VALUES =
            Collections.unmodifiableList(Arrays.asList(values()));
    /**
     * SIZE is one less than the number of constants, so nextInt(SIZE) yields indices 0 to 6 and
     * never reaches NONE, which is declared last; adding a constant after NONE would change which
     * one is left out.
     */
    private static final int SIZE = VALUES.size() - 1;
    private static final Random RANDOM = new Random();
    private final int textId;
    private final int iconId;

    ArmorType(int textId, int iconId) {
        this.textId = textId;
        this.iconId = iconId;
    }

    /**
     * Picks uniformly among the seven slots from RING to NECK, and the loop draws again whenever
     * the result is NONE.
     */
    public static ArmorType randomArmorType() {
        ArmorType armorType = VALUES.get(RANDOM.nextInt(SIZE));
        while (armorType.equals(NONE)) {
            armorType = VALUES.get(RANDOM.nextInt(SIZE));
        }
        return armorType;
    }

    public int getIconId() {
        return iconId;
    }

    public String getText(GameActivity context) {
        return context.getString(textId);
    }
}
