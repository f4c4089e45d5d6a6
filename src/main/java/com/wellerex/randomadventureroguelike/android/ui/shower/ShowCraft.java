/*
 * Builds the screen of the player's known craft recipes inside the activity's output layout. It
 * shows a row of two sort buttons, then one line per recipe with its type icon, name, an info
 * button and a craft button. Each sort button reorders the player's craft list and then calls
 * showCraft again, so the whole screen is rebuilt in the new order. The screen ends by replacing
 * the game's options with a single back option.
 */
package com.wellerex.randomadventureroguelike.android.ui.shower;

import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.creators.Buttons;
import com.wellerex.randomadventureroguelike.android.ui.creators.ImageViews;
import com.wellerex.randomadventureroguelike.android.ui.creators.LinearLayouts;
import com.wellerex.randomadventureroguelike.android.ui.creators.RelativeLayouts;
import com.wellerex.randomadventureroguelike.android.ui.creators.TextViews;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.enums.SortType;
import com.wellerex.randomadventureroguelike.game.items.Craft;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.utils.SortUtils;

public class ShowCraft {
    public static void showCraft(final GameActivity main) {

        final Game game = main.getGame();

        main.clearOutput();

        main.hideDirections();

        main.getMapView().setText(Html
                .fromHtml("<font color=\"#17b282\">" + main.getString(R.string.text_craft_capitalized) + "</font>"));

        LinearLayout craftLayout = LinearLayouts.createVerticalLinearLayout(main);

        main.getTvOutputLayout().addView(craftLayout);

        LinearLayout buttonsLayout = LinearLayouts.createHorizontalLinearLayout(main);
        craftLayout.addView(buttonsLayout);

        Button sortByNameButton = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_az));
        sortByNameButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SortUtils.sortCraftRecipes(main.getGame().getPlayer().getCraftsList(), SortType.ALPHABETICAL);
                // Rebuilds the whole screen after sorting; the rebuild starts with clearOutput
                // again before any new views are added.
                showCraft(main);
            }
        });
        Button sortByTypeButton = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_type));
        sortByTypeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SortUtils.sortCraftRecipes(game.getPlayer().getCraftsList(), SortType.TYPE);
                showCraft(main);
            }
        });
        LinearLayout.LayoutParams paramsSortButtons = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        sortByNameButton.setLayoutParams(paramsSortButtons);
        // Both sort buttons hold this same params object, so the right margin set here, after the
        // first assignment, also applies to the first button.
        paramsSortButtons.setMargins(0, 0, 2, 0);
        sortByTypeButton.setLayoutParams(paramsSortButtons);

        buttonsLayout.addView(sortByNameButton);
        buttonsLayout.addView(sortByTypeButton);

        LinearLayout craftScrollViewLayout = LinearLayouts.createVerticalLinearLayout(main);
        craftLayout.addView(craftScrollViewLayout);

        // Each line is inserted at index 0 with its separator at index 1, so the newest line sits
        // on top and the screen shows the list in reverse: recipes A, B, C appear as C, B, A, each
        // followed by a separator.
        for (Craft craft : game.getPlayer().getCraftsList()) {
            RelativeLayout craftLayoutLine = RelativeLayouts.createItemLineLayout(main);

            LinearLayout nameLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
            // The icon is chosen from the recipe's type and the label from its toString.
            ImageView iv = ImageViews.createCraftIcon(main, craft.getType());
            TextView nameTV = TextViews.createCraftNameTV(main, craft.toString());

            nameLayout.addView(iv);
            nameLayout.addView(nameTV);
            craftLayoutLine.addView(nameLayout);

            LinearLayout infoClick = LinearLayouts.createHorizontalLinearLayout(main);
            infoClick.setGravity(Gravity.RIGHT);

            // Both buttons get their click behaviour from the Buttons factory, which is handed
            // this recipe.
            Button infoButton = Buttons.createCraftInfoButton(main, craft);
            Button craftButton = Buttons.createCraftButton(main, craft);

            infoClick.addView(infoButton);
            infoClick.addView(craftButton);
            craftLayoutLine.addView(infoClick);
            craftScrollViewLayout.addView(craftLayoutLine, 0);
            craftScrollViewLayout.addView(TextViews.createItemSeparatorTV(main), 1);
        }

        main.hideCommonButtons();
        main.hideDirections();

        // Old options are cleared before BACK is added, so the option buttons show only the back
        // choice.
        game.clearOptions();
        Option backOption = new Option(main, OptionType.BACK);
        game.getOptionsList().add(backOption);
        main.setOptionsButtons(game.getOptionsList());
    }
}
