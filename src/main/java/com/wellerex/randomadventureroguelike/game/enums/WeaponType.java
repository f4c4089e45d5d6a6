/*
 * Lists weapon kinds, each with a localized name and an icon, and can draw a random kind.
 */
package com.wellerex.randomadventureroguelike.game.enums;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public enum WeaponType implements Serializable {
    /**
     * NONE reuses the sword icon, so it still shows a picture even though it names no weapon kind.
     */
    NONE(R.string.text_weapontype_none, R.drawable.icon_sword),
    SWORD(R.string.text_weapontype_sword, R.drawable.icon_sword),
    AXE(R.string.text_weapontype_axe, R.drawable.icon_axe),
    SPEAR(R.string.text_weapontype_spear, R.drawable.icon_spear),
    HAMMER(R.string.text_weapontype_hammer, R.drawable.icon_hammer),
    CANDYCANE(R.string.text_weapontype_candycane, R.drawable.icon_candycane)
    ;

    private static final List<WeaponType> VALUES =
            Collections.unmodifiableList(Arrays.asList(WeaponType.values()));
    // The last entry is left out of random picks
    private static final int SIZE = VALUES.size() - 1;
    private static final Random RANDOM = new Random();

    private final int textId;
    private final int iconId;

    WeaponType(int textId, int iconId) {
        this.textId = textId;
        this.iconId = iconId;
    }

    public String getText(Context context) {
        return context.getString(textId);
    }

    /**
     * Draws from every constant except the last, then redraws whenever NONE comes up, so the
     * result is always SWORD, AXE, SPEAR or HAMMER, each equally likely. Adding a constant after
     * CANDYCANE would make CANDYCANE drawable and keep the new constant out.
     */
    public static WeaponType randomWeaponType(){
        WeaponType randomWeapon = VALUES.get(RANDOM.nextInt(SIZE));
        while(randomWeapon.equals(NONE)){
            randomWeapon = VALUES.get(RANDOM.nextInt(SIZE));
        }
        return randomWeapon;
    }

    public int getIconId() {
        return iconId;
    }
}
