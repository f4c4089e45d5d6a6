/*
 * Writes the system's game collections with Java serialization to COLLECTIONS_NEW.txt in
 * app-private storage, replacing any earlier file, and reports 1 on success or 0 on any failure.
 */
package com.wellerex.randomadventureroguelike.game.io.asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.wellerex.randomadventureroguelike.RARSystem;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

public class SaveCollections extends AsyncTask<String, Void, Integer> {

    Context mContext;
    RARSystem rar;

    public SaveCollections(Context context, RARSystem rar){
        this.mContext = context;
        this.rar = rar;
    }

    @Override
    protected Integer doInBackground(String... params){

        try {

            FileOutputStream fos = mContext.openFileOutput("COLLECTIONS_NEW.txt", Context.MODE_PRIVATE);
            ObjectOutputStream os = new ObjectOutputStream(fos);
            // The whole object graph must be serializable; otherwise writeObject throws and the
            // task returns 0.
            os.writeObject(rar.getGameCollections());
            os.close();

        } catch(Exception e) {
            return 0;
        }

        return 1;
    }

    @Override
    protected void onPostExecute(Integer result){
        super.onPostExecute(result);
    }

}
