/*
 * Stores an island in the current game's IslandManager, adding or updating it, as soon as the
 * object is constructed.
 */
package com.wellerex.randomadventureroguelike.game.io.asynctasks;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;

public class SaveIsland {

    private GameActivity mContext;
    private Island island;
    private String islandId;

    private boolean saved;

    public SaveIsland(GameActivity context, Island island, String islandId) {
        this.mContext = context;
        this.island = island;
        this.islandId = islandId;
        this.mContext.getGame().getIslandManager().addIslandOrUpdate(this.island);
        saved = true;

        // With an id, LoadIsland runs without a game, reading that id back from storage and
        // prompting to sail there.
        if(islandId != null) {
            new LoadIsland(mContext, mContext.getRARSystem(), null, islandId);
        }

    }

}
