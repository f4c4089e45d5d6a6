// Stand-in for the Realm library (io.realm), written for this project because Realm's native
// library cannot run on the JVM. Only the parts the game uses are provided.
package io.realm;

/**
 * Field accessors of IslandData, as Realm's annotation processor would generate them.
 */
public interface com_wellerex_randomadventureroguelike_game_IslandDataRealmProxyInterface {

    String realmGet$id();

    void realmSet$id(String value);

    int realmGet$danger();

    void realmSet$danger(int value);

    String realmGet$name();

    void realmSet$name(String value);

    String realmGet$type();

    void realmSet$type(String value);

    int realmGet$percentageExplored();

    void realmSet$percentageExplored(int value);

    String realmGet$jsonIsland();

    void realmSet$jsonIsland(String value);
}
