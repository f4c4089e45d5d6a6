/*
 * Map content for a choppable tree. It carries a count of remaining chops that other code reads
 * and lowers, and it prints one HTML-coloured line announcing the tree in the game log.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

/**
 * The type Tree.
 */
public class Tree extends LocationContent {

    private static final long serialVersionUID = 6374428737048257678L;
    
    /**
     * Remaining chops, set by the constructor; only decreaseChopsLeft changes it.
     */
    private int chopsLeft;

    public Tree(int chopsLeft) {
        this.setContentType(LocationContentType.TREE);
        this.chopsLeft = chopsLeft;
    }

    public int getChopsLeft() {
        return this.chopsLeft;
    }

    public void decreaseChopsLeft() {
        // Lowers the count by one without clamping, so repeated calls go below zero.
        this.chopsLeft--;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void print(GameActivity ma) {
        // The article comes from StringUtils.getAOrAn on the content type's name, and getColor()
        // supplies the opening font tag that the following </font> closes.
        ma.addText("<font color=\"#FFFFFF\">" + ma.getString(R.string.text_theres)
                + StringUtils.getAOrAn(this.getContentType().toString()) + "</font>"
                + this.getContentType().getColor() + ma.getString(R.string.text_tree_capitalized)
                + "</font> <font color=\"#FFFFFF\">"
                + ma.getString(R.string.text_here)
                + "</font><font color=\"#FFFFFF\">.</font>");

    }
}
