/*
 * Stores the user name in SAVE_USERNAME.txt in app-private storage, overwriting any earlier value,
 * and returns 1 on success or 0 after printing the error.
 */
package com.wellerex.randomadventureroguelike.game.io.asynctasks;

import android.app.Activity;
import android.os.AsyncTask;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

public class SaveName extends AsyncTask<String, Void, Integer> {

    Activity main;
    String userName;

    public SaveName(Activity main, String userName){
        this.main = main;
        this.userName = userName;
    }

    @Override
    protected Integer doInBackground(String... params){

        try {

            FileOutputStream fos = main.openFileOutput("SAVE_USERNAME.txt", Activity.MODE_PRIVATE);
            ObjectOutputStream os = new ObjectOutputStream(fos);
            // writeObject stores a serialized String rather than plain text, so the file must be
            // read back with ObjectInputStream.readObject.
            os.writeObject(userName);
            os.close();

        } catch (Exception e){
            e.printStackTrace();
            return 0;
        }

        return 1;
    }

}
