/*
 * Writes the GameSettings object with Java serialization to GAME_SETTINGS_NEW.txt in app-private
 * storage, replacing the previous file. Any failure is printed and yields 0; success yields 1.
 */
package com.wellerex.randomadventureroguelike.game.io.asynctasks;

import android.app.Activity;
import android.os.AsyncTask;

import com.wellerex.randomadventureroguelike.android.GameSettings;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

public class SaveGameSettings extends AsyncTask<String, Void, Integer> {

    Activity main;
    GameSettings gameSettings;

    public SaveGameSettings(Activity main, GameSettings gameSettings){
        this.main = main;
        this.gameSettings = gameSettings;
    }

    @Override
    protected Integer doInBackground(String... params){

        try {

            FileOutputStream fos = main.openFileOutput("GAME_SETTINGS_NEW.txt", Activity.MODE_PRIVATE);
            ObjectOutputStream os = new ObjectOutputStream(fos);
            // GameSettings must be serializable throughout, since ObjectOutputStream walks its
            // whole object graph.
            os.writeObject(gameSettings);
            os.close();

        } catch (Exception e){
            e.printStackTrace();
            return 0;
        }

        return 1;
    }

}
