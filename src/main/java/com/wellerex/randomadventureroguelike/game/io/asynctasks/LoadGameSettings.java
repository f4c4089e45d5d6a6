/*
 * Loads the game settings object from GAME_SETTINGS_NEW.txt in the background, installs it on the
 * system object and then notifies a listener. If the file is missing or cannot be deserialized,
 * gameSettings stays null and onPostExecute substitutes a new default GameSettings. Either way the
 * system has settings before the listener is called.
 */
package com.wellerex.randomadventureroguelike.game.io.asynctasks;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.wellerex.randomadventureroguelike.RARSystem;
import com.wellerex.randomadventureroguelike.android.GameSettings;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;

import java.io.FileInputStream;
import java.io.ObjectInputStream;

public class LoadGameSettings extends AsyncTask<String, Void, Integer> {

    private Context mContext;

    /**
     * Called after the settings are on the system object; may be null.
     */
    private final RARActivity.OnGameSettingsLoadedListener onGameSettingsLoadedListener;
    private RARSystem rar2;
    private Dialog dialog = null;
    private GameSettings gameSettings = null;

    public LoadGameSettings(Context context, RARSystem rar2, RARActivity.OnGameSettingsLoadedListener onGameSettingsLoadedListener) {
        this.mContext = context;
        this.rar2 = rar2;
        this.onGameSettingsLoadedListener = onGameSettingsLoadedListener;
    }

    @Override
    protected Integer doInBackground(String... params) {
        try {
            FileInputStream fisGameSettings = mContext.openFileInput("GAME_SETTINGS_NEW.txt");
            ObjectInputStream isGameSettings = new ObjectInputStream(fisGameSettings);
            gameSettings = (GameSettings) isGameSettings.readObject();
            isGameSettings.close();
        } catch (Exception ex) {
            return 0;
        }
        return 1;
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);

        // A null here covers every failed load, since the returned 0 is not read.
        if (gameSettings == null) {
            gameSettings = new GameSettings();
        }

        rar2.setGameSettings(gameSettings);

        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception ex) {
        }

        // The listener is optional, and any exception it throws is caught and dropped so it does
        // not escape onPostExecute.
        try {
            if (onGameSettingsLoadedListener != null) {
                onGameSettingsLoadedListener.onGameSettingsLoaded();
            }
        } catch (Exception ex) {
        }
    }
}
