/*
 * Static helpers over a player's quest list; most of them read that list and several change it in
 * place. Quests are tied to places by island id and coordinates, or by coordinates alone in some
 * methods. The helpers complete quests at the player's position, seed quest monsters and items
 * into locations, and drop or rename a given island's quests.
 */
package com.wellerex.randomadventureroguelike.game.quests;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.QuestType;
import com.wellerex.randomadventureroguelike.game.generators.MonsterGenerator;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Quest;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QuestManager {

    /**
     * Each quest that matches the player's island and coordinates adds one to the done count and
     * plays the gold sound. With two matches, one chained and one not, the count rises by two, the
     * chained quest's successor opens, and only the other quest opens its completion.
     */
    public static void checkQuests(GameActivity main, Player player) {
        Game game = player.getGame();
        // Removal happens after the loop, because changing the list inside a for-each could throw
        // ConcurrentModificationException.
        List<Quest> removeQuests = new ArrayList<>();

        for (Quest quest : player.getQuests()) {
            if (isCurrentLocationQuest(player, quest)) {
                player.setQuestsDone(player.getQuestsDone() + 1);
                removeQuests.add(quest);

                Sound.playGoldSound(game);

                if (quest.getNextQuest() != null) {
                    quest.getNextQuest().openQuest(main);
                }
            }
        }

        for (Quest quest : removeQuests) {
            // Quests already gone from the list are skipped, so the completion and the remove run
            // once per quest still held.
            if (player.getQuests().contains(quest)) {
                if (quest.getNextQuest() == null) {
                    quest.openCompleteQuest(main);
                }

                player.getQuests().remove(quest);
            }
        }
    }

    /**
     * This is true only when both the island id and the coordinates match the player's; equal
     * coordinates on another island do not count.
     */
    private static boolean isCurrentLocationQuest(Player player, Quest quest) {
        boolean isQuest;

        if (quest.getIslandId().equals(player.getIslandId())
                && quest.getCoordinates().equals(player.getCoordinates())) {
            isQuest = true;
        } else {
            isQuest = false;
        }

        return isQuest;
    }

    /**
     * Removes the quest and returns its next quest. Returning right after the remove stops the
     * for-each before it advances over the changed list; a null result also means the quest was
     * absent.
     */
    public static Quest removeAddQuest(Player player, Quest quest) {
        for (Quest questKey : player.getQuests()) {
            if (questKey.equals(quest)) {
                Quest nextQuest = quest.getNextQuest();
                player.getQuests().remove(quest);

                return nextQuest;
            }
        }

        return null;
    }

    /**
     * Returns null when the first quest at this island and coordinates has another type. For
     * example, with [KILL at (3,4), WISE_FIND at (3,4)] and a location at (3,4), the loop stops on
     * KILL and returns null.
     */
    public static Quest checkQuestsLocation(List<Quest> quests, Location location) {
        Quest currentQuest = null;

        for (Quest quest : quests) {
            if (location.getIsland() != null
                    && quest.getIslandId().equals(location.getIsland().getId())
                    && quest.getCoordinates().equals(location.getCoordinates())) {

                // Only the first quest at this location is considered
                if (isValidQuestType(quest)) {
                    currentQuest = quest;
                }
                break;
            }
        }

        return currentQuest;
    }

    private static boolean isValidQuestType(Quest quest) {
        return quest.getType().equals(QuestType.RESCUE_FIND) ||
                quest.getType().equals(QuestType.RESCUE_RETURN) ||
                quest.getType().equals(QuestType.ITEM_RETURN) ||
                quest.getType().equals(QuestType.WISE_FIND);
    }

    /**
     * Matches the first ITEM_RETURN quest by coordinates only. If the inventory holds that quest's
     * item, the completion opens and that one item is removed after the loops; the quest itself
     * stays listed.
     */
    public static void completeQuestItemLocation(Game game, Player player, Location location) {
        Item currentItem = null;

        for (Quest quest : player.getQuests()) {
            if (quest.getCoordinates().equals(location.getCoordinates())
                    && quest.getType().equals(QuestType.ITEM_RETURN)) {
                for (Item item : player.getInventory().getItemList()) {
                    if (item.equals(quest.getQuestItem())) {
                        currentItem = item;
                        quest.openCompleteQuest(game.getMain());
                        break;
                    }
                }

                break;
            }
        }

        if (currentItem != null) {
            player.removeItem(currentItem);
        }
    }

    /**
     * The island test uses the player's island id, while the coordinates come from the location.
     * ITEM_FIND items are added only if absent, so repeat visits do not duplicate them.
     */
    public static void checkPlayerQuestsLocation(Player player, Location location) {
        for (Quest quest : player.getQuests()) {
            if (quest.getIslandId().equals(player.getIslandId())
                    && quest.getCoordinates().equals(location.getCoordinates())) {

                if (quest.getType().equals(QuestType.KILL)) {
                    location.setMonster(MonsterGenerator.generateMonsterById(player.getGame(), location, quest.getMonsterId(), player.getIsland(), false));
                } else if (quest.getType().equals(QuestType.ITEM_FIND)) {
                    if (!location.getItems().contains(quest.getQuestItem())) {
                        location.addItem(quest.getQuestItem());
                    }
                }
            }
        }
    }

    /**
     * Matches on coordinates alone. Any existing monster is removed first, and when several KILL
     * quests share one place, the last one's monster remains.
     */
    public static void checkQuestsInLocation(Player player) {
        Location location = player.getLocation();
        List<Quest> quests = player.getQuests();

        for (Quest quest : quests) {
            if (location.getCoordinates().equals(quest.getCoordinates()) && quest.getType().equals(QuestType.KILL)) {
                if (location.isMonster()) {
                    location.removeMonster();
                }

                location.setMonster(MonsterGenerator.generateMonsterById(player.getGame(), location, quest.getMonsterId(), player.getIsland(), false));
            }
        }
    }

    /**
     * Opens the completion for each MAIN_1 quest held; the quests are not removed here.
     */
    public static void completeMainQuest(GameActivity main, Player player) {
        for (Quest quest : player.getQuests()) {
            if (quest.getType().equals(QuestType.MAIN_1)) {
                quest.openCompleteQuest(main);
            }
        }
    }

    /**
     * Only removable quests on the island are dropped; they are gathered first and removed after
     * the loop, as in checkQuests.
     */
    public static void removeForgottenIslandQuests(Player player, String islandId) {
        List<Quest> markRemoval = new ArrayList<>();

        for (Quest quest : player.getQuests()) {
            if (quest.getIslandId().equals(islandId) && quest.isRemovable()) {
                markRemoval.add(quest);
            }
        }

        for (Quest quest : markRemoval) {
            player.getQuests().remove(quest);
        }
    }

    /**
     * Quests are matched by island id, not by name, and each match gets the new name.
     */
    public static void updateIslandQuests(Player player, String islandId, String oldIslandName, String newIslandName) {
        for (Quest quest : player.getQuests()) {
            if (quest.getIslandId().equals(islandId)) {
                quest.setIslandName(newIslandName);
            }
        }
    }
}
