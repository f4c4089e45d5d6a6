/*
 * Builds quests for villagers and the fixed opening main quest. generate picks a target point near
 * the villager's location inside the island's bounds, then hands it to generateQuest.
 * generateQuest sets a reward from the island's danger and branches on a random QuestType.
 * Two-step types return a find quest whose next quest is a return leg placed at the villager's own
 * coordinates. generateMainStartingQuest needs no island layout: it builds one non-removable quest
 * from string resources.
 */
package com.wellerex.randomadventureroguelike.game.generators;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.enums.QuestType;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.items.impl.QuestItem;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Quest;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class QuestGenerator {

    /**
     * The location passed in is where the quest giver stands. The same location also becomes the
     * return point for two-step quests in generateQuest.
     */
    public static Quest generate(Game game, Location location, Island island) {

        int questX = 0, questY = 0;
        // The loop always runs at least once because the coordinates start at (0, 0). It rerolls
        // while the point is the origin or falls outside the open range (-width, width) ×
        // (-height, height). For example, a location at (3, -2) with X draws 7 and 2 gives questX
        // = 8, which is rejected when the width is 8.
        while ((questX == 0 && questY == 0) || questX >= island.getWidth() || questX <= -island.getWidth()
                || questY >= island.getHeight() || questY <= -island.getHeight()) {
            questX = location.getCoordinates().getX() + RandomUtils.getRandomTen() - RandomUtils.getRandomTen();
            questY = location.getCoordinates().getY() + RandomUtils.getRandomTen() - RandomUtils.getRandomTen();
        }

        return generateQuest(game, island, new Coordinates(questX, questY), location);
    }

    /**
     * Any type other than KILL, RESCUE_FIND and ITEM_FIND falls to the default branch, so the
     * caller receives null.
     */
    public static Quest generateQuest(Game game, Island island, Coordinates coords, Location location) {

        // Islands with danger below 10 get a small extra from getRandom(1, 2), which raises their
        // difficulty before the reward is computed.
        int difficulty = island.getDanger();
        if (difficulty < 10) difficulty += RandomUtils.getRandom(1, 2);
        int gold = difficulty * 70;
        // The reward lands between half of the base and just under the full base. For example,
        // danger 12 gets no bonus, so the base is 840 and the result falls in 420 to 839.
        gold = (int) (gold * 0.5f + Math.random() * 0.5 * gold);

        QuestType type = QuestType.getRandomQuestType();

        switch (type) {
            case KILL:

                // Get a random monsterId
                final String monsterId = MonsterGenerator.getRandomMonsterId(game);
                String killQuestDescription = QuestDescriptionGenerator.generateKillQuestDescription(game, island.getName(), monsterId, coords);
                Quest killQuest = new Quest(game.getMain(), coords, island, killQuestDescription, gold, type);
                killQuest.setMonsterId(monsterId);
                return killQuest;

            case RESCUE_FIND:

                // One personId feeds both descriptions, so the find leg and the return leg name
                // the same person.
                String personId = RandomUtils.getRandomToRescueString(game.getMain());
                String rescueFindDescription = QuestDescriptionGenerator.generateRescueFindQuestDescription(game.getMain(), coords, island.getName(), personId);
                Quest rescueFindQuest = new Quest(game.getMain(), coords, island, rescueFindDescription, gold, QuestType.RESCUE_FIND);
                String rescueReturnDescription = QuestDescriptionGenerator.generateRescueReturnQuestDescription(game.getMain(), location.getCoordinates(), island.getName(), personId);
                // The return leg sits at the giver's location, not at coords, and pays the same
                // gold as the find leg.
                Quest rescueReturnQuest = new Quest(game.getMain(), location.getCoordinates(), island, rescueReturnDescription, gold, QuestType.RESCUE_RETURN);
                rescueFindQuest.setNextQuest(rescueReturnQuest);
                return rescueFindQuest;

            case ITEM_FIND:

                // One QuestItem object is passed to both legs, so the item found is the one the
                // return leg expects.
                QuestItem item = ItemGenerator.generateQuestItem(game.getMain());
                String findItemDescription = QuestDescriptionGenerator.generateItemFindQuestDescription(game.getMain(), coords, island.getName(), item);
                Quest findItemQuest = new Quest(game.getMain(), coords, island, findItemDescription, gold, item, QuestType.ITEM_FIND);
                String returnItemDescription = QuestDescriptionGenerator.generateItemReturnQuestDescription(game.getMain(), location.getCoordinates(), island.getName(), item);
                Quest returnItemQuest = new Quest(game.getMain(), location.getCoordinates(), island, returnItemDescription, gold, item, QuestType.ITEM_RETURN);
                findItemQuest.setNextQuest(returnItemQuest);
                return findItemQuest;

            default:
                return null;
        }
    }

    /**
     * The coordinates (1000, 1000) and the reward of 1500 are fixed rather than derived from the
     * island.
     */
    public static Quest generateMainStartingQuest(final GameActivity activity, Island island) {

        // Each of the four description pages is the resource text wrapped in the same font colour
        // tag, so it can be shown as HTML.
        String[] descriptionList = new String[4];
        descriptionList[0] = "<font color=\"#FFFFFF\">" +
                activity.getString(R.string.text_quest_main_1_1) +
                "</font>";
        descriptionList[1] = "<font color=\"#FFFFFF\">" +
                activity.getString(R.string.text_quest_main_1_2) +
                "</font>";
        descriptionList[2] = "<font color=\"#FFFFFF\">" +
                activity.getString(R.string.text_quest_main_1_3) +
                "</font>";
        descriptionList[3] = "<font color=\"#FFFFFF\">" +
                activity.getString(R.string.text_quest_main_1_4) +
                "</font>";
        String summary = "<font color=\"#FFFFFF\">" +
                activity.getString(R.string.text_quest_main_1_summary) +
                "</font>";
        Quest q = new Quest(activity, new Coordinates(1000, 1000), island, summary, 1500, QuestType.MAIN_1);
        // The four pages go in through setDescriptionList. The wrapped summary passed to the
        // constructor fills the single-description slot.
        q.setDescriptionList(descriptionList);
        // This quest is marked non-removable.
        q.setRemovable(false);

        return q;
    }
}
