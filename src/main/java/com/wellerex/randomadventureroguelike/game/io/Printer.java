/*
 * Builds the HTML-styled text the game screen shows: status fragments, level-up and rest messages,
 * location descriptions and a text map of the island. Every string is built from font color spans
 * and localized resources, then either returned or handed to the activity through addText or
 * makeToast. The map is drawn cell by cell. For each cell, prepareLine resets a shared
 * MapContentEntity to a dark '#', lets checkGeneral, checkQuests and checkSea overwrite its symbol
 * and color in that order, then wraps it in brackets whose color reflects visit and monster state.
 */
package com.wellerex.randomadventureroguelike.game.io;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.IslandMap;
import com.wellerex.randomadventureroguelike.game.entities.Pet;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.LocationType;
import com.wellerex.randomadventureroguelike.game.enums.WeatherStat;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Quest;
import com.wellerex.randomadventureroguelike.game.utils.ColorUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class Printer {

    private static final String TAG = Printer.class.getCanonicalName();

    public static void printRest(Game game, Player player) {
        // The name stays outside the white span. The message text comes from the player's own game
        // activity, while addText goes to the given game's activity.
        game.getMain().addText(player.getName() + " <font color=\"#FFFFFF\">" + player.getGame().getMain().getString(R.string.text_rested_inn) + "</font>");
    }

    public static void printLevelUp(Game game, Player player) {
        game.getMain().addText("<font color=\"#FFFFFF\">" + player.getGame().getMain().getString(R.string.text_you_level_up_to_level) + " </font><font color=\"#f0f000\">"
                + player.getLevel() + "</font><font color=\"#FFFFFF\">!</font>");
    }

    public static void printLevelUp(Game game, Pet pet) {
        game.getMain().addText(pet.getName() + "<font color=\"#FFFFFF\"> " + game.getMain().getString(R.string.text_levels_up_to_level) + " </font><font color=\"#f0f000\">"
                + pet.getLevel() + "</font><font color=\"#FFFFFF\">!</font>");
    }

    /**
     * Shown as a toast rather than added to the log. The max-energy clause appears only when
     * justUnlockedEnergy is set, while the attack clause is always appended, with attackIncreased
     * in red.
     */
    public static void promptPetLevelUp(Game game, Pet pet, boolean justUnlockedEnergy, int newSkillUnlocked, int attackIncreased) {
        String msg = "<font color=\"#00f0f0\">" + pet.getName() + "</font><font color=\"#FFFFFF\"> " + game.getMain().getString(R.string.text_levels_up_to_level) + " </font><font color=\"#00f0f0\">"
                + pet.getLevel() + "</font><font color=\"#FFFFFF\">!</font>";
        if (justUnlockedEnergy) {
            msg = msg + " <font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_pet_max_energy_increased_to) + "</font> <font color=\"#00f0f0\">" + pet.getMaxEnergy() + "</font><font color=\"#FFFFFF\">!</font>";
        }
        msg = msg + " <font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_pet_attack_increased) + " </font><font color=\"#ff1a1a\">" + attackIncreased + "</font><font color=\"#FFFFFF\">!</font>";
        game.getMain().makeToast(msg);
    }

    public static String getBasicStatusLevel(Player player) {
        return "<font color=\"#FFFFFF\">" + player.getGame().getMain().getString(R.string.text_level) + ": </font><font color=\"#00f0f0\">" + player.getLevel() + "</font>";
    }

    public static String getBasicStatusGold(Player player) {
        // A plain number with no markup, unlike the other status pieces.
        return "" + player.getGold();
    }

    public static String getBasicStatusMana(Player player) {
        // The mana value is shown as a percentage, with a white percent sign after the blue
        // number.
        return "<font color=\"#6495ED\">Mana</font><font color=\"#FFFFFF\">: </font><font color=\"#6495ED\">" + player.getMana() + "</font><font color=\"#FFFFFF\">%</font>";
    }

    public static String getBasicStatusHunger(Player player) {
        String hungerText = player.getGame().getMain().getString(R.string.text_full);
        // Labels by range: 1 to 49 is not hungry, exactly 100 is starving, 51 to 99 is hungry, and
        // any other value, such as 0 or 50, keeps the full label.
        if (player.getHunger() < 50 && player.getHunger() > 0)
            hungerText = player.getGame().getMain().getString(R.string.text_not_hungry);
        else if (player.getHunger() == 100)
            hungerText = player.getGame().getMain().getString(R.string.text_starving);
        else if (player.getHunger() > 50)
            hungerText = player.getGame().getMain().getString(R.string.text_hungry);

        // ColorUtils supplies an opening font tag that the concatenation closes right after the
        // number.
        return "<font color=\"#FFFFFF\">(</font>" + ColorUtils.getPlayerHungerColor(player) + player.getHunger() + "</font><font color=\"#FFFFFF\">%) " + hungerText + "</font>";
    }

    public static String getBasicStatusHealth(int health) {
        // Same pattern as hunger: the color tag from ColorUtils is opened before the health value
        // and closed after the percent sign.
        return ColorUtils.getPlayerHealthColor(health) + health + " %</font>";
    }

    public static List<String> getPrintMap(Player player) {
        // The full map uses a radius of 10 cells plus the two-cell margin added for non-compact
        // maps.
        return getPrintMapSize(player, 10, false);
    }

    public static String getPrintMapAsString(Player player) {
        player.getMap().getMap();

        return StringUtils.join(getPrintMap(player), "");
    }

    //TODO  this method seems so unoptimized. Almost every map position of the island has to be checked for loop iterations
    // (multiplied by the size of the quests list)
    public static List<String> getPrintMapSize(Player player, int size, boolean compact) {
        List<String> res = new ArrayList<>();

        List<String> islandWidth = new ArrayList<>();
        List<String> islandHeight = new ArrayList<>();

        List<Quest> quests = player.getQuests();

        Location current = player.getLocation();

        IslandMap map = player.getIsland().getIslandMap();
        for (Coordinates coords : map.getCoordinates()) {
            int x = coords.getX();
            int y = coords.getY();

            if (!islandWidth.contains(x)) {
                islandWidth.add(String.valueOf(x));
            }

            if (!islandHeight.contains(y)) {
                islandHeight.add(String.valueOf(y));
            }
        }

        Integer xStart = 0;
        Integer xEnd = 0;
        Integer yStart = 0;
        Integer yEnd = 0;

        // The window is centered on the player's location. Compact keeps a radius of size,
        // otherwise two extra cells are added each way. Example: size 10 at (3, -1), non-compact,
        // gives x from -9 to 15 and y from -13 to 11, a 25 by 25 grid.
        if (compact) {
            xStart = current.getCoordinates().getX() - size;
            xEnd = current.getCoordinates().getX() + size;
            yStart = current.getCoordinates().getY() - size;
            yEnd = current.getCoordinates().getY() + size;
        } else {
            xStart = current.getCoordinates().getX() - size - 2;
            xEnd = current.getCoordinates().getX() + size + 2;
            yStart = current.getCoordinates().getY() - size - 2;
            yEnd = current.getCoordinates().getY() + size + 2;
        }

        String currentLine = "";

        // One entity is reused for every cell, which is safe only because prepareLine resets its
        // symbol and color first.
        MapContentEntity mapContentEntity = new MapContentEntity();
        populateMap(player, res, quests, current, xStart, yStart, xEnd, yEnd, currentLine, map, mapContentEntity);

        return res;
    }

    private static void populateMap(Player player, List<String> res, List<Quest> quests, Location current, Integer xStart, Integer yStart, Integer xEnd, Integer yEnd, String currentLine, IslandMap map, MapContentEntity content) {
        // Rows run from the highest y down, so north is printed first, and x runs left to right
        // within a row.
        for (int y = yEnd; y >= yStart; y--) {
            for (int x = xStart; x <= xEnd; x++) {
                currentLine = prepareLine(player, quests, current, currentLine, map, content, y, x);
            }
            // Every row but the last gets a line break, so joining the list gives a multi-line
            // block with no trailing break.
            if (y > yStart) {
                res.add(currentLine + "<br/>");
            } else {
                res.add(currentLine);
            }

            // Cleared so that each list entry holds exactly one row.
            currentLine = "";
        }
    }

    private static String prepareLine(Player player, List<Quest> quests, Location current, String currentLine, IslandMap map, MapContentEntity content, int y, int x) {
        // Set default colors and symbol
        content.setCharacter("#");
        // Bracket color for cells that are off the map or not yet visited.
        String mapColor = "<font color=\"#333333\">";
        content.setColor(mapColor);

        Coordinates coords = new Coordinates(x, y);

        // The order matters because later checks overwrite earlier ones. A quest marker replaces
        // the general symbol, and sea replaces both outside the island bounds.
        checkGeneral(player, current, map, content, coords);

        checkQuests(player, quests, content, coords);

        checkSea(player, content, y, x);

        Location location = map.get(new Coordinates(x, y));
        // Bracket color: visited cells are light grey, darkened to deep red while a monster lives
        // there. The player's own cell is brighter, or red if its monster is alive.
        if (location != null && location.isVisited()) {
            mapColor = "<font color=\"#999999\">";

            if (location.isMonsterAlive()) {
                mapColor = "<font color=\"#660000\">";
            }

            // Compared by reference, so this matches only when the map returns the same Location
            // instance the player holds.
            if (current == location) {
                if (location.isMonsterAlive()) {
                    mapColor = "<font color=\"#ff0000\">";
                } else {
                    mapColor = "<font color=\"#CCCCCC\">";
                }
            }
        }

        // Each cell becomes three spans: '[' and ']' in the bracket color around the symbol in its
        // own color.
        currentLine = currentLine + mapColor + "[</font>";

        currentLine = currentLine + content.getColor() + content.getCharacter() + "</font>";

        currentLine = currentLine + mapColor + "]</font>";

        return currentLine;
    }

    /**
     * Sets the symbol and color only for coordinates that exist on the map. Absent cells keep the
     * defaults set by prepareLine.
     */
    private static void checkGeneral(Player player, Location current, IslandMap map, MapContentEntity content, Coordinates coords) {
        Location location = map.get(coords);
        if (location != null) {
            if (!content.getCharacter().equals("!")) {
                // The player's cell shows '@' whatever else is there.
                if (coords.equals(current.getCoordinates())) {
                    content.setColor("<font color=\"#00f0f0\">");
                    content.setCharacter("@");
                } else if (!location.isVisited()) {
                    // Unvisited cells reveal only X spots and, under sense danger, living
                    // monsters. Everything else stays a dark '#'.
                    if (location.isXSpot()) {
                        content.setCharacter("X");
                        content.setColor("<font color=\"#CC6600\">");
                    } else {
                        // An unvisited monster is revealed only while sense danger is active and
                        // the monster is both present and alive.
                        if (player.isSenseDangerActive() && location.isMonsterInhabited() && location.isMonsterAlive()) {
                            content.setColor("<font color=\"#ff0000\">");
                            content.setCharacter("M");
                        } else {
                            content.setCharacter("#");
                            content.setColor("<font color=\"#333333\">");
                        }
                    }
                } else {
                    // Visited cells follow a fixed precedence: X spot, portal, safe location,
                    // sensed monster, merchant, druid, then the location type's own symbol and
                    // color.
                    if (location.isXSpot()) {
                        content.setCharacter("X");
                        content.setColor("<font color=\"#CC6600\">");
                    } else {
                        if (location.isPortal()) {
                            content.setCharacter("O");
                            content.setColor("<font color=\"#f000f0\">");
                        } else if (location.isSafeLocation()) {
                            content.setColor("<font color=\"#FFD700\">");
                            content.setCharacter("$");
                        } else {
                            if (player.isSenseDangerActive() && location.isMonsterInhabited() && location.isMonsterAlive()) {
                                content.setColor("<font color=\"#ff0000\">");
                                content.setCharacter("M");
                            } else {
                                if (location.isMerchant()) {
                                    // Merchants also use 'M' and are told apart from sensed
                                    // monsters by gold rather than red.
                                    content.setColor("<font color=\"#FFD700\">");
                                    content.setCharacter("M");
                                } else if (location.isDruid()) {
                                    content.setColor("<font color=\"#0EFF09\">");
                                    content.setCharacter("D");
                                } else {
                                    // The color and symbol come from the LocationType value
                                    // itself.
                                    content.setColor(location.getType().getColor());
                                    content.setCharacter(location.getType().getSymbol());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private static void checkSea(Player player, MapContentEntity content, int y, int x) {
        // A cell is land only when y lies strictly between minus and plus the island height, and x
        // lies likewise within the width. Example: with width 5, x from -4 to 4 is inside, while x
        // = 5 or -5 becomes sea.
        if (!(y < player.getIsland().getHeight() && y > -player.getIsland().getHeight())
                || !(x < player.getIsland().getWidth() && x > -player.getIsland().getWidth())) {
            // Outside the island bounds: draw sea
            content.setCharacter("~");
            String extraColor = "<font color=\"#6495ED\">";
            content.setColor(extraColor);
        }
    }

    private static void checkQuests(Player player, List<Quest> quests, MapContentEntity content, Coordinates coords) {
        for (Quest quest : quests) {
            // Quests on other islands are ignored even when their coordinates match.
            if (!quest.getIslandId().equals(player.getIslandId())) {
                continue;
            }
            if (quest.getCoordinates().equals(coords)) {
                content.setColor("<font color=\"#f0f000\">");
                content.setCharacter("!");
                // The first matching quest wins, since one marker is enough for a cell.
                break;
            }
        }
    }

    /**
     * Prints a location
     */
    public static void printLocation(final GameActivity activity, final Location location, final Player player) {
        // Print the weather, or darkness if it's a cave
        if (!location.getType().equals(LocationType.CAVE)) {
            // Outside caves, the island's current weather text opens the description.
            activity.addText(player.getIsland().getWeather().getText(activity) + "<br/>");
        } else {
            activity.addText(activity.getString(R.string.text_this_place_is_dark) + "<br/>");
        }

        // Because && binds tighter than ||, this reads as follows. The player can see when it is
        // neither foggy nor a cave, or when it is foggy or a cave and a torch is lit. Example: a
        // cave in clear weather without a torch prints only the can't-see line.
        if ((!player.getIsland().getWeather().getStat().equals(WeatherStat.FOGGY)
                && !location.getType().equals(LocationType.CAVE))
                ||
                (player.getIsland().getWeather().getStat().equals(WeatherStat.FOGGY)
                        || location.getType().equals(LocationType.CAVE))
                        && player.isTorchActive()) {
            // Only when visibility allows are buildings, contents, items, the stash and the pet
            // listed.
            printLocationThings(activity, location);
        } else {
            // Can't see
            activity.addText("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_cant_see_anything) + "</font>");
        }
    }

    private static void printLocationThings(GameActivity activity, final Location location) {
        // The player is taken from the activity's game, not from the caller, and is used only for
        // the pet line.
        final Player player = activity.getGame().getPlayer();

        // Print inn message
        if (location.isInn()) {
            activity.addText("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_theres_an) + " </font><font color=\"#2A93FF\">" + activity.getString(R.string.text_inn) + " </font><font color=\"#FFFFFF\">" + activity.getString(R.string.text_here) + "</font><font color=\"#FFFFFF\">" + "." + "</font>");
        }

        // Print bar message
        if (location.isBar()) {
            activity.addText("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_theres_a) + " </font><font color=\"#51C532\">" + activity.getString(R.string.text_bar) + " </font><font color=\"#FFFFFF\">" + activity.getString(R.string.text_here) + "</font><font color=\"#FFFFFF\">" + "." + "</font>");
        }

        // Print craftshop message
        if (location.isCraftshop()) {
            activity.addText("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_theres_a) + " </font><font color=\"#17b282\">" + activity.getString(R.string.text_craftshop) + "</font><font color=\"#FFFFFF\"> " + activity.getString(R.string.text_here) + "</font><font color=\"#FFFFFF\">" + "." + "</font>");
        }

        // Print location contents
        for (LocationContent content : location.getLocationContents()) {
            // Null entries in the contents list are skipped. Each remaining content prints itself
            // to the activity.
            if (content != null) {
                content.print(activity);
            }
        }

        // Print items
        if (!location.getItems().isEmpty()) {
            for (Item item : location.getItems()) {
                // Each item gets its own line, with the article chosen from its normal name and
                // the styled name taken from toString.
                activity.addText("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_theres) + com.wellerex.randomadventureroguelike.game.utils.StringUtils.getAOrAn(item.getNormalName()) + "</font>" + item.toString(activity) + "<font color=\"#FFFFFF\"> " + activity.getString(R.string.text_here) + "</font><font color=\"#FFFFFF\">" + "." + "</font>");
            }
        }

        // Print transient items
        if (!location.getTransientItems().isEmpty()) {
            for (Item item : location.getTransientItems()) {
                // Transient items are listed after the permanent ones, using the same wording.
                activity.addText("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_theres) + com.wellerex.randomadventureroguelike.game.utils.StringUtils.getAOrAn(item.getNormalName()) + "</font>" + item.toString(activity) + "<font color=\"#FFFFFF\"> " + activity.getString(R.string.text_here) + "</font><font color=\"#FFFFFF\">" + "." + "</font>");
            }
        }

        // Print stash
        if (location.isStash()) {
            activity.addText("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_your_capitalized) + " </font><font color=\"#CC6600\">" + activity.getString(R.string.text_stash) + "</font><font color=\"#FFFFFF\"> " + activity.getString(R.string.text_is_here) + "</font><font color=\"#FFFFFF\">" + "." + "</font>");
        }
        // End print stash

        if (player.getActivePet() != null) {
            // The active pet line shows the pet's name and, in brackets, its level.
            activity.addText("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_your_capitalized) + " </font><font color=\"#00f0f0\">" + player.getActivePet().getName() + "</font><font color=\"#FFFFFF\"> [</font><font color=\"#00ff00\">" + player.getActivePet().getLevel() + "</font><font color=\"#FFFFFF\">]</font><font color=\"#FFFFFF\"> " + activity.getString(R.string.text_is_here) + "</font><font color=\"#FFFFFF\">" + "." + "</font>");
        }
    }

    /**
     * Builds one line of completed-over-total counters for bosses, quests, merchants and druids,
     * each in its own color.
     */
    public static String getQuestsAndAllAsString(RARActivity activity, Island island) {
        int totalQuests = island.getTotalQuests();
        int totalMerchants = island.getTotalMerchants();
        int totalDruids = island.getTotalDruids();
        int totalBoss = island.getTotalBoss();

        int completedBoss = island.getCompletedBoss();
        int completedQuests = island.getCompletedQuests();
        int completedMerchants = island.getCompletedMerchants();
        int completedDruids = island.getCompletedDruids();

        String bossString = "<font color=\"#ff0000\">" + activity.getString(R.string.text_initial_boss) + "</font><font color=\"#FFFFFF\">: </font><font color=\"#ff0000\">" + completedBoss + "</font><font color=\"#FFFFFF\">/</font><font color=\"#ff0000\">" + totalBoss + "</font>";
        String questString = "<font color=\"#9F47BD\">" + activity.getString(R.string.text_initial_quest) + "</font><font color=\"#FFFFFF\">: </font><font color=\"#9F47BD\">" + completedQuests + "</font><font color=\"#FFFFFF\">/</font><font color=\"#9F47BD\">" + totalQuests + "</font>";
        String merchantString = "<font color=\"#FFD700\">" + activity.getString(R.string.text_initial_merchant) + "</font><font color=\"#FFFFFF\">: </font><font color=\"#FFD700\">" + completedMerchants + "</font><font color=\"#FFFFFF\">/</font><font color=\"#FFD700\">" + totalMerchants + "</font>";
        String druidString = "<font color=\"#0EFF09\">" + activity.getString(R.string.text_initial_druid) + "</font><font color=\"#FFFFFF\">: </font><font color=\"#0EFF09\">" + completedDruids + "</font><font color=\"#FFFFFF\">/</font><font color=\"#0EFF09\">" + totalDruids + "</font>";

        // Three non-breaking spaces separate the counters, so HTML rendering does not collapse the
        // gaps.
        return bossString + "&nbsp;&nbsp;&nbsp;" + questString + "&nbsp;&nbsp;&nbsp;" + merchantString + "&nbsp;&nbsp;&nbsp;" + druidString;
    }
}
