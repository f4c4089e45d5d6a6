/*
 * Shared base for the game's button click listeners: it keeps the GameActivity that subclasses
 * reach through getMain, and it plays the select sound on every click.
 */
package com.wellerex.randomadventureroguelike.android.ui.listeners;

import android.view.View;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class BaseOnClickListener implements View.OnClickListener {

    private GameActivity main;

    public BaseOnClickListener(GameActivity main) {
        this.main = main;
    }

    @Override
    public void onClick(View v) {
        // Subclasses that override onClick without calling super skip this sound.
        Sound.playSelectSound(main);
    }

    public GameActivity getMain() {
        return main;
    }

    public void setMain(GameActivity main) {
        this.main = main;
    }
}
