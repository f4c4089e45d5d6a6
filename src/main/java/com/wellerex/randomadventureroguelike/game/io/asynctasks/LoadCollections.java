/*
 * Restores the player's collection records from COLLECTIONS_NEW.txt and brings them up to the
 * sizes the current game data expects. The background step only deserializes the object.
 * onPostExecute either builds a fresh GameCollections when nothing was loaded, or runs each check
 * to extend the fish, plant and monster arrays, hands the result to the system object, and starts
 * a SaveCollections task when any check changed something. Existing entries keep their indexes,
 * and new entries are appended after them.
 */
package com.wellerex.randomadventureroguelike.game.io.asynctasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.wellerex.randomadventureroguelike.RARSystem;
import com.wellerex.randomadventureroguelike.android.data.FishesCollectionData;
import com.wellerex.randomadventureroguelike.android.data.GameCollections;
import com.wellerex.randomadventureroguelike.android.data.MonsterCollectionData;
import com.wellerex.randomadventureroguelike.android.data.PlantsCollectionData;
import com.wellerex.randomadventureroguelike.game.general.constants.Fishes;
import com.wellerex.randomadventureroguelike.game.general.constants.Plants;
import com.wellerex.randomadventureroguelike.game.generators.data.MonsterData;

import java.io.FileInputStream;
import java.io.ObjectInputStream;

public class LoadCollections extends AsyncTask<String, Void, Integer> {

    private static final String TAG = LoadCollections.class.getSimpleName();

    /**
     * Null until a file is read successfully; onPostExecute treats null as a failed load.
     */
    GameCollections gameCollections;
    Context mContext;
    RARSystem rar2;

