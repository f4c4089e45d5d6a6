/*
 * Models one generated island: its size, monster and danger levels, weather, teleport stone, and
 * tallies of quests, merchants, druids and bosses, with the explored cells held in an IslandMap.
 * The game calls tick, which checks exploration through getPercentageExplored. The first time
 * exploration reaches 100, that check credits the player and shows a completion prompt; tick may
 * then shift the weather. Weather needs setMainLocationType before setUpWeather. The island
 * round-trips through Gson JSON, and jsonStringToIsland relinks every Location to the new
 * instance, while the transient game reference stays null until setGame is called.
 */
package com.wellerex.randomadventureroguelike.game;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.LocationType;
import com.wellerex.randomadventureroguelike.game.enums.WeatherStat;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.io.jsonadapter.ItemAdapter;
import com.wellerex.randomadventureroguelike.game.io.jsonadapter.LocationContentAdapter;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.Weather;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.Map;
import java.util.UUID;

public class Island implements Serializable {

    private String name;
    private String id = "";
    private int minMonsterLevel = 0;
    private int maxMonsterLevel = 0;
    /**
     * The island's danger: getDanger and toString read it, and it is saved with the island.
     */
    public int itemsLevel;
    private int height;
    private int width;
    private IslandMap islandMap = null;
    /**
     * Null until setMainLocationType is called; setUpWeather and the weather change in tick read
     * it, and IslandManager.update uses it to find stored islands to replace.
     */
    private LocationType mainLocationType = null;

    /**
     * Transient, so it is left out of Java serialization and of Gson output; after
     * jsonStringToIsland it is null until setGame.
     */
    private transient Game game;
    /**
     * Latches once exploration reaches 100 so the completion reward in getPercentageExplored runs
     * once. It is saved with the island, so a reloaded complete island is not rewarded again.
     */
    private boolean complete = false;

    private boolean firstIsland;

    /**
     * Null until setUpWeather or JSON loading fills it; tick dereferences it whenever the weather
     * roll passes.
     */
    private Weather weather;

    private Coordinates teleportStoneCoordinates;
    private Map<LocationType, Coordinates> pointsOfInterestMap;

    /**
     * Tallies held for callers; this class only stores and returns them through the setters and
     * getters below.
     */
    private int totalQuests;
    private int totalMerchants;
    private int totalDruids;
    private int totalBoss;
    private int completedQuests;
    private int completedMerchants;
    private int completedDruids;
    private int completedBoss;


    //Constructor
    public Island(Game game, int width, int height, String name, int minMonsterLevel, int maxMonsterLevel, int dangerLevel, boolean firstIsland) {
        this.game = game;
        this.width = width;
        this.height = height;
        this.name = name;
        // A fresh random UUID for each generated island; a loaded island gets its saved id back
        // from the JSON.
        this.id = UUID.randomUUID().toString();
        this.minMonsterLevel = minMonsterLevel;
        this.maxMonsterLevel = maxMonsterLevel;
        this.firstIsland = firstIsland;

        // Math.random() lies in [0,1), so a width of 10 gives an x from 0 to 9 after the int cast.
        // The first island ignores dangerLevel, gets items level 1, and has its stone at (0,0).
        if (!firstIsland) {
            itemsLevel = dangerLevel;
            this.teleportStoneCoordinates = new Coordinates((int) (Math.random()*width),(int) (Math.random()*height));
        } else {
            itemsLevel = 1;
            teleportStoneCoordinates = new Coordinates(0,0);
        }

    }

    public void tick()
    {
        // The returned percentage is discarded; the call is made for its completion side effect.
        getPercentageExplored();

        // The weather changes only when getRandomHundred returns 25 or less.
        if ((RandomUtils.getRandomHundred() <= 25)) {
            weather.changeRandomWeatherStatByLocationType(getMainLocationType());
        }

    }

    /**
     * Reads the map's explored share. The first time it is 100 or more while complete is false,
     * the method sets complete, adds one to the player's completed-island count, and shows the
     * completion prompt. Any exception, such as from a null map or game, is caught; the method
     * then returns 0, or the percentage if it was read before the failure.
     */
    public int getPercentageExplored()
    {
        int percentageExplored = 0;
        try {
            percentageExplored = islandMap.getPercentageExplored();

            if ((!complete) && (percentageExplored >= 100)) {
                // Set before the reward steps so a later call sees complete and does not reward
                // again.
                complete = true;
                game.getPlayer().setIslandsCompleted(game.getPlayer().getIslandsCompleted() + 1);
                game.getMain().getPrompter().promptIslandComplete(game.getMain());
            }
        } catch (Exception e) { }
        return percentageExplored;
    }



    @Override
    public String toString() {
        // Reads the map directly rather than through getPercentageExplored, so rendering the label
        // never triggers the completion reward.
        int percentageExplored = islandMap.getPercentageExplored();
        // Has the side effect of resetting a first island's items level to 1.
        if (isFirstIsland())
            itemsLevel = 1;

        String toString = "<font color=\"#38B0DE\">" + this.name + "</font><font color=\"#FFFFFF\"> [Danger: </font><font color=\"#ff0000\">" + itemsLevel + "</font><font color=\"#FFFFFF\">] </font>";
        // Only exactly 100 is shown green; IslandMap truncates, so 99.9 percent arrives as 99 and
        // stays white.
        if (percentageExplored == 100)
            toString = toString + "<font color=\"#00ff00\">";
        else
            toString = toString + "<font color=\"#FFFFFF\">";
        toString = toString + percentageExplored + "%" + "</font>";
        return toString;
    }

