/*
 * Combines gems picked at the gemologist into one new gem. The result lists the values of the gems
 * to give up under gemsToRemove and the new gem's value under gemValue. Matching gems leave the
 * player's items, then a Gem with that value is announced, the level-up sound plays, and
 * checkAddItem adds it.
 */
package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Gem;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

import java.util.List;

public class ResultManagerGemologistGems implements ResultManager {

    @Override
    public void manage(GameActivity gameActivity, Intent data) {
        if (data == null) {
            return;
        }
        // Gems are identified only by value; for each listed value, the first gem in the player's
        // list with that value is chosen.
        List<Integer> gemValues = (List<Integer>) data.getExtras().get("gemsToRemove");
        if (gemValues != null) {
            List<Item> gemsList = gameActivity.getGame().getPlayer().getItemTypeList(ItemType.GEM);
            Gem gemToRemove = null;
            for (Integer gemValue : gemValues) {
                for (Item itemGem : gemsList) {
                    Gem gem = (Gem) itemGem;
                    if (gem.getValue() == gemValue) {
                        gemToRemove = gem;
                        break;
                    }
                }
                if (gemToRemove != null) {
                    // Dropping it from the local list too stops a repeated value, such as two
                    // entries of 50, from choosing the same gem twice.
                    gemsList.remove(gemToRemove);
                    gameActivity.getGame().getPlayer().removeItem(gemToRemove);
                }
            }
        }
        // Also reached when gemsToRemove is absent, and then no gem is removed.
        Gem combinedGem = new Gem(gameActivity);
        combinedGem.setValue(data.getExtras().getInt("gemValue"));
        gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_gemologist_combined_gems_into) + "</font> " + combinedGem + "<font color=\"#FFFFFF\">!</font>");
        Sound.playLevelUpSound(gameActivity.getGame());
        gameActivity.getGame().getPlayer().checkAddItem(combinedGem);
    }
}
