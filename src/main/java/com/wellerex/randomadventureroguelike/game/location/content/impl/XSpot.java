/*
 * Map content marking a dig spot that holds a chest, which OptionManager offers for digging when
 * the player has a shovel. It prints a fixed line with a brown X.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;

/**
 * The type X spot.
 */
public class XSpot extends LocationContent {

    private static final long serialVersionUID = -2364961852713261193L;
    
    /**
     * Chest held by the spot; setChest can replace it, and print does not use it.
     */
    private Chest chest;

    public XSpot(Chest chest) {
        this.setContentType(LocationContentType.X_SPOT);
        this.chest = chest;
    }

    public Chest getChest() {
        return this.chest;
    }


    public void setChest(Chest chest) {
        this.chest = chest;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void print(GameActivity ma) {
        // Unlike other contents, the line uses a fixed colour and fixed strings rather than the
        // content type's colour and article.
        ma.addText("<font color=\"#FFFFFF\">" + ma.getString(R.string.text_theres_a)
                + " </font><font color=\"#97694F\">X </font><font color=\"#FFFFFF\">"
                + ma.getString(R.string.text_on_the_ground)
                + "</font><font color=\"#FFFFFF\">.</font>");
    }
}
