/*
 * Clears the current save by overwriting the game, player and system save files with an object
 * stream that holds only an empty string, instead of deleting the files. The files are written in
 * that order; an exception in one stops the rest and yields 0, and onPostExecute takes no action
 * on either result.
 */
package com.wellerex.randomadventureroguelike.game.io.asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

public class DeleteSaveGame extends AsyncTask<String, Void, Integer> {

    private Context mContext;

    public DeleteSaveGame(Context mContext)
    {
        this.mContext = mContext;
    }

    @Override
    protected Integer doInBackground(String... params) {
        try {
            removeGame();
            removePlayer();
            removeRar();
        }
        catch (Exception ex)
        {
            return 0;
        }

        return 1;
    }

    private void removeRar() throws IOException {
        // RAR
        FileOutputStream fosRAR = mContext.openFileOutput("SAVERAR_NEW_.txt", Context.MODE_PRIVATE);
        ObjectOutputStream osRAR = new ObjectOutputStream(fosRAR);
        osRAR.writeObject("");
        osRAR.close();
    }

    private void removePlayer() throws IOException {
        // Player
        FileOutputStream fosPlayer = mContext.openFileOutput("SAVEPLAYER_NEW_.txt", Context.MODE_PRIVATE);
        ObjectOutputStream osPlayer = new ObjectOutputStream(fosPlayer);
        osPlayer.writeObject("");
        osPlayer.close();
    }

    private void removeGame() throws IOException {
        // Game
        FileOutputStream fosGame = mContext.openFileOutput("SAVEGAME_NEW_.txt", Context.MODE_PRIVATE);
        ObjectOutputStream osGame = new ObjectOutputStream(fosGame);
        osGame.writeObject("");
        osGame.close();
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
    }
}
