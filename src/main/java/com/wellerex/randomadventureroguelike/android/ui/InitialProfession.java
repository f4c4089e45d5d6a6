package com.wellerex.randomadventureroguelike.android.ui;

import com.wellerex.randomadventureroguelike.game.enums.ToolType;

/**
 * One row of the initial profession list: the profession's label resource and the tool the player
 * starts with when choosing it.
 */
public class InitialProfession {

    /**
     * A string resource id, which the adapter reads through getString.
     */
    private int textId;
    /**
     * Must be set before the row is shown, because the adapter reads its color, text and icon.
     */
    private ToolType toolType;

    public int getTextId() {
        return textId;
    }

    public void setTextId(int textId) {
        this.textId = textId;
    }

    public ToolType getToolType() {
        return toolType;
    }

    public void setToolType(ToolType toolType) {
        this.toolType = toolType;
    }
}
