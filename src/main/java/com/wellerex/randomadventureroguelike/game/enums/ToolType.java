/*
 * Lists the gathering tools, linking each to an icon, a localized name, a font color and the
 * AbilityType it enables, such as PICK to MINE, and can draw a tool at random.
 */
package com.wellerex.randomadventureroguelike.game.enums;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public enum  ToolType implements Serializable {

    FISHING_ROD(R.string.text_tooltype_fishing_rod, R.drawable.icon_fishing_rod, AbilityType.FISH, "<font color=\"#5085EF\">"),
    PICK(R.string.text_tooltype_pick, R.drawable.icon_mine, AbilityType.MINE, "<font color=\"#97694F\">"),
    AXE(R.string.text_tooltype_axe, R.drawable.icon_chopping_axe, AbilityType.CHOP_TREE, "<font color=\"#98795F\">"),
    SHOVEL(R.string.text_tooltype_shovel, R.drawable.icon_shovel, AbilityType.DIG, "<font color=\"#FE2EF7\">"),
    SKINNING_KNIFE(R.string.text_tooltype_skinning_knife, R.drawable.icon_skinning_knife, AbilityType.SKIN_MONSTER, "<font color=\"#FFDCB2\">")
    ;

    private static final List<ToolType> VALUES =
            Collections.unmodifiableList(Arrays.asList(ToolType.values()));
    private static final int SIZE = VALUES.size();
    private static final Random RANDOM = new Random();

    private final int textId;
    private final int iconId;
    /**
     * abilityType and color are not final and have setters; each enum constant is one shared
     * instance, so changing them affects every use of that tool type for the rest of the process.
     */
    private AbilityType abilityType;
    private String color;

    /**
     * Picks uniformly over all five tools, so each has a one in five chance.
     */
    public static ToolType randomToolType(){
        return VALUES.get(RANDOM.nextInt(SIZE));
    }

    ToolType(int textId, int iconId, AbilityType abilityType, String color) {
        this.textId = textId;
        this.iconId = iconId;
        this.abilityType = abilityType;
        this.color = color;
    }

    public int getIconId() {
        return iconId;
    }

    /**
     * Accepts any RARActivity to resolve the name in the current language; the result has no
     * color, which getColor supplies as an opening tag that the caller must close.
     */
    public String getText(RARActivity activity) {
        return activity.getString(textId);
    }

    public AbilityType getAbilityType() {
        return abilityType;
    }

    public void setAbilityType(AbilityType abilityType) {
        this.abilityType = abilityType;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
