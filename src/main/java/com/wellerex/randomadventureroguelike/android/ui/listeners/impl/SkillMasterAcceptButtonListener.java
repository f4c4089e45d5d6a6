/*
 * Buys a skill from the skill master dialog. A click checks the player's gold first and then
 * whether a skill of the same type is already known. Only when both checks pass is the gold taken,
 * the skill added, a toast shown and the player views refreshed. The dialog closes in every case.
 */
package com.wellerex.randomadventureroguelike.android.ui.listeners.impl;

import android.app.Dialog;
import android.view.View;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.listeners.BaseOnClickListener;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Skill;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class SkillMasterAcceptButtonListener extends BaseOnClickListener {

    private Skill skill;
    private Dialog dialog;
    private Player player;

    public SkillMasterAcceptButtonListener(GameActivity main, Dialog dialog, Player player, Skill skill) {
        super(main);
        this.player = player;
        this.dialog = dialog;
        this.skill = skill;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (player.getGold() >= skill.getSkillMasterCost()) {
            // Skills are keyed by type, so any skill of an already known type is refused and
            // nothing is charged.
            if (!player.getSkills().containsKey(skill.getType())) {
                Sound.playGoldReverseSound(getMain().getGame());
                player.addSkill(skill);
                // Example: 100 gold and a cost of 80 leaves 20 gold after learning.
                player.removeGold(skill.getSkillMasterCost());
                getMain().makeToast("<font color=\"#FFFFFF\">" + getMain().getString(R.string.text_you_learn) + "</font> " + skill.toString() + "<font color=\"#FFFFFF\">!</font>");
                getMain().updatePlayerViews(player);
            } else {
                getMain().makeToast("<font color=\"#FFFFFF\">" + getMain().getString(R.string.text_you_already_know_the_skill) + "</font>");
            }
        } else {
            getMain().makeToast("<font color=\"#FFFFFF\">" + getMain().getString(R.string.text_you_dont_have_enough_gold) + "</font>");
        }
        dialog.cancel();
    }

}
