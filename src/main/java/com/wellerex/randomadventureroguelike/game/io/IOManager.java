/*
 * Gathers the game's persistence entry points. Most save, load and delete requests are handed to
 * background tasks that are built on the spot and started with execute(), so those methods return
 * before any file work is done. The held context serves the tasks that take no context argument,
 * while the other methods take their own activity or context. The username is the one value read
 * synchronously here, and obtainSavedGame restores a game passed in the launching intent's extras.
 */
package com.wellerex.randomadventureroguelike.game.io;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.wellerex.randomadventureroguelike.RARSystem;
import com.wellerex.randomadventureroguelike.android.GameSettings;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.io.asynctasks.DeleteSaveGame;
import com.wellerex.randomadventureroguelike.game.io.asynctasks.LoadCollections;
import com.wellerex.randomadventureroguelike.game.io.asynctasks.LoadGameSettings;
import com.wellerex.randomadventureroguelike.game.io.asynctasks.SaveCollections;
import com.wellerex.randomadventureroguelike.game.io.asynctasks.SaveDeadHero;
import com.wellerex.randomadventureroguelike.game.io.asynctasks.SaveGameJson;
import com.wellerex.randomadventureroguelike.game.io.asynctasks.SaveGameSettings;
import com.wellerex.randomadventureroguelike.game.io.asynctasks.SaveIsland;
import com.wellerex.randomadventureroguelike.game.io.asynctasks.SaveName;

import java.io.FileInputStream;
import java.io.ObjectInputStream;

public class IOManager {

    /**
     * Context kept from construction and used by the save-game, delete and dead-hero tasks.
     */
    private Context mContext;

    public IOManager(Context context) {
        mContext = context;
    }

    public void saveGameAndIsland(Game game, Island island) {
        new SaveGameJson(mContext, game).execute();
        new SaveIsland(game.getMain(), island, null);
    }

    public void saveGameCollections(RARActivity activity, RARSystem system) {
        new SaveCollections(activity, system).execute();
    }

    public void saveGameSettings(Activity activity, GameSettings gameSettings) {
        new SaveGameSettings(activity, gameSettings).execute();
    }

    public void saveUsername(String username, GameActivity gameActivity) {
        new SaveName(gameActivity, username).execute();
    }

    public void deleteSaveGame() {
        new DeleteSaveGame(mContext).execute();
    }

    public void loadCollections(Context context, RARSystem loadedSystem) {
        new LoadCollections(context, loadedSystem).execute();
    }

    public void loadGameSettings(Context context, RARSystem loadedSystem, RARActivity.OnGameSettingsLoadedListener onGameSettingsLoadedListener) {
        new LoadGameSettings(context, loadedSystem, onGameSettingsLoadedListener).execute();
    }

    public String loadUserName(Context context) {
        // Stays empty when the file is absent or unreadable, because any exception below is
        // swallowed.
        String name = "";
        try {
            FileInputStream fis = context.openFileInput("SAVE_USERNAME.txt");
            ObjectInputStream is = new ObjectInputStream(fis);
            // The file holds one serialized String object, so reading it is a Java deserialization
            // followed by a cast.
            name = (String) is.readObject();
            is.close();
        } catch (Exception e) {
            //no username
        }
        return name;
    }

    public void saveDeadHero(Player player) {
        new SaveDeadHero(mContext, player).execute();
    }

    /**
     * Returns null when the intent has no extras or carries no Game under its class-name key.
     */
    public Game obtainSavedGame(GameActivity activity) {
        // Get Bundle from Intent
        Intent intent = activity.getIntent();
        Bundle extras = intent.getExtras();
        Game res = null;
        if (extras != null) {
            // Extras are keyed by each class's fully qualified name, and a Game present there
            // means a saved run is being resumed.
            res = (Game) extras.get(Game.class.getName());
            if (res != null) {
                Player player = (Player) extras.get(Player.class.getName());
                RARSystem system = (RARSystem) extras.get(RARSystem.class.getName());

                // Player and game reference each other, so both links are set here; a null player
                // is stored as is and is not linked back.
                res.setPlayer(player);
                if (player != null) {
                    player.setGame(res);
                }
            } else {
                //Check if dead hero is in the intent. In that case save it!
                try {
                    // With no Game but a Player in the extras, the player is treated as a hero who
                    // died and is stored through the dead-hero task, while null is still returned.
                    Player player = (Player) extras.get(Player.class.getName());
                    if (player != null) {
                        saveDeadHero(player);
                    }
                } catch (Exception ignored) {
                    //No dead hero found in intent
                }
            }
        }
        return res;
    }
}
