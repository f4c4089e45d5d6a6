/*
 * Realm-stored summary of an island: its id as primary key, with danger, name, type and explored
 * percentage for listing, plus the whole island as JSON in jsonIsland. Each public getter and
 * setter goes through the matching realmGet$ or realmSet$ method. On a plain instance these touch
 * the fields directly, and a Realm proxy subclass can override them to read and write managed
 * storage instead.
 */
package com.wellerex.randomadventureroguelike.game;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_wellerex_randomadventureroguelike_game_IslandDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class IslandData extends RealmObject
        implements com_wellerex_randomadventureroguelike_game_IslandDataRealmProxyInterface {

    /**
     * Primary key, so Realm keeps a single row for each id.
     */
    @PrimaryKey
    private String id;
    private int danger;
    private String name;
    private String type;
    private int percentageExplored;
    /**
     * Holds a whole island serialized as a JSON string; Island.jsonStringToIsland turns such a
     * string back into an Island.
     */
    private String jsonIsland;

    /**
     * When this object is a Realm proxy, its object context is injected at construction; an
     * unmanaged instance skips this and keeps its values in the fields.
     */
    public IslandData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public int getDanger() {
        return realmGet$danger();
    }

    public void setDanger(int danger) {
        realmSet$danger(danger);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public int getPercentageExplored() {
        return realmGet$percentageExplored();
    }

    public void setPercentageExplored(int percentageExplored) {
        realmSet$percentageExplored(percentageExplored);
    }

    public String getJsonIsland() {
        return realmGet$jsonIsland();
    }

    public void setJsonIsland(String jsonIsland) {
        realmSet$jsonIsland(jsonIsland);
    }

    /**
     * Includes the whole jsonIsland text, so the result grows with the size of the island map.
     */
    @Override
    public String toString() {
        return "IslandData{" +
                "id='" + realmGet$id() + '\'' +
                ", danger=" + realmGet$danger() +
                ", name='" + realmGet$name() + '\'' +
                ", type='" + realmGet$type() + '\'' +
                ", percentageExplored=" + realmGet$percentageExplored() +
                ", jsonIsland='" + realmGet$jsonIsland() + '\'' +
                '}';
    }

    /**
     * Field-backed accessors required by the proxy interface; on an unmanaged instance they are
     * the only storage.
     */
    @Override
    public int realmGet$danger() {
        return danger;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$jsonIsland() {
        return jsonIsland;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$percentageExplored() {
        return percentageExplored;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$danger(int danger) {
        this.danger = danger;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$jsonIsland(String jsonIsland) {
        this.jsonIsland = jsonIsland;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$percentageExplored(int percentageExplored) {
        this.percentageExplored = percentageExplored;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
