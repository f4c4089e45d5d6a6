/*
 * Builds horizontal progress bars for skills, abilities, stats and monster health. The skill and
 * ability bars show the level-progress percentage until a level cap and a full bar from that level
 * on. Values are shown against a maximum of 100, so they read as percentages.
 */
package com.wellerex.randomadventureroguelike.android.ui.creators;

import android.graphics.PorterDuff;
import android.widget.ProgressBar;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Skill;
import com.wellerex.randomadventureroguelike.game.skills.Ability;
import com.wellerex.randomadventureroguelike.game.utils.ColorUtils;

public class ProgressBars {

    /**
     * Passive skills always show 100. Below level 5 the bar shows getProgressPercentage(), and
     * from level 5 on it shows 100. For example, level 3 at 40 shows 40, and level 5 shows full.
     */
    public static ProgressBar createSkillProgressBar(GameActivity activity, Skill skill) {

        ProgressBar progress = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);

        if (skill.isPassive()) {
            progress.setProgress(100);
        } else if (skill.getLevel() < 5) {
            progress.setProgress(skill.getProgressPercentage());
        } else {
            progress.setProgress(100);
        }

        return progress;
    }

    /**
     * Same scheme as the skill bar, with the cap at level 10 and no passive case.
     */
    public static ProgressBar createAbilityProgressBar(GameActivity activity, Ability ability) {

        ProgressBar progress = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);

        if (ability.getLevel() < 10) {
            progress.setProgress(ability.getProgressPercentage());
        } else {
            progress.setProgress(100);
        }

        return progress;
    }

    /**
     * Shows the given value unchanged against the default maximum of 100.
     */
    public static ProgressBar createStatProgressBar(RARActivity activity, int progress) {

        ProgressBar pgr = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        pgr.setProgress(progress);
        return pgr;
    }

    /**
     * Uses the health_progressbar drawable, darkened with the colour ColorUtils picks for the
     * monster's current health. The health value is the progress, out of a maximum of 100.
     */
    public static ProgressBar createMonsterHealthBar(GameActivity activity, Monster entity) {

        ProgressBar progress = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progress.setProgressDrawable(activity.getResources().getDrawable(R.drawable.health_progressbar));
        progress.getProgressDrawable().setColorFilter(
                ColorUtils.getHealthColor(entity.getHealth()), PorterDuff.Mode.DARKEN);
        progress.setProgress(entity.getHealth());
        progress.setMax(100);

        progress.setPadding(0, 10, 0, 20);

        return progress;
    }
}
