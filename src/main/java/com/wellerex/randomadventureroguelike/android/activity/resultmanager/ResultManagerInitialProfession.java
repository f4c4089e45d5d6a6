/*
 * Grants the starting profession chosen on the previous screen: a level-1 tool of the picked
 * ToolType plus the ability that type names. A null result or a missing toolType extra grants
 * nothing.
 */
package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ToolType;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.items.impl.Tool;
import com.wellerex.randomadventureroguelike.game.skills.Ability;
import com.wellerex.randomadventureroguelike.game.sound.Sound;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

public class ResultManagerInitialProfession implements ResultManager {

    @Override
    public void manage(GameActivity gameActivity, Intent data) {
        if (data == null) {
            return;
        }
        ToolType toolType = (ToolType) (data.getExtras().get("toolType"));
        Tool tool = null;
        if (toolType != null) {
            // Called with level 1; the generated item is cast to Tool.
            tool = (Tool) ItemGenerator.generateTool(gameActivity, toolType, 1);
        }
        // A null tool skips the whole reward, so the ability is never granted without its tool.
        if (tool != null) {
            Sound.playLevelUpSound(gameActivity.getGame());
            // getAOrAn supplies the article before the tool name, which is shown in green.
            gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_you_received) + " " + StringUtils.getAOrAn(toolType.getText(gameActivity)) + "</font><font color=\"#7BFF84\">" + toolType.getText(gameActivity) + "</font><font color=\"#FFFFFF\">!</font>");
            gameActivity.getGame().getPlayer().addAbility(new Ability(gameActivity, toolType.getAbilityType()));
            gameActivity.getGame().getPlayer().checkAddItem(tool);
        }
    }
}
