/*
 * Thin layer over IslandRepository that stores Island objects and reads back their IslandData
 * rows. Both store and replace go through addIsland; update first deletes rows by the island's
 * main location type.
 */
package com.wellerex.randomadventureroguelike.game;

import com.wellerex.randomadventureroguelike.android.realm.IslandRepository;
import com.wellerex.randomadventureroguelike.game.enums.LocationType;

import java.io.Serializable;
import java.util.List;

public class IslandManager implements Serializable {


    /**
     * Transient, so it is not part of the manager's serialized form.
     */
    private transient IslandRepository islandRepository;


    public IslandManager(IslandRepository islandRepository) {
        this.islandRepository = islandRepository;
    }

    void addIsland(Island island) {
        this.islandRepository.addIslandDataOrUpdate(island);
    }

    public void addIslandOrUpdate(Island island) {
        addIsland(island);
    }

    public void update(Island island) {
        LocationType locationType = island.getMainLocationType();
        // Clears every stored island of this type first, so the new one replaces it even when the
        // ids differ.
        islandRepository.deleteIslandDataByType(locationType);
        addIsland(island);
    }

    public List<IslandData> getAllIslandData() {
        return islandRepository.getAllIslandData();
    }

    public void deleteAllIslands() {
        islandRepository.deleteAllIslandData();
    }

    public IslandData getIslandById(String id) {
        return islandRepository.getIslandDataById(id);
    }

}
