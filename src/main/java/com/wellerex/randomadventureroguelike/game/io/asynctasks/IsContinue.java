/*
 * Decides whether the menu's Continue option is offered by reading the saved player from
 * SAVEPLAYER_NEW_.txt as JSON in the background. Only the name and level are kept. onPostExecute
 * enables Continue with that text when the level is above zero, and disables it otherwise.
 */
package com.wellerex.randomadventureroguelike.game.io.asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.wellerex.randomadventureroguelike.RARSystem;
import com.wellerex.randomadventureroguelike.android.activity.MenuActivity;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.io.jsonadapter.ItemAdapter;
import com.wellerex.randomadventureroguelike.game.io.jsonadapter.LocationContentAdapter;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class IsContinue extends AsyncTask<String, Void, Integer> {

    Context mContext;
    RARSystem mRarSystem;
    MenuActivity mMenuActivity;

    private String name = "";
    /**
     * Stays 0 unless a player is decoded, so a read failure, a parse failure or a null result all
     * lead to Continue being disabled.
     */
    private int level = 0;

    public IsContinue(Context context, RARSystem rarSystem, MenuActivity menuActivity) {
        mContext = context;
        mRarSystem = rarSystem;
        mMenuActivity = menuActivity;
    }

    @Override
    protected Integer doInBackground(String... params) {

        try {
            // Gson gets the same type adapters as the full game load, so LocationContent and Item
            // values reachable from Player can be decoded.
            Gson gson = new GsonBuilder().setPrettyPrinting()
                    .registerTypeAdapter(LocationContent.class, new LocationContentAdapter())
                    .registerTypeAdapter(Item.class, new ItemAdapter())
                    .disableHtmlEscaping().create();
            FileInputStream inputStream = mContext.openFileInput("SAVEPLAYER_NEW_.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF8");
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String receiveString = "";
            // Lines are joined with no separator before parsing.
            while ((receiveString = bufferedReader.readLine()) != null) {
                stringBuilder.append(receiveString);
            }
            Player player = gson.fromJson(stringBuilder.toString(), Player.class);
            if (player != null) {
                name = player.getName();
                level = player.getLevel();
            }
        } catch (Exception ex) {
            return 0;
        }
        return 1;
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        // The level alone decides, not the returned result; a decoded player with level 0 counts
        // as no save.
        if (level > 0) {
            mMenuActivity.setContinueText(name, level);
            mMenuActivity.enableContinue(true);
        } else {
            mMenuActivity.enableContinue(false);
        }
    }
}
