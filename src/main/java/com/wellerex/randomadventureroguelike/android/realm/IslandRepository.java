package com.wellerex.randomadventureroguelike.android.realm;

import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.IslandData;
import com.wellerex.randomadventureroguelike.game.enums.LocationType;

import java.util.List;

import io.realm.Realm;

/**
 * Keeps one IslandData row per island in the default Realm, keyed by the island id. Every method
 * opens the default Realm and closes it before returning, so a repository can be used from any
 * thread; the rows handed out are unmanaged copies that stay readable after the Realm is closed.
 */
public class IslandRepository {

    /**
     * These must match the IslandData field names used in the queries below, or those queries
     * fail.
     */
    private static final String FIELD_ID = "id";
    private static final String FIELD_TYPE = "type";

    public IslandRepository() {
    }

    /**
     * Stores the island's summary and full JSON, replacing the row with the same id if any.
     */
    public void addIslandDataOrUpdate(Island island) {
        // Built before the transaction: serializing a whole island is slow and needs no lock.
        final IslandData islandData = toIslandData(island);
        try (Realm realm = Realm.getDefaultInstance()) {
            // copyToRealmOrUpdate needs IslandData to have a primary key. Since the id is that
            // key, saving an island again overwrites its earlier row instead of adding a second
            // one.
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(islandData));
        }
    }

    /**
     * Deletes every row whose type is this location type (as stored by addIslandDataOrUpdate).
     */
    public void deleteIslandDataByType(LocationType locationType) {
        final String type = typeOf(locationType);
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.where(IslandData.class)
                    .equalTo(FIELD_TYPE, type)
                    .findAll()
                    .deleteAllFromRealm());
        }
    }

    /**
     * All stored rows in a new modifiable list, empty if there are none.
     */
    public List<IslandData> getAllIslandData() {
        try (Realm realm = Realm.getDefaultInstance()) {
            // The results are copied while the Realm is still open. Once the try block closes it,
            // managed results could no longer be read.
            return realm.copyFromRealm(realm.where(IslandData.class).findAll());
        }
    }

    public void deleteAllIslandData() {
        try (Realm realm = Realm.getDefaultInstance()) {
            // One transaction removes every IslandData row and leaves other Realm classes
            // untouched.
            realm.executeTransaction(r -> r.delete(IslandData.class));
        }
    }

    /**
     * The row with this id, or null if there is none.
     */
    public IslandData getIslandDataById(String id) {
        try (Realm realm = Realm.getDefaultInstance()) {
            IslandData islandData = realm.where(IslandData.class).equalTo(FIELD_ID, id).findFirst();
            // findFirst gives null when no row matches, so null is returned before reaching
            // copyFromRealm, which only accepts a managed object.
            return islandData == null ? null : realm.copyFromRealm(islandData);
        }
    }

    private static IslandData toIslandData(Island island) {
        IslandData islandData = new IslandData();
        islandData.setId(island.getId());
        islandData.setName(island.getName());
        islandData.setDanger(island.getDanger());
        // ShowerIsland matches rows against LocationType.toString().
        islandData.setType(typeOf(island.getMainLocationType()));
        islandData.setPercentageExplored(readPercentageExplored(island));
        islandData.setJsonIsland(island.getIslandAsJsonString());
        return islandData;
    }

    private static String typeOf(LocationType locationType) {
        // A missing location type is stored as a null type instead of throwing.
        return locationType == null ? null : locationType.toString();
    }

    /**
     * Read from the island map rather than Island.getPercentageExplored, which the first time an
     * island reaches 100% also marks it complete, counts it for the player and shows the completion
     * prompt; saving must not do that (saves also run from background tasks). Falls back to 0 on
     * any failure, as Island.getPercentageExplored does.
     */
    private static int readPercentageExplored(Island island) {
        try {
            return island.getIslandMap().getPercentageExplored();
        } catch (Exception e) {
            return 0;
        }
    }
}
