/*
 * Builds quest description strings as font-tag markup. Fixed text from Android string resources is
 * white, the key name is red or purple, and the target coordinates are inserted through toString
 * with no colour.
 */
package com.wellerex.randomadventureroguelike.game.generators;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.generators.data.MonsterData;
import com.wellerex.randomadventureroguelike.game.items.impl.QuestItem;

public class QuestDescriptionGenerator {

    /**
     * The monster id is 1-based, so id 5 reads list index 4; the monster name is shown in red.
     */
    public static String generateKillQuestDescription(Game game, String questId, String monsterIdToKill, Coordinates coordinates) {
        MonsterData monster = game.getMonstersData().get(Integer.parseInt(monsterIdToKill) - 1);

        return "<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_kill_the) + " </font><font color=\"#ff0000\">" + monster.getName() + "</font><font color=\"#FFFFFF\"> " + game.getMain().getString(R.string.text_at) + " </font>" + coordinates.toString();
    }

    /**
     * The villager name is purple (#9F47BD) between the first two resource texts, followed by the
     * coordinates and the closing text.
     */
    public static String generateRescueFindQuestDescription(RARActivity main, Coordinates coordinatesToRescue, String questId, String villagerName) {
        return "<font color=\"#FFFFFF\">" + main.getString(R.string.text_quest_desc_resc_01) + "</font> <font color=\"#9F47BD\">" + villagerName + "</font><font color=\"#FFFFFF\">" + main.getString(R.string.text_quest_desc_resc_02) + "</font>" + coordinatesToRescue.toString() + "<font color=\"#FFFFFF\">" + main.getString(R.string.text_quest_desc_resc_03) + "</font>";
    }

    /**
     * Item text has four resource parts, with the coordinates between the third and the fourth.
     */
    public static String generateItemFindQuestDescription(RARActivity main, Coordinates coordinatesToRescue, String questId, QuestItem questItem) {
        return "<font color=\"#FFFFFF\">" + main.getString(R.string.text_quest_desc_item_01) + "</font> <font color=\"#9F47BD\">" + questItem.getItemName() + "</font><font color=\"#FFFFFF\">" + main.getString(R.string.text_quest_desc_item_02) + "</font> <font color=\"#FFFFFF\">" + main.getString(R.string.text_quest_desc_item_03) + " </font>" + coordinatesToRescue.toString() + "<font color=\"#FFFFFF\">" + main.getString(R.string.text_quest_desc_item_04) + "</font>";
    }

    /**
     * Same pattern with three resource parts and a trailing space after the item name.
     */
    public static String generateItemReturnQuestDescription(RARActivity main, Coordinates coordinatesToRescue, String questId, QuestItem questItem) {
        return "<font color=\"#FFFFFF\">" + main.getString(R.string.text_quest_desc_item_ret_01) + " </font><font color=\"#9F47BD\">" + questItem.getItemName() + " </font><font color=\"#FFFFFF\">" + main.getString(R.string.text_quest_desc_item_ret_02) + " </font>" + coordinatesToRescue.toString() + "<font color=\"#FFFFFF\">" + main.getString(R.string.text_quest_desc_item_ret_03) + "</font>";
    }

    /**
     * Same layout as the item return text, with the villager name in purple and a space after the
     * coordinates.
     */
    public static String generateRescueReturnQuestDescription(GameActivity main,
                                                              Coordinates coordinatesToRescue,
                                                              String questId,
                                                              String villagerName) {
        return "<font color=\"#FFFFFF\">" + main.getString(R.string.text_quest_desc_resc_ret_01) + "</font> <font color=\"#9F47BD\">" + villagerName + " </font><font color=\"#FFFFFF\">" + main.getString(R.string.text_quest_desc_resc_ret_02) + " </font>" + coordinatesToRescue.toString() + " <font color=\"#FFFFFF\">" + main.getString(R.string.text_quest_desc_resc_ret_03) + "</font>";
    }
}
