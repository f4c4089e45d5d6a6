/*
 * Builds a random island. generateIslandByType picks its size, name, monster level range and main
 * location type, then generateIslandMap fills a grid of locations centred on (0, 0). Before that
 * grid is walked, createMinimumLocationTypesMap reserves cells for cemetery, mountain, cave, safe
 * and unique places, a border safe cell used as the port, one of each tool location, and the
 * temple, and these reserved types override the rolled ones. Unreserved cells are beach on the
 * border and otherwise the main type, now and then swapped for a rarer type. The tool locations,
 * and on the first island the temple, go into a points-of-interest map that is stored on the
 * island with the finished map.
 */
package com.wellerex.randomadventureroguelike.game.generators;

import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.IslandMap;
import com.wellerex.randomadventureroguelike.game.enums.LocationType;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * IslandGenerator
 * <p>
 * IslandGenerator is a class that generate a new Island.
 * </p>
 */
public class IslandGenerator {

    // ------ Island Generator ------ //

    // Generates a new random island.
    public static Island generateIsland(Game game, boolean isFirst) {
        // Passing null as the type makes generateIslandByType roll a random main location type.
        return generateIslandByType(game, isFirst, null);
    }

    // Generate a new island from a type.
    public static Island generateIslandByType(Game game, boolean isFirst, LocationType type) {
        // Width and height are drawn independently and act as half-extents: generateIslandMap
        // spans x from -width + 1 to width - 1, and y the same way with height.
        int width = RandomUtils.getRandomIslandSize();
        int height = RandomUtils.getRandomIslandSize();
        int minMonsterLevel;
        int maxMonsterLevel;
        int avgMonsterLevel;
        String name = RandomUtils.getRandomIslandName();


        // The first island uses fixed monster levels from 1 to 20 with an average of 1, regardless
        // of the player.
        if (isFirst) {
            minMonsterLevel = 1;
            maxMonsterLevel = 20;
            avgMonsterLevel = 1;
        } else {
            // Later islands start two levels below the player, raised to at least 1; for example,
            // player level 2 gives 0, which becomes 1.
            int aux = game.getPlayer().getLevel() - 2;
            if (aux < 1) {
                aux = 1;
            }

            int levelDiff;
            // Difficulty 0 draws the spread above the base from getRandom(1, 3), and every other
            // difficulty value uses getRandom(1, 4).
            if (game.getDifficulty() == 0) {
                levelDiff = RandomUtils.getRandom(1, 3);
            } else if (game.getDifficulty() == 1) {
                levelDiff = RandomUtils.getRandom(1, 4);
            } else {
                levelDiff = RandomUtils.getRandom(1, 4);
            }

            // Extra danger raises both bounds. Example: level 10, extraDanger 2 and levelDiff 3
            // give aux 8, min 10, max 13, and an average of (13 + 10) / 2 = 11 by integer
            // division.
            int extraDanger = game.getPlayer().getExtraDanger();
            minMonsterLevel = aux + extraDanger;
            maxMonsterLevel = aux + levelDiff + extraDanger;
            avgMonsterLevel = (maxMonsterLevel + minMonsterLevel) / 2;
        }


        Island island = new Island(game, width, height, name, minMonsterLevel, maxMonsterLevel, avgMonsterLevel, isFirst);

        // A type given by the caller is kept as is; only a null type is rolled, and the first
        // island rolls from its own pool.
        if (type == null) {
            if (isFirst) {
                type = LocationType.randomFirstIslandBasicLocationType();
            } else {
                type = LocationType.randomBasicLocationType();
            }
        }
        // The main type must be set before the map is generated, because generateNewLocationType
        // reads it for every inner cell.
        island.setMainLocationType(type);
        island.setUpWeather();


        // generateIslandMap fills this map with the tool locations and, on the first island, the
        // temple; it is then stored on the island.
        Map<LocationType, Coordinates> pointsOfInterest = new HashMap<>();
        IslandMap islandMap = generateIslandMap(game, island, pointsOfInterest);
        island.setIslandMap(islandMap);
        island.setPointsOfInterestMap(pointsOfInterest);

        return island;
    }

