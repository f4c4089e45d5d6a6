/*
 * Resolves a player's skill use into game-state changes and on-screen feedback. castSkill
 * dispatches on the skill type to one handler per skill. Most handlers first compare the player's
 * mana against the skill cost, then deduct mana, mutate the player, location or island weather,
 * and refresh the info panel, minimap or text output through Game and the activity. Handlers that
 * call Skill.increaseProgress pass its boolean result to toastSkillLevelUp, which plays a sound
 * and shows the level change. All methods are static; state lives only in the Player, Skill, Game
 * and location objects passed in.
 */
package com.wellerex.randomadventureroguelike.game.actions;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.Direction;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.WeatherStat;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.generators.LocationGenerator;
import com.wellerex.randomadventureroguelike.game.io.Printer;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Skill;
import com.wellerex.randomadventureroguelike.game.sound.Sound;
import com.wellerex.randomadventureroguelike.game.utils.MapUtils;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class CastSkill {

    private static final String TAG = CastSkill.class.getCanonicalName();

    /**
     * Entry point for using a skill. It reads the Game from the player, so every handler works on
     * the game that owns this player.
     */
    public static void castSkill(Player player, Skill skill) {

        Game game = player.getGame();

        switch (skill.getType()) {

            case FIRECAMP:
                fireCamp(player, skill, game);
                break;

            case VISION:
                vision(player, skill, game);
                break;

            case CONSIDER:
                consider(player, skill, game);
                break;

            case INVISIBLE:
                invisible(player, skill, game);
                break;

            case WEATHER:
                weather(player, skill, game);
                break;

            case SENSE_DANGER:
                senseDanger(player, skill, game);
                break;

            // Crafting only opens the craft screen: no mana check, no mana cost and no skill
            // progress happen here.
            case CRAFT:
                player.getGame().getMain().showCraft();
                break;

            // Any other skill type is silently ignored, so adding a type requires a new case here.
            default:
                break;
        }

    }

    /**
     * Reveals unvisited neighbouring locations in the four cardinal directions, redraws the
     * minimap, then charges mana. Progress is earned per newly revealed location rather than per
     * cast.
     */
    public static void vision(Player player, Skill skill, Game game) {
        RARActivity main = game.getMain();
        int discoveredLocations;
        // Mana equal to the cost is enough; otherwise only a toast is shown and nothing changes.
        if (player.getMana() >= skill.getCost()) {
            int up = setVisionLocation(1, Direction.NORTH, game);
            int right = setVisionLocation(1, Direction.EAST, game);
            int down = setVisionLocation(1, Direction.SOUTH, game);
            int left = setVisionLocation(1, Direction.WEST, game);
            // For example, if north and west reveal new places but east and south were already
            // visited, this is 1+0+0+1 = 2.
            discoveredLocations = up + right + down + left;
            // The minimap is redrawn after the visited flags are set, so the new locations appear
            // immediately.
            game.printMiniMap(game.getMap(), player);
            player.increaseMana(-skill.getCost());
            game.updateMainInfo();
            main.addText("<font color=\"#FFFFFF\">"
                    + main.getString(R.string.text_used_vision)
                    + "</font>");
            // With zero discoveries the progress gain is 0, although mana has already been spent.
            boolean levelUp = skill.increaseProgress(discoveredLocations);
            if (levelUp)
                toastSkillLevelUp(game, skill);
        } else {
            main.makeToast("<font color=\"#FFFFFF\">"
                    + main.getString(R.string.text_not_enough_mana)
                    + "</font>");
        }
    }

    /**
     * Counts how many locations in one direction become visited. With the range of 1 used by
     * vision, the loop runs once and asks Game for coordinates with offset 0 only.
     */
    private static int setVisionLocation(int range, Direction direction, Game game) {
        int locationDiscovered = 0;
        for (int i = 0; i < range; i++) {
            Coordinates visionCoordinates = game.getCoordinatesByDirection(direction, i, game.getPlayer().getIsland());
            // Coordinates outside the island are skipped. The window is exclusive on the negative
            // side and inclusive on the positive side: with width 10, x must satisfy -10 < x <=
            // 10.
            if (visionCoordinates.getX() > game.getPlayer().getIsland().getWidth() || visionCoordinates.getX() <= -game.getPlayer().getIsland().getWidth() || visionCoordinates.getY() > game.getPlayer().getIsland().getHeight() || visionCoordinates.getY() <= -game.getPlayer().getIsland().getHeight())
                continue;
            Location visionLocation = game.getPlayer().getIsland().getIslandMap().get(visionCoordinates);
            // A location counts only if it is in the island map, also exists in the game map, and
            // was not visited yet. That last condition stops repeat casts from counting the same
            // place twice.
            if (visionLocation != null
                    && MapUtils.existsLocationWithCoordinates(
                    game.getMap(), visionLocation.getMapKey()
            ) && !visionLocation.isVisited()) {
                visionLocation.setVisited(true);
                locationDiscovered++;
            }
        }
        return locationDiscovered;
    }

    /**
     * Builds a fire camp at the player's location. The checks run in order: mana, no existing
     * camp, a wild location, and a stick in the inventory. Only the last success path spends mana
     * and the stick.
     */
    public static void fireCamp(Player player, Skill skill, Game game) {
        RARActivity main = game.getMain();
        if (player.getMana() >= skill.getCost()) {
            // A location that already has a camp is rejected before the wild-location check.
            if (player.getLocation().isFirecamp()) {
                game.getMain().makeToast("<font color=\"#FFFFFF\">"
                        + main.getString(R.string.text_theres_already_firecamp)
                        + "</font>");
            } else if (!player.getLocation().isWildLocation()) {
                game.getMain().makeToast("<font color=\"#FFFFFF\">"
                        + main.getString(R.string.text_firecamp_not_allowed_here)
                        + "...</font>");
            } else {
                if (player.hasItem(ItemType.STICK)) {
                    // The stick count is lowered by one and the item is dropped once the returned
                    // amount reaches zero. For example, owning 1 stick gives 0, so the entry is
                    // removed.
                    if (player.increaseItemAmountByType(ItemType.STICK, -1L) <= 0L) {
                        player.removeItemByType(ItemType.STICK);
                    }
                    // The skill level is handed to the generator, so the camp it builds can depend
                    // on the caster's level.
                    LocationGenerator.createFireCamp(player.getLocation(), skill.getLevel());
                    player.increaseMana(-skill.getCost());
                    game.getMain().addText("<font color=\"#FFFFFF\">"
                            + main.getString(R.string.text_you_created_a)
                            + " </font><font color=\"#ff0000\">" + main.getString(R.string.text_fire_camp) + "</font><font color=\"#FFFFFF\">"
                            + " " + main.getString(R.string.text_using_a) + "</font><font color=\"#98795F\">" + " "
                            + main.getString(R.string.text_item_stick) + "</font><font color=\"#FFFFFF\">" + "!</font>");
                    // The map and info panel are refreshed after the camp exists and mana is
                    // deducted, so both show the new state.
                    game.printMiniMap(game.getMap(), player);
                    game.updateMainInfo();
                    game.getMain().makeToast("<font color=\"#FFFFFF\">"
                            + main.getString(R.string.text_you_created_a)
                            + " </font><font color=\"#ff0000\">"
                            + main.getString(R.string.text_fire_camp)
                            + "</font><font color=\"#FFFFFF\">"
                            + " " + main.getString(R.string.text_using_a)
                            + "</font><font color=\"#98795F\">" + " "
                            + main.getString(R.string.text_item_stick)
                            + "</font><font color=\"#FFFFFF\">" + "!</font>");
                    // Each successful camp is worth exactly 1 progress point.
                    boolean levelUp = skill.increaseProgress(1);
                    if (levelUp)
                        toastSkillLevelUp(game, skill);
                } else {
                    game.getMain().makeToast("<font color=\"#FFFFFF\">"
                            + main.getString(R.string.text_you_need_a)
                            + " </font><font color=\"#98795F\">"
                            + main.getString(R.string.text_item_stick)
                            + "</font><font color=\"#FFFFFF\">"
                            + " " + main.getString(R.string.text_to_create_a) + "</font><font color=\"#ff0000\">"
                            + " " + main.getString(R.string.text_fire_camp)
                            + "</font><font color=\"#FFFFFF\">" + "...</font>");
                }
            }
        } else {
            main.makeToast("<font color=\"#FFFFFF\">"
                    + main.getString(R.string.text_not_enough_mana)
                    + "</font>");
        }
    }

    /**
     * Inspects a living monster at the player's location. It marks the monster considered,
     * reprints the location, and opens a dialog with its attack, defense and speed. No skill
     * progress is granted.
     */
    public static void consider(Player player, Skill skill, Game game) {
        GameActivity main = game.getMain();
        Location location = player.getLocation();
        if (player.getMana() >= skill.getCost()) {

            // Both a location without a monster and a location with a dead monster lead to the
            // same no-alive-monster toast, and neither spends mana.
            if (location.isMonsterInhabited()) {
                if (location.getMonster().isAlive()) {
                    player.increaseMana(-skill.getCost());
                    // Casting again on an already considered monster still costs mana but leaves
                    // the flag unchanged.
                    if (!location.getMonster().isConsidered())
                        location.getMonster().setConsidered(true);
                    game.updateMainInfo();
                    // The output is cleared and the location reprinted after the considered flag
                    // is set, so the reprint reflects it.
                    game.getMain().clearTVOutput();
                    Printer.printLocation(game.getMain(), location, player);
                    game.getMain().makeToast("<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_considered) + " </font>" + location.getMonster());
                    Monster monster = location.getMonster();
                    // The message embeds the monster's string form followed by colour-coded stats
                    // as HTML font tags, matching the markup used by the activity's text methods.
                    String message = monster
                            + "<font color=\"#FFFFFF\"> "
                            + main.getString(R.string.text_has) + " </font>"
                            + "<font color=\"#ff1a1a\">" + monster.getAttack()
                            + "</font><font color=\"#FFFFFF\"> "
                            + main.getString(R.string.text_attack)
                            + ", </font>"
                            + "<font color=\"#f523f5\">" + monster.getDefense()
                            + "</font><font color=\"#FFFFFF\"> "
                            + main.getString(R.string.text_defense_and) + " </font>"
                            + "<font color=\"#00e6e6\">" + monster.getSpeed()
                            + "</font><font color=\"#FFFFFF\"> "
                            + main.getString(R.string.text_speed) + "</font>";
                    String title = main.getString(R.string.text_considered) + " "
                            + monster;

                    openConsider(main, message, title);
                } else {
                    game.getMain().makeToast("<font color=\"#FFFFFF\">"
                            + main.getString(R.string.text_theres_no_alive_monster_around)
                            + "</font>");
                }
            } else {
                game.getMain().makeToast("<font color=\"#FFFFFF\">"
                        + main.getString(R.string.text_theres_no_alive_monster_around)
                        + "</font>");
            }
        } else {
            main.makeToast("<font color=\"#FFFFFF\">"
                    + main.getString(R.string.text_not_enough_mana)
                    + "</font>");
        }
    }

    /**
     * Delegates to the activity's navigator so the dialog is shown by the activity that owns the
     * UI.
     */
    private static void openConsider(GameActivity main, String message, String title) {
        main.getNavigator().openConsiderDialog(main, message, title);
    }

    /**
     * Makes the player invisible for a number of turns. Casting while already invisible is refused
     * without spending mana.
     */
    public static void invisible(Player player, Skill skill, Game game) {
        RARActivity main = game.getMain();
        if (player.getMana() >= skill.getCost()) {
            if (player.isInvisible()) {
                game.getMain().makeToast("<font color=\"#FFFFFF\">"
                        + main.getString(R.string.text_you_are_already_invisible)
                        + "</font>");
            } else {
                player.increaseMana(-skill.getCost());
                // The duration is the skill level times a value from RandomUtils.getRandomThree,
                // so higher levels scale the number of turns.
                player.setInvisibleTurns(skill.getLevel() * RandomUtils.getRandomThree());
                game.updateMainInfo();
                game.getMain().makeToast("<font color=\"#FFFFFF\">"
                        + main.getString(R.string.text_you_became_invisible)
                        + "</font>");
                game.getMain().clearTVOutput();
                Printer.printLocation(game.getMain(), player.getLocation(), player);
                // The invisibility notice is added after the location reprint, so it appears below
                // the location text.
                game.getMain().addText(main.getString(R.string.text_you_are_invisible));
                boolean levelUp = skill.increaseProgress(1);
                if (levelUp)
                    toastSkillLevelUp(game, skill);
            }
        } else {
            main.makeToast("<font color=\"#FFFFFF\">"
                    + main.getString(R.string.text_not_enough_mana)
                    + "</font>");
        }
    }

    /**
     * Spends mana and rerolls the island's weather, drawing from the stats allowed for the
     * player's location type.
     */
    public static void weather(Player player, Skill skill, Game game) {
        RARActivity main = game.getMain();
        if (player.getMana() >= skill.getCost()) {
            // Mana is deducted before the reroll, so the cost is paid however many rolls the loop
            // needs.
            player.increaseMana(-skill.getCost());
            // The current stat is captured before any reroll so the loop can compare against it.
            WeatherStat oldStat = player.getIsland().getWeather().getStat();
            // Keep rolling until the weather actually differs from the current one
            while (player.getIsland().getWeather().getStat().equals(oldStat)) {
                player.getIsland().getWeather().changeRandomWeatherStatByLocationType(player.getLocation().getType());
            }
            game.updateMainInfo();
            game.getMain().makeToast("<font color=\"#FFFFFF\">"
                    + main.getString(R.string.text_you_changed_the_weather)
                    + "</font>");
            game.getMain().clearTVOutput();
            Printer.printLocation(game.getMain(), player.getLocation(), player);
            boolean levelUp = skill.increaseProgress(1);
            if (levelUp)
                toastSkillLevelUp(game, skill);
            // After the weather change, the info panel is refreshed again and the option list is
            // rebuilt from scratch. This lets the available options follow the new weather.
            game.updateMainInfo();
            game.clearOptions();
            game.setOptions();

        } else {
            main.makeToast("<font color=\"#FFFFFF\">"
                    + main.getString(R.string.text_not_enough_mana)
                    + "</font>");
        }
    }

    /**
     * Toggles the sense-danger flag on the player. Unlike the other handlers, it checks no mana,
     * charges no cost and gives no skill progress.
     */
    public static void senseDanger(Player player, Skill skill, Game game) {
        RARActivity main = game.getMain();
        if (player.isSenseDangerActive()) {
            player.setSenseDangerActive(false);
            game.getMain().makeToast("<font color=\"#FFFFFF\">"
                    + main.getString(R.string.text_deactivated)
                    + " </font>" + "<font color=\"#ff0000\">"
                    + main.getString(R.string.text_sense_danger)
                    + "</font><font color=\"#FFFFFF\">" + "!</font>");
            // In both branches the map view text is emptied before the minimap is reprinted, so
            // the redraw replaces rather than appends.
            game.getMain().getMapView().setText("");
            game.getMain().printMiniMap(player);
        } else {
            player.setSenseDangerActive(true);
            game.getMain().makeToast("<font color=\"#FFFFFF\">"
                    + main.getString(R.string.text_activated)
                    + " </font>" + "<font color=\"#ff0000\">"
                    + main.getString(R.string.text_sense_danger)
                    + "</font><font color=\"#FFFFFF\">" + "!</font>");
            game.getMain().getMapView().setText("");
            game.getMain().printMiniMap(player);
        }
    }

    /**
     * Plays the level-up sound and toasts the change from the previous level to the current one.
     */
    private static void toastSkillLevelUp(Game game, Skill skill) {
        Sound.playLevelUpSound(game);
        // This assumes increaseProgress has already raised the level by exactly one. For example,
        // a skill now at level 3 is shown as "(2 > 3)".
        int oldLevel = skill.getLevel() - 1;
        game.getMain().makeToast("<font color=\"#00f0f0\">"
                + skill.getName() + "</font><font color=\"#FFFFFF\">"
                + " " + game.getMain().getString(R.string.text_level_up)
                + " (" + "</font><font color=\"#00f0f0\">" + oldLevel
                + "</font><font color=\"#FFFFFF\">" + " > "
                + "</font><font color=\"#00f0f0\">" + skill.getLevel()
                + "</font><font color=\"#FFFFFF\">" + ")</font>");
    }
}
