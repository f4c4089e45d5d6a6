package com.wellerex.randomadventureroguelike.game.options;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;

import java.io.Serializable;

/**
 * One entry of the options menu: its type plus an optional HTML label. Options travel inside Game
 * through Java serialization, Gson and Parcels, so no Activity is kept here.
 */
public class Option implements Serializable {

    /**
     * Keeps saved games loadable across builds; changing it makes earlier serialized data
     * unreadable.
     */
    private static final long serialVersionUID = -4545661226456384555L;
    /**
     * There is no setter, so the type is fixed once the option is built.
     */
    private OptionType type;
    /**
     * HTML label that opens a font tag; the button closes it. Null means the button falls back to
     * the type's own text.
     */
    private String name;

    /**
     * Only for Gson.
     */
    private Option() {
    }

    /**
     * The activity is only the caller's context and is not stored.
     */
    public Option(GameActivity activity, OptionType type) {
        // name stays null here, so the button shows the type's own text.
        this.type = type;
    }

    public Option(GameActivity activity, OptionType type, String name) {
        this.type = type;
        this.name = name;
    }

    public OptionType getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /**
     * Setting null makes the button fall back to the type's text again.
     */
    public void setName(String name) {
        this.name = name;
    }
}