    // Generate the Island Map
    private static IslandMap generateIslandMap(Game game, Island island, Map<LocationType, Coordinates> pointsOfInterest) {
        int width = island.getWidth();
        int height = island.getHeight();
        IslandMap islandMap = new IslandMap();
        List<Location> locationList = new ArrayList<>();

        // Reserved cells are chosen first so the loop below can replace each cell's random roll
        // with its reserved type.
        Map<Coordinates, LocationType> mapMinimumLocationsTypes = createMinimumLocationTypesMap(width, height, island, islandMap, pointsOfInterest);


        // This stays null on later islands. On the first island the temple sits on a random cell
        // other than the centre, so it is found by scanning the reserved map.
        Coordinates templeCoords = null;
        if (island.isFirstIsland()) {
            for (Coordinates coordinates : mapMinimumLocationsTypes.keySet()) {
                if (mapMinimumLocationsTypes.get(coordinates).equals(LocationType.TEMPLE)) {
                    templeCoords = coordinates;
                    pointsOfInterest.put(LocationType.TEMPLE, templeCoords);
                    break;
                }
            }
        }

        // The pre-increment runs before each test, so i goes from -width + 1 to width - 1; with
        // width 3 that is -2..2, five columns. Locations are appended with x as the outer loop and
        // y as the inner one.
        for (int i = -width; ++i < width;) {
            for (int j = -height; ++j < height;) {
                Coordinates coordinates = new Coordinates(i, j);
                // A type is rolled for every cell, even when a reserved type then replaces it.
                LocationType type = generateLocationType(coordinates, island);
                if (mapMinimumLocationsTypes.containsKey(coordinates)) {
                    type = mapMinimumLocationsTypes.get(coordinates);
                }
                // Each location receives the temple coordinates, which are null except on the
                // first island.
                Location location = LocationGenerator.generateLocation(game, island, coordinates, type, false, templeCoords);
                locationList.add(location);
                // These totals add to whatever the island already holds and are not reset here,
                // unlike the completed counters below.
                if (location.isVillager()) {
                    // Only villagers that carry a quest count toward the quest total.
                    if (location.getVillager().getQuest() != null) {
                        island.setTotalQuests(island.getTotalQuests() + 1);
                    }
                }
                if (location.isMerchant()) {
                    island.setTotalMerchants(island.getTotalMerchants() + 1);
                }

                if (location.isDruid()) {
                    island.setTotalDruids(island.getTotalDruids() + 1);
                }
                if (location.isMonster()) {
                    Monster monster = location.getMonster();
                    if (monster.isBoss()) {
                        island.setTotalBoss(island.getTotalBoss() + 1);
                    }
                }

            }
        }
        islandMap.setMap(locationList);

        island.setCompletedQuests(0);
        island.setCompletedMerchants(0);
        island.setCompletedDruids(0);
        island.setCompletedBoss(0);

        return islandMap;
    }

    // ----- Function to test the Monster Generator ----- //
    private static void testMonsterGeneration(Game game, Island island) {
        int loops = 500000;

        Map<String, Monster> map = new HashMap<>();

        for (int i = 0; i < loops; i++) {
            Monster m = MonsterGenerator.generate(game, 10, island.getDanger(),
                    LocationType.randomLocationType());
            if (!map.containsKey(m.getId())) {
                map.put(m.getId(), m);
            }
        }

        for (int i = 0; i < loops; i++) {
            Monster m = MonsterGenerator.generateBoss(game, 10,
                    LocationType.randomLocationType());
            if (!map.containsKey(m.getId())) {
                map.put(m.getId(), m);
            }
        }


        List<String> l = new ArrayList<>(map.keySet());
        Collections.sort(l);
    }

