/*
 * Loads a saved game from three JSON files, holding the system state, the player and the game, and
 * installs it on the activity. onPreExecute shows a loading dialog and opens all three files,
 * recording a missing file so the background step returns 0 at once. doInBackground decodes the
 * system, player and game in that order with one Gson, attaches the player to the game and gives
 * the decoded system to the activity. onPostExecute closes the dialog and, for a menu activity
 * after success, either continues the game or refreshes the Continue label, depending on con.
 */
package com.wellerex.randomadventureroguelike.game.io.asynctasks;

import android.app.Dialog;
import android.os.AsyncTask;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.RARSystem;
import com.wellerex.randomadventureroguelike.android.activity.MenuActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.android.ui.Prompter;
import com.wellerex.randomadventureroguelike.game.Game;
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

public class LoadGameJson extends AsyncTask<String, Void, Integer> {

    RARActivity main;
    RARSystem rar2;
    FileInputStream fisGame;
    FileInputStream fisRAR;
    FileInputStream fisPlayer;
    /**
     * True to resume play straight after loading; false to update only the menu's Continue text.
     */
    boolean con = false;
    Dialog dialog;
    /**
     * Set when a save file cannot be found at open time.
     */
    Exception ex;
    Game game;

    public LoadGameJson(RARActivity main, RARSystem rar2, boolean con) {
        this.main = main;
        this.rar2 = rar2;
        this.con = con;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        dialog = Prompter.createBasicDialog(main, main.getString(R.string.text_loading_game), false);
        dialog.show();

        try {
            fisGame = main.openFileInput("SAVEGAME_NEW_.txt");
            fisRAR = main.openFileInput("SAVERAR_NEW_.txt");
            fisPlayer = main.openFileInput("SAVEPLAYER_NEW_.txt");
        } catch (FileNotFoundException ex) {
            this.ex = ex;
        }
    }

    @Override
    protected Integer doInBackground(String... params) {

        // A file that failed to open in onPreExecute ends the load here, before any parsing.
        if (ex != null) {
            return 0;
        }

        try {
            Gson gson = new GsonBuilder().setPrettyPrinting()
                    .registerTypeAdapter(LocationContent.class, new LocationContentAdapter())
                    .registerTypeAdapter(Item.class, new ItemAdapter())
                    .disableHtmlEscaping().create();

            // rar
            InputStreamReader inputStreamReader = new InputStreamReader(fisRAR, "UTF8");
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String receiveString = "";
            while ((receiveString = bufferedReader.readLine()) != null) {
                stringBuilder.append(receiveString);
            }
            // This local shadows the rar2 field; the decoded system reaches the activity through
            // setRARSystem below, while the field keeps the constructor's value.
            RARSystem rar2 = gson.fromJson(stringBuilder.toString(), RARSystem.class);

            // player
            Player player = loadPlayer(gson);

            // game
            inputStreamReader = new InputStreamReader(fisGame, "UTF8");
            bufferedReader = new BufferedReader(inputStreamReader);
            stringBuilder = new StringBuilder();
            receiveString = "";
            while ((receiveString = bufferedReader.readLine()) != null) {
                stringBuilder.append(receiveString);
            }
            game = gson.fromJson(stringBuilder.toString(), Game.class);

            // The decoded system gets the application context and is set on the activity before
            // the player is attached to the game.
            rar2.setContext(main.getApplicationContext());
            main.setRARSystem(rar2);
            // The player comes from its own file and is joined to the game only here.
            game.setPlayer(player);

            bufferedReader.close();

        } catch (Exception e) {
            return 0;
        } finally {
            // Runs after success or a parse failure, but not after the early return above, because
            // that return is outside this try.
            try {
                fisGame.close();
                fisPlayer.close();
                fisRAR.close();
            } catch (IOException e) {
            }
        }
        return 1;
    }

    /**
     * Reads fisPlayer, so it depends on onPreExecute having opened it; lines are joined without
     * separators before Gson decodes them.
     */
    public Player loadPlayer(Gson gson) throws IOException {
        InputStreamReader inputStreamReader = new InputStreamReader(fisPlayer, "UTF8");
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        StringBuilder stringBuilder = new StringBuilder();
        String receiveString = "";
        while ((receiveString = bufferedReader.readLine()) != null) {
            stringBuilder.append(receiveString);
        }
        return gson.fromJson(stringBuilder.toString(), Player.class);
    }


    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);

        try {
            // Errors on dismissal are swallowed so the result handling below still runs.
            dialog.dismiss();
        } catch (Exception ex) {
        }

        // Nothing more happens on failure or when the activity is not a menu; a result of 1 means
        // game was decoded and given its player, so the Continue text can read from it.
        if (main instanceof MenuActivity && result == 1) {
            if (con) {
                ((MenuActivity) main).continueGame(game);
            } else {
                ((MenuActivity) main).setContinueText(game.getPlayer().getName(), game.getPlayer().getLevel());
            }
        }

    }
}
