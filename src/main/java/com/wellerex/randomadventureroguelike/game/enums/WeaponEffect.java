/*
 * Holds an elemental effect that a weapon applies and how many turns it lasts, counts those turns
 * down, and renders the effect as a colored, localized label.
 */
package com.wellerex.randomadventureroguelike.game.enums;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

import java.io.Serializable;

public class WeaponEffect implements Serializable {

    public enum Effect {
        FIRE, POISON, ICE
    }

    private Effect effect;
    /**
     * Remaining duration; decreaseTurns can take it to zero or below, which signals that the
     * effect has run out.
     */
    private int turns;

    public WeaponEffect(Effect effect, int turns) {
        this.effect = effect;
        this.turns = turns;
    }

    public int getTurns() {
        return turns;
    }

    public void setTurns(int turns) {
        this.turns = turns;
    }

    public Effect getEffect() {
        return effect;
    }

    public void setEffect(Effect effect) {
        this.effect = effect;
    }

    /**
     * Subtracts and reports expiry in one call: with 3 turns, decreasing by 2 leaves 1 and returns
     * false, then decreasing by 2 again leaves -1 and returns true.
     */
    public boolean decreaseTurns(int turns){
        this.turns = this.turns - turns;
        return this.turns <= 0;
    }

    /**
     * Returns an empty string when effect is null; otherwise it wraps the effect's localized label
     * in that effect's font color followed by a closing font tag.
     */
    public String toString(GameActivity activity){
        StringBuilder sb = new StringBuilder();
        if(effect != null){
            switch (effect){
                case FIRE:
                    sb.append("<font color=\"#ff0000\">");
                    sb.append(activity.getString(R.string.text_fire_caps));
                    sb.append("</font>");
                    break;
                case POISON:
                    sb.append("<font color=\"#f000f0\">");
                    sb.append(activity.getString(R.string.text_poison_caps));
                    sb.append("</font>");
                    break;
                case ICE:
                    sb.append("<font color=\"#74BBFB\">");
                    sb.append(activity.getString(R.string.text_ice_caps));
                    sb.append("</font>");
            }
        }
        return sb.toString();
    }
}
