/*
 * Location content that stores a destination and whether the player has crossed it. print reveals
 * the destination's coordinates only after portalCrossed is set, and otherwise shows a line saying
 * the portal leads somewhere. The destination is fixed by the constructor and can be replaced with
 * setCoordinates.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;

import java.io.Serializable;

// A portal leading to the stored coordinates.
public class Portal extends LocationContent implements Serializable {

    /**
     * Fixes the serialized class version so saved portals still deserialize after compatible
     * changes to this class.
     */
    private static final long serialVersionUID = 1418097218633906833L;

    /**
     * Stays false until setPortalCrossed is called. It selects which of the two print messages is
     * shown.
     */
    private boolean portalCrossed = false;

    /**
     * Must be non-null before print runs on a crossed portal, because print then calls toString on
     * it.
     */
    private Coordinates coordinates;

    /**
     * Create a new Portal leading to the specified coordinates.
     *
     * @param coordinates the coordinates the Portal leads to
     */
    public Portal(Coordinates coordinates) {
        this.setContentType(LocationContentType.PORTAL);
        this.coordinates = coordinates;
    }

    /**
     * Retrieves coordinates.
     *
     * @return coordinates
     */
    public Coordinates getCoordinates() {
        return coordinates;
    }

    /**
     * Sets coordinates.
     *
     * @param coordinates coordinates
     */
    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    public boolean isPortalCrossed() {
        return portalCrossed;
    }

    public void setPortalCrossed(boolean portalCrossed) {
        this.portalCrossed = portalCrossed;
    }

    @Override
    public void print(GameActivity activity) {
        if (this.isPortalCrossed()) {
            // The crossed form names the destination by appending the coordinates' string form
            // after the leading text.
            activity.addText("<font color=\"#FFFFFF\">"
                    + activity.getString(R.string.text_theres_a) + " </font><font color=\"#f000f0\">"
                    + activity.getString(R.string.text_portal) + "</font> <font color=\"#FFFFFF\">"
                    + activity.getString(R.string.text_leading) + " </font>"
                    + this.getCoordinates().toString() + "<font color=\"#FFFFFF\">!</font>");
            return;
        }
        // The uncrossed form never touches the coordinates, so it prints even when they are null.
        activity.addText("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_theres_a)
                + " </font><font color=\"#f000f0\">" + activity.getString(R.string.text_portal)
                + "</font> <font color=\"#FFFFFF\">" + activity.getString(R.string.text_leading_somewhere) + " </font>" + "...");
    }

}