    /**
     * jsonStringToIsland calls this so each Location's island reference points to the newly built
     * instance.
     */
    public void reSetIslandToLocations() {
        for (Location location : islandMap.getMap()) {
            location.setIsland(this);
        }
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMinMonsterLevel() {
        return minMonsterLevel;
    }

    public int getMaxMonsterLevel() {
        return maxMonsterLevel;
    }

    public IslandMap getIslandMap() {
        return islandMap;
    }

    public void setIslandMap(IslandMap islandMap) {
        this.islandMap = islandMap;
    }

    public int getDanger() {
        return itemsLevel;
    }

    public void setItemsLevel(int dangerLevel) {
        this.itemsLevel = dangerLevel;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    public Game getGame() {
        return this.game;
    }

    public LocationType getMainLocationType() {
        return mainLocationType;
    }

    public void setMainLocationType(LocationType mainLocationType) {
        this.mainLocationType = mainLocationType;
    }

    public boolean isFirstIsland() {
        return firstIsland;
    }

    public Coordinates getTeleportStoneCoordinates() {
        return teleportStoneCoordinates;
    }

    public Coordinates getPortCordinates() {
        // Delegates to the map, so it throws a NullPointerException if no IslandMap has been set.
        return this.islandMap.getPortCoordinates();
    }

    public Map<LocationType, Coordinates> getPointsOfInterestMap() {
        return pointsOfInterestMap;
    }

    public void setPointsOfInterestMap(Map<LocationType, Coordinates> pointsOfInterestMap) {
        this.pointsOfInterestMap = pointsOfInterestMap;
    }

    public void openArrivedMessage(GameActivity gameActivity) {
        // Builds a coloured HTML line, with the island name in the same blue as toString, and
        // hands it to the navigator's arrival dialog.
        String t = "<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_you_arrived_at) + " </font><font color=\"#38B0DE\">" + this.getName() + "</font><font color=\"#FFFFFF\">!</font>";
        gameActivity.getNavigator().openArrivedIslandDialog(gameActivity, t);
    }

    public Weather getWeather() {
        return weather;
    }

    public void setUpWeather() {
        // Picks a random starting weather for the main location type, so setMainLocationType has
        // to come first.
        this.weather = new Weather(WeatherStat.getRandomWeatherForLocationType(this.getMainLocationType()));
    }

    public int getTotalQuests() {
        return totalQuests;
    }

    public void setTotalQuests(int totalQuests) {
        this.totalQuests = totalQuests;
    }

    public int getTotalMerchants() {
        return totalMerchants;
    }

    public void setTotalMerchants(int totalMerchants) {
        this.totalMerchants = totalMerchants;
    }

    public int getTotalDruids() {
        return totalDruids;
    }

    public void setTotalDruids(int totalDruids) {
        this.totalDruids = totalDruids;
    }

    public int getCompletedQuests() {
        return completedQuests;
    }

    public void setCompletedQuests(int completedQuests) {
        this.completedQuests = completedQuests;
    }

    public int getCompletedMerchants() {
        return completedMerchants;
    }

    public void setCompletedMerchants(int completedMerchants) {
        this.completedMerchants = completedMerchants;
    }

    public int getCompletedDruids() {
        return completedDruids;
    }

    public void setCompletedDruids(int completedDruids) {
        this.completedDruids = completedDruids;
    }

    public int getTotalBoss() {
        return totalBoss;
    }

    public void setTotalBoss(int totalBoss) {
        this.totalBoss = totalBoss;
    }

    public void setCompletedBoss(int completedBoss) {
        this.completedBoss = completedBoss;
    }

    public int getCompletedBoss() {
        return completedBoss;
    }

    /**
     * JSON
     */

    public String getIslandAsJsonString() {
        // disableHtmlEscaping writes characters such as < and = as they are instead of unicode
        // escapes. The two adapters handle the LocationContent and Item values, and
        // jsonStringToIsland registers the same pair so the output reads back.
        Gson gson = new GsonBuilder()
                .setPrettyPrinting()
                .disableHtmlEscaping()
                .registerTypeAdapter(LocationContent.class, new LocationContentAdapter())
                .registerTypeAdapter(Item.class, new ItemAdapter())
                .create();
        return gson.toJson(this, Island.class);
    }

    public static Island jsonStringToIsland(String islandString) {

        Gson gson = new GsonBuilder()
                .setPrettyPrinting()
                .registerTypeAdapter(LocationContent.class, new LocationContentAdapter())
                .registerTypeAdapter(Item.class, new ItemAdapter())
                .disableHtmlEscaping()
                .create();
        Island island = gson.fromJson(islandString, Island.class);
        island.reSetIslandToLocations();
        return island;
    }


}