    // Generate a Map with coordinates and locationTypes that have a minimum require to spawn.
    private static Map<Coordinates, LocationType> createMinimumLocationTypesMap(int width, int height, Island island, IslandMap islandMap, Map<LocationType, Coordinates> pointsOfInterest) {
        HashMap<Coordinates, LocationType> map = new HashMap<>();

        // This one random cell is the starting point for every addLocation call below. addLocation
        // reassigns only its own copy, so once this cell is taken, each later call draws fresh
        // random cells.
        Coordinates coordinates = randomCoordinates(width, height);
        LocationType type = LocationType.CEMETERY;
        addLocation(width, height, map, coordinates, type);

        type = LocationType.MOUNTAIN;
        addLocation(width, height, map, coordinates, type);

        type = LocationType.CAVE;
        addLocation(width, height, map, coordinates, type);

        // Add 3 safeLocations to the island
        addLocation(width, height, map, coordinates, LocationType.getRandomSafeLocationType());
        addLocation(width, height, map, coordinates, LocationType.getRandomSafeLocationType());
        addLocation(width, height, map, coordinates, LocationType.getRandomSafeLocationType());

        // Sometimes add a second mountain.
        if (RandomUtils.getRandomBoolean()) {
            type = LocationType.MOUNTAIN;
            addLocation(width, height, map, coordinates, type);
        }

        // Two or three cells get a unique type that is not the temple; the temple is placed
        // separately below.
        addLocation(width, height, map, coordinates, LocationType.randomUniqueLocationTypeNotTemple());
        addLocation(width, height, map, coordinates, LocationType.randomUniqueLocationTypeNotTemple());
        if (RandomUtils.getRandomBoolean()) {
            addLocation(width, height, map, coordinates, LocationType.randomUniqueLocationTypeNotTemple());
        }

        // Make sure that there is at least one port.
        portCoordinates(width, height, island, islandMap, map, coordinates);

        // Add one of each tool location type.
        createToolLocationsCoordinates(width, height, island, map, pointsOfInterest);

        // Add the Temple in the center; on the first island the center is safe and the temple goes elsewhere
        coordinates = new Coordinates(0, 0);
        // The centre is set with map.put because addLocation never accepts (0, 0). Starting
        // addLocation from the centre then forces the temple onto a random free cell other than
        // the centre.
        if (island.isFirstIsland()) {
            type = LocationType.getRandomSafeLocationType();
            map.put(coordinates, type);
            type = LocationType.TEMPLE;
            addLocation(width, height, map, coordinates, type);
        } else {
            // On later islands the temple always takes the centre.
            map.put(coordinates, LocationType.TEMPLE);
        }

        return map;
    }

    // Create a Port in every Island
    private static Coordinates portCoordinates(int width, int height, Island island, IslandMap islandMap, HashMap<Coordinates, LocationType> map, Coordinates coordinates) {
        // Pick random coordinates until they lie on the island border
        while ((coordinates.getX() != island.getWidth() - 1 &&
                coordinates.getX() != -island.getWidth() + 1 &&
                coordinates.getY() != island.getHeight() - 1 &&
                coordinates.getY() != -island.getHeight() + 1) || map.containsKey(coordinates)) {
            // A random draw can hit any border cell; taken cells are skipped.
            coordinates = randomCoordinates(width, height);
        }
        // The loop above leaves coordinates on a border line, where x or y equals plus or minus
        // (size - 1), and not yet reserved; for example, with width 3 a cell with x = 2 or x = -2
        // qualifies.
        LocationType type = LocationType.getRandomSafeLocationType();
        // The port cell is a free border cell, so addLocation fills that same cell with a random
        // safe type.
        addLocation(width, height, map, coordinates, type);
        // The port coordinates are the cell holding the safe location.
        islandMap.setPortCoordinates(coordinates);
        return coordinates;
    }

    // Creates a Map of Coordinates that have a POI inside
    private static void createToolLocationsCoordinates(int width, int height, Island island, HashMap<Coordinates, LocationType> map, Map<LocationType, Coordinates> pointsOfInterest) {
        // The centre fails the border test whenever width and height are both above 1, so at least
        // one random draw happens.
        Coordinates coordinates = new Coordinates(0, 0);

        // Pick random coordinates until they lie on the island border
        while ((coordinates.getX() != width - 1 && coordinates.getX() != -width + 1 &&
                coordinates.getY() != height - 1 && coordinates.getY() != -height + 1) || map.containsKey(coordinates)) {
            coordinates = randomCoordinates(width, height);
        }

        LocationType type = LocationType.FISHERMANS_COTTAGE;
        // The fisherman's cottage is put directly on a free border cell.
        map.put(coordinates, type);
        // The fisherman's cottage is the only tool location required to sit on the border.
        pointsOfInterest.put(type, coordinates);


        type = LocationType.MINE;
        // Each later tool location starts from the fisherman's cell, which is already taken, so it
        // is drawn at random anywhere except the centre and recorded as a point of interest.
        addToolLocation(width, height, map, coordinates, type, pointsOfInterest);

        type = LocationType.FURRIERS_COTTAGE;
        addToolLocation(width, height, map, coordinates, type, pointsOfInterest);

        type = LocationType.SAWMILL;
        addToolLocation(width, height, map, coordinates, type, pointsOfInterest);

        type = LocationType.TREASURE_HUNTER_COTTAGE;
        addToolLocation(width, height, map, coordinates, type, pointsOfInterest);
    }

