/*
 * Reads the player JSON that SaveGameJson writes to SAVEPLAYER_NEW_.txt and passes the rebuilt
 * Player to MenuActivity.newGame when a new game is being created from the menu. The file is
 * opened on the UI thread in onPreExecute, then read and parsed in doInBackground with the same
 * Gson setup the saver uses, and closed there whatever happens. A failure to open is kept in ex so
 * the background step can go straight to failure.
 */
package com.wellerex.randomadventureroguelike.game.io.asynctasks;

import android.os.AsyncTask;

import com.wellerex.randomadventureroguelike.android.activity.MenuActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.io.jsonadapter.ItemAdapter;
import com.wellerex.randomadventureroguelike.game.io.jsonadapter.LocationContentAdapter;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class LoadPlayerJson extends AsyncTask<String, Void, Integer> {

    private Player player;
    private Exception ex;

    RARActivity main;
    FileInputStream fisPlayer;
    boolean newGame;

    public LoadPlayerJson(RARActivity main, boolean creatingNewGame){
        this.main = main;
        this.newGame = creatingNewGame;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        try {
            fisPlayer = main.openFileInput("SAVEPLAYER_NEW_.txt");
        } catch (FileNotFoundException e) {
            ex = e;
        }
    }

    @Override
    protected Integer doInBackground(String... params){

        // When the file could not be opened, player stays null and the result is 0.
        if (ex != null) return 0;
        try {
            // This builder must match SaveGameJson's, because the LocationContent and Item
            // adapters decide how those types round-trip.
            Gson gson = new GsonBuilder()
                    .setPrettyPrinting()
                    .registerTypeAdapter(LocationContent.class, new LocationContentAdapter())
                    .registerTypeAdapter(Item.class, new ItemAdapter())
                    .disableHtmlEscaping()
                    .create();
            player = loadPlayer(gson);
        } catch(Exception e){
            return 0;
        } finally {
            // Closing runs on success and failure alike, and a close error is ignored.
            try{
                fisPlayer.close();
            }catch(IOException e){}
        }

        return 1;
    }

    public Player loadPlayer(Gson gson) throws IOException {

        Player p;

        InputStreamReader isr = new InputStreamReader(fisPlayer, "UTF8");
        BufferedReader reader = new BufferedReader(isr);
        String line = "";
        StringBuilder builder = new StringBuilder();

        // Lines are joined without separators, which JSON tolerates because line breaks only
        // appear as whitespace between tokens.
        while ((line = reader.readLine()) != null) {
            builder.append(line);
        }

        p = gson.fromJson(builder.toString(), Player.class);

        return p;
    }

    @Override
    protected void onPostExecute(Integer result){
        super.onPostExecute(result);

        // The 0/1 result is not consulted here, so after a failed load newGame receives a null
        // player.
        if(main instanceof MenuActivity && newGame){
            ((MenuActivity)main).newGame(player);
        }
    }

}
