package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

import java.io.Serializable;

// A prophet who offers the player a quest.
public class Prophet extends LocationContent implements Serializable {

    private String name;
    private boolean foundByPlayer = false;
    /**
     * Final and set only in the constructor, so a prophet always offers the same quest.
     */
    private final Quest quest;

    /**
     * Create a new Prophet, named from the prophet name string resource.
     *
     * @param activity the currentActivity
     * @param quest    the quest the prophet offers
     */
    public Prophet(RARActivity activity, Quest quest) {
        this.setContentType(LocationContentType.PROPHET);
        // Every prophet gets the same name from the string resource unless setName changes it.
        this.name = activity.getString(R.string.text_prophet_name);
        this.quest = quest;
    }

    @Override
    public String toString() {
        return "<font color=\"#FE2EF7\">" + this.name + "</font>";
    }

    /**
     * Open a dialog with the prophet and mark him as found by the player.
     *
     * @param activity the currentActivity
     */
    public void open(final GameActivity activity) {
        // The dialog is opened before the prophet is marked as found.
        activity.getNavigator().openProphetDialog(activity, this, activity.getGame().getPlayer());
        this.setFoundByPlayer(true);
    }

    /**
     * Accept the quest that the prophet gives the player.
     *
     * @param activity  the currentActivity
     * @param prophetDC the prophet the player is in dialog with
     */
    public static void accept(GameActivity activity, Prophet prophetDC) {
        prophetDC.getQuest().acceptQuest(activity);
        // Accepting always sets the main quest stage to 1, whatever it was before.
        activity.getGame().getPlayer().setCurrentMainQuest(1);
    }

    @Override
    public void print(GameActivity activity) {
        // An exclamation mark is shown before the prophet until the player opens the dialog.
        activity.addText((!foundByPlayer ? "<font color=\"#f0f000\">!</font> " : "") + "<font color=\"#FFFFFF\">"
                + activity.getString(R.string.text_theres) + StringUtils.getAOrAn(this.getContentType().toString()) +
                "</font>" + this.getContentType().getColor() + this.name + "</font> <font color=\"#FFFFFF\">"
                + activity.getString(R.string.text_prophet_looking) + "</font> <font color=\"#FFFFFF\">" +
                activity.getString(R.string.text_here) + "</font><font color=\"#FFFFFF\">.</font>");

    }

    public Quest getQuest() {
        return quest;
    }

    public boolean isFoundByPlayer() {
        return foundByPlayer;
    }

    public void setFoundByPlayer(boolean foundByPlayer) {
        this.foundByPlayer = foundByPlayer;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
