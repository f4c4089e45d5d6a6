/*
 * Saves the running session as three pretty-printed UTF-8 JSON files in app-private storage: the
 * RARSystem reached through the game's activity, the player, and the whole game. doInBackground
 * builds one Gson instance and passes it to each writer in that order. The first exception stops
 * the remaining writes and the task returns 0, leaving files already written in place.
 * LoadPlayerJson reads the player file back.
 */
package com.wellerex.randomadventureroguelike.game.io.asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.wellerex.randomadventureroguelike.RARSystem;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.io.jsonadapter.ItemAdapter;
import com.wellerex.randomadventureroguelike.game.io.jsonadapter.LocationContentAdapter;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class SaveGameJson extends AsyncTask<String, Void, Integer> {

    private final Context mContext;
    private Game mGame;

    public SaveGameJson (Context context, Game game) {
        mContext = context;
        this.mGame = game;
    }

    @Override
    protected Integer doInBackground(String... params){

        try {

            // The LocationContent and Item adapters must stay in step with LoadPlayerJson's
            // builder, or saved players won't parse back. HTML escaping is off, so characters such
            // as < and > are written literally.
            Gson gson = new GsonBuilder()
                    .setPrettyPrinting()
                    .registerTypeAdapter(LocationContent.class, new LocationContentAdapter())
                    .registerTypeAdapter(Item.class, new ItemAdapter())
                    .disableHtmlEscaping()
                    .create();
            saveRar(gson);
            savePlayer(gson);
            saveGame(gson);

        } catch(Exception e) {
            return 0;
        }

        return 1;
    }

    private void saveGame(Gson gson) throws IOException {
        String json = gson.toJson(mGame, Game.class);
        FileOutputStream fos = mContext.openFileOutput("SAVEGAME_NEW_.txt", Context.MODE_PRIVATE);
        OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
        BufferedWriter bw = new BufferedWriter(osw);
        // Closing the BufferedWriter flushes it and closes the file; each writer below follows the
        // same pattern.
        bw.write(json);
        bw.close();
    }

    private void savePlayer(Gson gson) throws IOException {
        String json2 = gson.toJson(mGame.getPlayer(), Player.class);
        FileOutputStream fos2 = mContext.openFileOutput("SAVEPLAYER_NEW_.txt", Context.MODE_PRIVATE);
        OutputStreamWriter osw2 = new OutputStreamWriter(fos2, "UTF-8");
        BufferedWriter bw2 = new BufferedWriter(osw2);
        bw2.write(json2);
        bw2.close();
    }

    private void saveRar(Gson gson) throws IOException {
        // The system comes from the game's activity, so mGame.getMain() must already be set.
        String json3 = gson.toJson(mGame.getMain().getRARSystem(), RARSystem.class);
        FileOutputStream fos3 = mContext.openFileOutput("SAVERAR_NEW_.txt", Context.MODE_PRIVATE);
        OutputStreamWriter osw3 = new OutputStreamWriter(fos3, "UTF-8");
        BufferedWriter bw3 = new BufferedWriter(osw3);
        bw3.write(json3);
        bw3.close();
    }

}
