/*
 * Models a quest that the player can be offered, accept and complete, and builds the HTML text
 * shown at each stage. A constructor fixes the island, coordinates, reward and type, bakes the
 * reward into the offer text and picks the completion text by type. The usual order is openQuest
 * to show the offer, acceptQuest to add the quest to the player's list, then openCompleteQuest and
 * acceptCompleteQuest once the goal is met. For KILL quests, checkQuestMonster triggers that
 * completion step. Quests chain through nextQuest, and completing a link that has a follower opens
 * the next offer instead of paying gold.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.enums.QuestType;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.io.Printer;
import com.wellerex.randomadventureroguelike.game.items.impl.QuestItem;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

import java.io.Serializable;
import java.util.Arrays;

public class Quest extends LocationContent implements Serializable {

    private String description;
    /**
     * Completion text chosen by type in setupCompleteDescription. It stays null for a type that
     * has no case there.
     */
    private String completeDescription;
    /**
     * Set by the array constructor and setDescriptionList. That constructor leaves description
     * null.
     */
    private String[] descriptionList;
    private int goldGiven;
    /**
     * Target monster id for a KILL quest, compared with Monster.getId in checkQuestMonster. Only
     * setMonsterId sets it.
     */
    private String monsterId;
    /**
     * Where the quest completes: a KILL quest only counts when the player stands on these
     * coordinates at the kill.
     */
    private Coordinates coordinates;
    private QuestType type;
    private QuestItem questItem;
    /**
     * Follow-up quest. When it is non-null, completing this quest opens it instead of paying the
     * reward.
     */
    private Quest nextQuest;
    private String islandId;
    /**
     * Added to the text on each getDescription call rather than stored in description, so
     * setIslandName takes effect at once.
     */
    private String islandName;
    /**
     * Only stored here, but it takes part in equals and hashCode.
     */
    private boolean removable = true;

    public Quest(RARActivity activity, Coordinates coordinates, Island island, String description, int goldGiven, QuestType type) {
        setContentType(LocationContentType.QUEST);
        this.islandId = island.getId();
        this.islandName = island.getName();
        this.coordinates = coordinates;
        this.goldGiven = goldGiven;
        // The reward suffix is built once from goldGiven. For example, goldGiven 50 gives the
        // text, two line breaks and "[<reward label>: 50 <gold label>]" with the amount in yellow.
        // setDescription later replaces the whole string, suffix included.
        this.description = description +
                "<br/><br/><font color=\"#FFFFFF\">[" +
                activity.getString(R.string.text_reward) +
                ": </font><font color=\"#f0f000\">" + getGoldGiven() +
                "</font><font color=\"#FFFFFF\"> " + activity.getString(R.string.text_gold) + "]</font>";
        this.type = type;
        // Must run after type and goldGiven are assigned, because the completion text is chosen by
        // type and shows the gold amount.
        setupCompleteDescription(activity);
    }

    public Quest(RARActivity activity, Coordinates coordinates, Island island, String[] descriptionList, int goldGiven, QuestType type) {
        setContentType(LocationContentType.QUEST);
        this.islandId = island.getId();
        this.islandName = island.getName();
        this.coordinates = coordinates;
        this.goldGiven = goldGiven;
        // No reward suffix is built on this path.
        this.descriptionList = descriptionList;
        this.type = type;
        setupCompleteDescription(activity);
    }

    public Quest(GameActivity activity, Coordinates coordinates, Island island, String description, int goldGiven, QuestItem questItem, QuestType type) {
        // Delegating builds the reward suffix and completion text; a GameActivity is accepted
        // where a RARActivity is expected. This constructor is the only one that sets questItem.
        this(activity, coordinates, island, description, goldGiven, type);
        this.islandId = island.getId();
        this.islandName = island.getName();
        this.questItem = questItem;
    }

    /**
     * ITEM_RETURN, KILL and RESCUE_RETURN texts end with an "obtained N gold" line. RESCUE_FIND,
     * ITEM_FIND and MAIN_1 show only a message.
     */
    private void setupCompleteDescription(RARActivity activity) {
        switch (type) {
            case ITEM_RETURN:
                completeDescription = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_quest_itemreturn) + "</font><br/><br/>"
                        + "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_obtained) + " </font><font color=\"#f0f000\">" + goldGiven + " </font><font color=\"#FFFFFF\">" + activity.getText(R.string.text_gold) + "!</font>";
                break;
            case KILL:
                completeDescription = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_thanks_for_killing_it) + "</font><br/><br/>"
                        + "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_obtained) + " </font><font color=\"#f0f000\">" + goldGiven + " </font><font color=\"#FFFFFF\">" + activity.getText(R.string.text_gold) + "!</font>";
                break;
            case RESCUE_FIND:
                completeDescription = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_quest_rescuefound) + "</font>";
                break;
            case RESCUE_RETURN:
                completeDescription = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_thanks_for_rescue) + "</font><br/><br/>"
                        + "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_obtained) + " </font><font color=\"#f0f000\">" + goldGiven + " </font><font color=\"#FFFFFF\">" + activity.getText(R.string.text_gold) + "!</font>";
                break;
            case ITEM_FIND:
                completeDescription = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_quest_itemfound) + "</font>";
                break;
            case MAIN_1:
                completeDescription = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_quest_main_1_complete) + "</font>";
                break;
        }
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    public int getGoldGiven() {
        return goldGiven;
    }

    public String getDescription() {
        // Built on each call. For an island named North it returns the description followed by "
        // (North)", with the name in blue.
        return description + "<font color=\"#FFFFFF\"> (</font><font color=\"#38B0DE\">" + islandName + "</font><font color=\"#FFFFFF\">)</font>";
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public QuestType getType() {
        return type;
    }

    public void setType(QuestType type) {
        this.type = type;
    }

    public String getMonsterId() {
        return monsterId;
    }

    public void setMonsterId(String monsterId) {
        this.monsterId = monsterId;
    }

    /**
     * Runs on a monster kill. It scans the player's quests for a KILL quest whose monsterId equals
     * the monster's id and whose coordinates equal the player's current location. It opens the
     * completion dialog for the first match only, so one kill completes at most one quest. Each
     * KILL quest in the list needs a non-null monsterId, since equals is called on it.
     */
    public static void checkQuestMonster(GameActivity activity, Game game, Monster monster) {
        Player player = game.getPlayer();
        for (Quest quest : player.getQuests()) {
            if (quest.getType().equals(QuestType.KILL)) {
                if (quest.getMonsterId().equals(monster.getId())) {
                    if (player.getLocation().getCoordinates().equals(quest.getCoordinates())) {
                        quest.openCompleteQuest(activity);
                        return;
                    }
                }
            }
        }
    }

    public String getCompleteDescription() {
        return completeDescription;
    }

    public String getIslandId() {
        return islandId;
    }

    public QuestItem getQuestItem() {
        return questItem;
    }

    public Quest getNextQuest() {
        return nextQuest;
    }

    public void setNextQuest(Quest nextQuest) {
        this.nextQuest = nextQuest;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Quest quest = (Quest) o;

        if (goldGiven != quest.goldGiven) return false;
        if (removable != quest.removable) return false;
        if (islandId != null ? !islandId.equals(quest.islandId) : quest.islandId != null) return false;
        if (description != null ? !description.equals(quest.description) : quest.description != null) return false;
        if (monsterId != null ? !monsterId.equals(quest.monsterId) : quest.monsterId != null) return false;
        if (completeDescription != null ? !completeDescription.equals(quest.completeDescription) : quest.completeDescription != null)
            return false;
        if (type != quest.type) return false;
        if (coordinates != null ? !coordinates.equals(quest.coordinates) : quest.coordinates != null) return false;
        if (questItem != null ? !questItem.equals(quest.questItem) : quest.questItem != null) return false;
        if (nextQuest != null ? !nextQuest.equals(quest.nextQuest) : quest.nextQuest != null) return false;
        // Arrays.equals compares the description arrays element by element, so two distinct arrays
        // with the same strings count as equal.
        return Arrays.equals(descriptionList, quest.descriptionList);

    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal quests hash alike. Like equals, it
        // recurses through nextQuest.
        int result = islandId != null ? islandId.hashCode() : 0;
        result = 31 * result + goldGiven;
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (monsterId != null ? monsterId.hashCode() : 0);
        result = 31 * result + (completeDescription != null ? completeDescription.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (coordinates != null ? coordinates.hashCode() : 0);
        result = 31 * result + (questItem != null ? questItem.hashCode() : 0);
        result = 31 * result + (nextQuest != null ? nextQuest.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(descriptionList);
        result = 31 * result + (removable ? 1 : 0);
        return result;
    }

    /**
     * Only shows the offer, including the island name. Nothing is added to the player until
     * acceptQuest runs.
     */
    public void openQuest(GameActivity activity) {
        String content = getDescription() + "<br/>";
        activity.getNavigator().openQuestDialog(activity, content, this);
    }

    public void acceptQuest(GameActivity activity) {
        Player player = activity.getGame().getPlayer();
        // There is no duplicate check: accepting the same quest twice adds it twice.
        player.getQuests().add(this);
        // Clears the villager's held quest, so this location no longer holds the offer.
        if (player.getLocation().isVillager()) {
            player.getLocation().getVillager().setQuest(null);
        }
        activity.makeToast("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_added_a_new) + " </font>"
                + "<font color=\"#00f0f0\">" + activity.getString(R.string.text_quest) + "</font>"
                + "<font color=\"#FFFFFF\">!</font>");
    }

    public void openCompleteQuest(GameActivity activity) {
        String content = getCompleteDescription();
        activity.getNavigator().openCompleteQuestDialog(activity, content, this);
    }

    /**
     * The reward, the select sound and both completed-quest counters apply only at the last link
     * of a chain. Earlier links only hand over to nextQuest.
     */
    public void acceptCompleteQuest(GameActivity activity) {
        Player player = activity.getGame().getPlayer();
        if (getNextQuest() == null) {
            player.addGold(getGoldGiven());
            Sound.playSelectSound(activity.getGame());
            player.increaseQuestsCompleted();
            // Counts against the island the player is on now, which need not be the quest's
            // islandId.
            player.getIsland().setCompletedQuests(player.getIsland().getCompletedQuests() + 1);

        }
        // The quest is removed before the follow-up offer opens. The follow-up is not added to the
        // list until it is accepted.
        player.getQuests().remove(this);

        if (getNextQuest() != null) {
            getNextQuest().openQuest(activity);
        }
        // The level-up sound and the refresh of mini map, location text, display and player views
        // run on every completion, chained or not.
        Sound.playLevelUpSound(activity.getGame());
        activity.printMiniMap(player);
        Printer.printLocation(activity, player.getLocation(), player);
        activity.reprint();
        activity.updatePlayerViews(player);
    }

    public String[] getDescriptionList() {
        return descriptionList;
    }

    public void setDescriptionList(String[] descriptionList) {
        this.descriptionList = descriptionList;
    }

    public boolean isRemovable() {
        return removable;
    }

    public void setRemovable(boolean removable) {
        this.removable = removable;
    }

    public void setIslandName(String islandName) {
        this.islandName = islandName;
    }
}
