/*
 * Reads a stored island's JSON by id, parses it and then either resumes a game on it or offers it
 * for sailing. All of this happens inside the constructor while a non-cancelable loading dialog is
 * shown. readIslandJson fetches the record through an IslandManager over a new IslandRepository,
 * loadIsland parses it into the island field, and the constructor hands the result on.
 */
package com.wellerex.randomadventureroguelike.game.io.asynctasks;

import android.app.Dialog;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.RARSystem;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.realm.IslandRepository;
import com.wellerex.randomadventureroguelike.android.ui.Prompter;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.IslandManager;

import java.io.IOException;

public class LoadIsland {

    private GameActivity main;
    private RARSystem rarSystem;
    private Island island;
    Game game;
    private String islandId;
    private Dialog dialog;

    public LoadIsland(GameActivity main, RARSystem rarSystem, Game game, String islandId){
        this.main = main;
        this.rarSystem = rarSystem;
        this.game = game;
        // When a game is given, its own island id is used and the islandId argument is ignored.
        if (game != null){
            this.islandId = game.getIslandId();
        } else {
            this.islandId = islandId;
        }

        dialog = Prompter.createBasicDialog(main, main.getString(R.string.text_loading), false);
        dialog.setCancelable(false);
        dialog.show();

        try {
            loadIsland();
            dismissDialog();
            // A game is resumed only if parsing produced an island; player, island, game and
            // activity are linked before startGame receives the game.
            if (this.game != null) {
                if (island != null) {
                    this.game.getPlayer().setIsland(island);
                    island.setGame(this.game);
                    this.game.setMain(main);
                    main.startGame(this.game);
                }
            } else {
                main.getPrompterTimer().promptSailing(main, island);
            }
        } catch (Exception ex) {
            dismissDialog();
        }

    }

    private void loadIsland () throws IOException {
        island = Island.jsonStringToIsland(readIslandJson());
    }

    private String readIslandJson () throws IOException {
        return new IslandManager(
                new IslandRepository()
        ).getIslandById(islandId).getJsonIsland();
    }

    /**
     * Swallows every exception so it can run inside the catch block without throwing again.
     */
    private void dismissDialog() {
        try{ if (dialog.isShowing()) dialog.dismiss(); } catch (Exception ex){}
    }
}
