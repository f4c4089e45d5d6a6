/*
 * Sets up the app's shared game state when the process starts: it builds the dictionaries, makes a
 * Realm configuration the default, then builds the game system. The I/O manager and game system
 * are created lazily by their getters, and the system can be replaced through the setter.
 */
package com.wellerex.randomadventureroguelike;

import android.app.Application;

import com.wellerex.randomadventureroguelike.game.io.IOManager;
import com.wellerex.randomadventureroguelike.game.randomengine.Dictionaries;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class RARApplication extends Application {

    /**
     * Static, so every caller reads the same instance; getDictionaries rebuilds it if it is null.
     */
    public static Dictionaries dictionaries;

    private IOManager ioManager;
    private RARSystem rar;

    @Override
    public void onCreate() {
        super.onCreate();

        // init dictionary
        loadDictionaries();

        // init realm
        initRealm();

        //init RaR system
        initRARSystem();
    }

    private void initRealm() {
        Realm.init(this);
        // Lets Realm queries and writes run on the main thread.
        RealmConfiguration realmConf = new RealmConfiguration.Builder()
                .allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true)
                .build();
        Realm.setDefaultConfiguration(realmConf);
    }

    private void loadDictionaries() {
        dictionaries = new Dictionaries(this);
    }

    public Dictionaries getDictionaries() {
        if (dictionaries == null) {
            loadDictionaries();
        }
        return dictionaries;
    }

    private void initRARSystem() {
        // The constructor casts its context to RARApplication and calls getIoManager, so it must
        // receive this application.
        rar = new RARSystem(this);
    }

    public IOManager getIoManager() {
        if (ioManager == null) {
            ioManager = new IOManager(this);
        }
        return ioManager;
    }

    public RARSystem getRARSystem() {
        if (rar == null) {
            rar = new RARSystem(this);
        }
        return rar;
    }

    public void setRARSystem(RARSystem rar) {
        this.rar = rar;
    }
}
