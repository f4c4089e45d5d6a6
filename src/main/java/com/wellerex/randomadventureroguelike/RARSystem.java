package com.wellerex.randomadventureroguelike;

import android.content.Context;

import com.wellerex.randomadventureroguelike.android.GameSettings;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.android.activity.resultmanager.ResultManager;
import com.wellerex.randomadventureroguelike.android.data.GameCollections;
import com.wellerex.randomadventureroguelike.game.generators.data.MonsterData;
import com.wellerex.randomadventureroguelike.game.io.parser.XmlParser;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializable holder of game data; the context is transient, so a deserialized instance gets it
 * back through setContext before it is used.
 */
public class RARSystem implements Serializable {

    private transient Context mContext;

    private boolean continueEnabled = false;

    // Game collection data:
    private GameCollections gameCollections;

    // Monster data
    private List<MonsterData> monstersData;

    // GameSettings:
    private GameSettings gameSettings;

    // ResultCode managerMap:
    private Map<Integer, String> resultCodeManagerMap;

    /**
     * The context must be the RARApplication, because init and the lazy getters cast it.
     */
    public RARSystem(Context context){
        mContext = context;
        init();
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void init() {
        // Monster data is parsed once here and has no reload path, unlike collections and
        // settings.
        monstersData = (new XmlParser(mContext)).obtainMonstersData();

        ((RARApplication) mContext).getIoManager().loadCollections(mContext, this);
        ((RARApplication) mContext).getIoManager().loadGameSettings(mContext, this, null);

        initResultCodeManagerMap();
    }

    public GameCollections getGameCollections() {
        if (gameCollections == null) {
            ((RARApplication) mContext).getIoManager().loadCollections(mContext, this);
        }
        return gameCollections;
    }

    public void setGameCollections(GameCollections gameCollections) {
        this.gameCollections = gameCollections;
    }

    public List<MonsterData> getMonstersData() {
        return monstersData;
    }

    /**
     * The listener fires at once only when settings are already cached; otherwise it goes to the
     * loader. The return value may still be null while loading is in progress.
     */
    public GameSettings getGameSettings(RARActivity.OnGameSettingsLoadedListener onGameSettingsLoadedListener) {
        if (gameSettings == null) {
            ((RARApplication) mContext).getIoManager().loadGameSettings(mContext, this, onGameSettingsLoadedListener);
        } else {
            if (onGameSettingsLoadedListener != null) {
                onGameSettingsLoadedListener.onGameSettingsLoaded();
            }
        }
        return gameSettings;
    }

    public void setGameSettings(GameSettings gameSettings) {
        this.gameSettings = gameSettings;
    }

    public Map<Integer, String> getResultCodeManagerMap() {
        return resultCodeManagerMap;
    }

    // Maps each result code to the name of the result manager that handles it
    private void initResultCodeManagerMap() {
        // Keys are result codes; values are the ResultManager class name with a suffix added, so
        // one example is the name plus "Merchant" for code 10. Each code needs a unique key, since
        // a repeated put would replace the earlier entry. The entries are copied into a plain
        // HashMap, because Gson saves no anonymous class and a continued game needs the map.
        resultCodeManagerMap = new HashMap<>(new HashMap<Integer, String>() {{
            put(30, ResultManager.class.getName() + "CraftIngredients");
            put(29, ResultManager.class.getName() + "GemologistGems");
            put(28, ResultManager.class.getName() + "Gemologist");
            put(10, ResultManager.class.getName() + "Merchant");
            put(12, ResultManager.class.getName() + "Jeweler");
            put(25, ResultManager.class.getName() + "Druid");
            put(11, ResultManager.class.getName() + "Gambler");
            put(13, ResultManager.class.getName() + "Chest");
            put(14, ResultManager.class.getName() + "Bar");
            put(24, ResultManager.class.getName() + "Grave");
            put(15, ResultManager.class.getName() + "Inn");
            put(16, ResultManager.class.getName() + "SkillMaster");
            put(17, ResultManager.class.getName() + "Quest");
            put(18, ResultManager.class.getName() + "QuestComplete");
            put(20, ResultManager.class.getName() + "MonsterKilled");
            put(21, ResultManager.class.getName() + "CraftBuy");
            put(22, ResultManager.class.getName() + "LevelUp");
            put(26, ResultManager.class.getName() + "ChooseRing");
            put(19, ResultManager.class.getName() + "Basic");
            put(27, ResultManager.class.getName() + "NewPet");
            put(31, ResultManager.class.getName() + "InitialProfession");
            put(32, ResultManager.class.getName() + "Wise");
            put(33, ResultManager.class.getName() + "IncreaseStashCapacity");
            put(34, ResultManager.class.getName() + "Prophet");
            put(35, ResultManager.class.getName() + "Sail");
            put(36, ResultManager.class.getName() + "WiseFinal");
        }});
    }
}