    public LoadCollections(Context context, RARSystem rar2) {
        mContext = context;
        this.rar2 = rar2;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(String... params) {
        try {
            FileInputStream fisCollections = mContext.openFileInput("COLLECTIONS_NEW.txt");
            ObjectInputStream isCollections = new ObjectInputStream(fisCollections);
            gameCollections = (GameCollections) isCollections.readObject();
            isCollections.close();
        } catch (Exception ex) {
            Log.e(TAG, "Exception loading collections...", ex);
            return 0;
        }
        return 1;
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        // When loading failed, a new GameCollections is built from the context and system object;
        // this branch does not call setGameCollections or start a save.
        if (gameCollections == null) {
            gameCollections = new GameCollections(mContext, rar2);
        } else {
            boolean changed = false;
            // Each check is called before the || so it always runs; with changed on the left, a
            // true value would short-circuit and skip the later checks.
            changed = checkMonsterCollectionData() || changed;
            changed = checkPlantsCollectionData() || changed;
            changed = checkFishesCollectionData() || changed;
            changed = checkRingspellsCollectionData() || changed;
            // The checked collections are set on the system object whether or not anything
            // changed.
            rar2.setGameCollections(gameCollections);
            // A save is started only when a check created or grew an array, so an unchanged file
            // is not rewritten.
            if (changed) {
                new SaveCollections(mContext, rar2).execute();
            }
        }
    }

    /**
     * Makes the fish array as long as Fishes.FISHES_NAMES, with entry i built from index i, and
     * returns whether anything had to change. A null array is built whole, which makes the length
     * test below false.
     */
    private boolean checkFishesCollectionData() {

        boolean changed = false;
        int i;
        FishesCollectionData[] fishesCollectionDatas = gameCollections.getFishesCollectionDatas();

        if (fishesCollectionDatas == null) {
            fishesCollectionDatas = new FishesCollectionData[Fishes.FISHES_NAMES.length];
            changed = true;
            for (i = 0; i < Fishes.FISHES_NAMES.length; i++) {
                fishesCollectionDatas[i] = new FishesCollectionData(i);
            }
        }

        // Example: 5 saved entries and 8 names give a new array of 8, with entries 0 to 4 copied
        // and entries 5 to 7 created as new FishesCollectionData(5) to (7); an array that is
        // already as long or longer is left as it is.
        if (fishesCollectionDatas.length < Fishes.FISHES_NAMES.length) {
            changed = true;
            FishesCollectionData[] fishesCollectionDatas2 = new FishesCollectionData[Fishes.FISHES_NAMES.length];

            for (i = 0; i < fishesCollectionDatas.length; i++) {
                fishesCollectionDatas2[i] = fishesCollectionDatas[i];
            }

            for (i = fishesCollectionDatas.length; i < Fishes.FISHES_NAMES.length; i++) {
                fishesCollectionDatas2[i] = new FishesCollectionData(i);
            }

            fishesCollectionDatas = fishesCollectionDatas2;
        }

        // The array is set back even when unchanged, in which case it is the same array.
        gameCollections.setFishesCollectionDatas(fishesCollectionDatas);

        return changed;
    }

    /**
     * Same resizing rules as the fish check, applied to Plants.PLANTS_NAMES.
     */
    private boolean checkPlantsCollectionData() {

        boolean changed = false;
        int i;
        PlantsCollectionData[] plantsCollectionDatas = gameCollections.getPlantsCollectionDatas();

        if (plantsCollectionDatas == null) {
            plantsCollectionDatas = new PlantsCollectionData[Plants.PLANTS_NAMES.length];
            changed = true;
            for (i = 0; i < Plants.PLANTS_NAMES.length; i++) {
                plantsCollectionDatas[i] = new PlantsCollectionData(i);
            }
        }

        if (plantsCollectionDatas.length < Plants.PLANTS_NAMES.length) {
            changed = true;
            PlantsCollectionData[] plantsCollectionDatas2 = new PlantsCollectionData[Plants.PLANTS_NAMES.length];

            for (i = 0; i < plantsCollectionDatas.length; i++) {
                plantsCollectionDatas2[i] = plantsCollectionDatas[i];
            }

            for (i = plantsCollectionDatas.length; i < Plants.PLANTS_NAMES.length; i++) {
                plantsCollectionDatas2[i] = new PlantsCollectionData(i);
            }

            plantsCollectionDatas = plantsCollectionDatas2;
        }

        gameCollections.setPlantsCollectionDatas(plantsCollectionDatas);

        return changed;
    }

    /**
     * Sizes the monster array to the system's monster data list, building each new entry from the
     * id of the monster at the same index rather than from the index itself. Unlike the other
     * checks, the array is set back only when it was created or grown.
     */
    private boolean checkMonsterCollectionData() {

        boolean changed = false;
        int i;
        MonsterCollectionData[] monsterCollectionDatas = gameCollections.getMonsterCollectionDatas();
        int monsterSize = rar2.getMonstersData().size();

        if (monsterCollectionDatas == null) {
            monsterCollectionDatas = new MonsterCollectionData[monsterSize];
            changed = true;
            for (i = 0; i < monsterSize; i++) {
                monsterCollectionDatas[i] = new MonsterCollectionData(((MonsterData) rar2.getMonstersData().get(i)).getMonsterId());
            }
            gameCollections.setMonsterCollectionDatas(monsterCollectionDatas);
        } else if (monsterCollectionDatas.length < monsterSize) {
            changed = true;
            MonsterCollectionData[] monsterCollectionDatas2 = new MonsterCollectionData[monsterSize];

            for (i = 0; i < monsterCollectionDatas.length; i++) {
                monsterCollectionDatas2[i] = monsterCollectionDatas[i];
            }

            for (i = monsterCollectionDatas.length; i < monsterSize; i++) {
                monsterCollectionDatas2[i] = new MonsterCollectionData(((MonsterData) rar2.getMonstersData().get(i)).getMonsterId());
            }

            monsterCollectionDatas = monsterCollectionDatas2;
            gameCollections.setMonsterCollectionDatas(monsterCollectionDatas);
        }

        return changed;
    }

    /**
     * Always reports no change, so it never triggers a save by itself.
     */
    private boolean checkRingspellsCollectionData() {
        boolean changed = false;
        return changed;
    }
}
