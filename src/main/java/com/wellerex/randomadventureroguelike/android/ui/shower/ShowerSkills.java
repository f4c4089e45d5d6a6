/*
 * Shows the skills screen: a title on the map view, then one row for each of the player's skills
 * followed by one row for each ability, each row holding a name view above a progress bar. Tapping
 * a row calls promptMessage with that skill's or ability's info. Rows appear in the iteration
 * order of the values of the player's skill and ability maps. A single separator splits the skills
 * from the abilities, and at the end the options are reduced to Back.
 */
package com.wellerex.randomadventureroguelike.android.ui.shower;

import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.creators.LinearLayouts;
import com.wellerex.randomadventureroguelike.android.ui.creators.ProgressBars;
import com.wellerex.randomadventureroguelike.android.ui.creators.TextViews;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Skill;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.skills.Ability;

public class ShowerSkills {

    public static void showSkills(final GameActivity main) {
        final Game game = main.getGame();

        main.clearOutput();
        main.hideDirections();

        main.getMapView().setText(Html.fromHtml(
                "<font color=\"#FFFFFF\">" + main.getString(R.string.text_skills_title) + "</font>"));

        LinearLayout mainLayout = LinearLayouts.createVerticalLinearLayout(main);
        main.getTvOutputLayout().addView(mainLayout);

        // The inner layout holds every skill and ability row in order under the outer layout in
        // the output area.
        LinearLayout layout = LinearLayouts.createVerticalLinearLayout(main);
        mainLayout.addView(layout);

        //*****SKILLS******
        for (final Skill skill: game.getPlayer().getSkills().values()) {
            LinearLayout skillLayout = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
            TextView skillTV = TextViews.createSkillNameTV(main, skill);
            ProgressBar expBar = ProgressBars.createSkillProgressBar(main, skill);
            skillLayout.addView(skillTV);
            skillLayout.addView(expBar);
            // The click listener is on the whole row, so tapping either the name or the bar opens
            // the info message.
            skillLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    main.promptMessage(skill.getInfo());
                }
            });
            layout.addView(skillLayout);
        }
        // Only one separator is added, after all skill rows, to divide skills from abilities; rows
        // within a group have none.
        layout.addView(TextViews.createItemSeparatorTV(main));

        //*****ABILITIES******
        for (final Ability ability: game.getPlayer().getAbilities().values()) {
            LinearLayout abilityLayout = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
            TextView abTV = TextViews.createAbilityNameTV(main, ability);
            ProgressBar expBar = ProgressBars.createAbilityProgressBar(main, ability);
            abilityLayout.addView(abTV);
            abilityLayout.addView(expBar);
            layout.addView(abilityLayout);
            // The listener is set after the row is added to layout; the order does not matter,
            // since it only takes effect on a later tap.
            abilityLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    main.promptMessage(ability.getInfo());
                }
            });
        }

        main.hideDirections();
        // Clearing the options before adding Back leaves Back as the only option button.
        game.clearOptions();
        Option backOption = new Option(main, OptionType.BACK);
        game.getOptionsList().add(backOption);
        main.setOptionsButtons(game.getOptionsList());
    }
}