    // Add the required LocationType to the Map (Depending on the Minimum requirements)
    private static void addLocation(int width, int height, HashMap<Coordinates, LocationType> map, Coordinates coordinates, LocationType type) {
        // Redraws until the cell is free and not the centre, so an existing entry is never
        // overwritten and (0, 0) stays open for the temple step; the caller's coordinates variable
        // is left unchanged.
        while (map.containsKey(coordinates) || coordinates.equals(new Coordinates(0, 0))) {
            coordinates = randomCoordinates(width, height);
        }
        map.put(coordinates, type);
    }

    // Add a POI location to the Generator.
    private static void addToolLocation(int width, int height, HashMap<Coordinates, LocationType> map, Coordinates coordinates, LocationType type, Map<LocationType, Coordinates> pointsOfInterest) {
        // Uses the same placement rule as addLocation, and also records the chosen cell under its
        // type in pointsOfInterest, replacing any earlier entry for that type.
        while (map.containsKey(coordinates) || coordinates.equals(new Coordinates(0, 0))) {
            coordinates = randomCoordinates(width, height);
        }
        map.put(coordinates, type);
        pointsOfInterest.put(type, coordinates);
    }

    // Random coordinates anywhere on the map, from -width+1 to width-1 and -height+1 to height-1.
    private static Coordinates randomCoordinates(int width, int height) {
        // Math.random() returns a value in [0, 1), so the cast gives 0 to 2 * width - 2, and
        // subtracting width - 1 centres the range; with width 3, 0..4 becomes -2..2.
        return new Coordinates((int) (Math.random() * (2 * width - 1)) - width + 1,
                (int) (Math.random() * (2 * height - 1)) - height + 1);
    }

    // Generate Location Type
    private static LocationType generateLocationType(Coordinates coordinates, Island island) {
        LocationType locationType;

        // Only the first island's centre is forced to a random safe type; every other cell goes
        // through generateNewLocationType.
        if (island.isFirstIsland() && coordinates.getX() == 0 && coordinates.getY() == 0 && island.isFirstIsland()) {
            locationType = LocationType.getRandomSafeLocationType();
        } else {
            locationType = generateNewLocationType(coordinates, island);
        }

        return locationType;
    }

    // Generates a new Location Type
    public static LocationType generateNewLocationType(Coordinates coordinates, Island island) {
        LocationType type;

        // Any cell where x or y reaches its extreme is beach, so beach rings the island except
        // where a reserved cell replaces it.
        if (coordinates.getX() == island.getWidth() - 1 || coordinates.getX() == -island.getWidth() + 1 ||
                coordinates.getY() == island.getHeight() - 1 || coordinates.getY() == -island.getHeight() + 1) {
            type = LocationType.BEACH;
        } else {

            type = island.getMainLocationType();

            // Only a roll below 10 can replace the main type, and each fallback makes a fresh
            // draw: above 45 gives an uncommon type, otherwise above 50 a safe type, otherwise
            // above 55 a special type, otherwise the main type stays.
            int randomLocation = RandomUtils.getRandomHundred();

            if (randomLocation < 10) {
                // Rare roll: an uncommon, safe or special location may replace the main type
                if (RandomUtils.getRandomHundred() > 45) {
                    type = LocationType.randomUncommonLocationType();
                } else
                    if (RandomUtils.getRandomHundred() > 50) {
                        type = LocationType.getRandomSafeLocationType();
                    } else {
                        if (RandomUtils.getRandomHundred() > 55) {
                            type = LocationType.randomSpecialLocationType();
                        }
                    }
            }
        }

        return type;
    }

}
