package com.wellerex.randomadventureroguelike.android;

import java.io.Serializable;

/**
 * The options menu toggles. It is Java-serialized to GAME_SETTINGS_NEW.txt, so it must stay
 * Serializable and field changes affect loading of saved settings.
 */
public class GameSettings implements Serializable {

    /**
     * Keeps the saved settings file loadable across builds; changing it makes earlier serialized
     * settings unreadable.
     */
    private static final long serialVersionUID = 1218884848625156511L;
    /**
     * Music, sound and vibration start on; buttons on top and autoloot start off.
     */
    private boolean musicEnabled = true;
    private boolean soundEnabled = true;
    private boolean vibrationEnabled = true;
    private boolean buttonsTop = false;
    private boolean autoloot = false;

    /**
     * Deserialization does not run these field initializers. A field added later therefore comes
     * back false from an older settings file, whatever default it declares here. Only a
     * GameSettings built by this constructor gets the defaults above.
     */
    public GameSettings() {
    }

    public boolean isMusicEnabled() {
        return musicEnabled;
    }

    public void setMusicEnabled(boolean musicEnabled) {
        this.musicEnabled = musicEnabled;
    }

    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }

    public boolean isVibrationEnabled() {
        return vibrationEnabled;
    }

    public void setVibrationEnabled(boolean vibrationEnabled) {
        this.vibrationEnabled = vibrationEnabled;
    }

    public boolean isButtonsTop() {
        return buttonsTop;
    }

    public void setButtonsTop(boolean buttonsTop) {
        this.buttonsTop = buttonsTop;
    }

    public boolean isAutoloot() {
        return autoloot;
    }

    public void setAutoloot(boolean autoloot) {
        this.autoloot = autoloot;
    }
}
