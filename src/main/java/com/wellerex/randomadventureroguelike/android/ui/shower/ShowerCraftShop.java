/*
 * Builds the craft shop screen, which lists the recipes that the game's craft shop offers. Each
 * recipe gets its type icon, a shop label made from the recipe, an info button and a buy button.
 * It clears text and output first and fills a vertical layout inside the activity's output layout.
 * It ends by leaving only a back option in the game's option list.
 */
package com.wellerex.randomadventureroguelike.android.ui.shower;

import android.text.Html;
import android.view.Gravity;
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
import com.wellerex.randomadventureroguelike.game.items.Craft;
import com.wellerex.randomadventureroguelike.game.options.Option;

public class ShowerCraftShop {
    public static void showCraftShop(final GameActivity main) {
        Game game = main.getGame();

        main.clearText();
        main.clearOutput();

        main.hideDirections();

        main.getMapView().setText(Html
                .fromHtml("<font color=\"#17b282\">" + main.getString(R.string.text_craft_recipes) + "</font>"));

        LinearLayout craftLayout = LinearLayouts.createVerticalLinearLayout(main);

        main.getTvOutputLayout().addView(craftLayout);

        LinearLayout craftScrollViewLayout = LinearLayouts.createVerticalLinearLayout(main);
        craftLayout.addView(craftScrollViewLayout);

        for (Craft craft : game.getCraftshop().getCraftsList()) {

            RelativeLayout craftLayoutLine = RelativeLayouts.createItemLineLayout(main);

            LinearLayout nameLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
            ImageView iv = ImageViews.createCraftIcon(main, craft.getType());
            // Unlike the player's recipe screen, the label is built from the whole recipe object
            // through a shop-specific factory, rather than from its toString.
            TextView nameTV = TextViews.createCraftShopNameTV(main, craft);

            nameLayout.addView(iv);
            nameLayout.addView(nameTV);
            craftLayoutLine.addView(nameLayout);

            LinearLayout buttonsLayout = LinearLayouts.createHorizontalLinearLayout(main);
            buttonsLayout.setGravity(Gravity.RIGHT);

            Button infoButton = Buttons.createCraftInfoButton(main, craft);
            Button buyButton = Buttons.createBuyCraftButton(main, craft);
            // One params object serves both buttons. The margin is set after the info button gets
            // it, but because the object is shared, the info button carries that right margin too.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            infoButton.setLayoutParams(params);
            params.setMargins(0, 0, 2, 0);
            buyButton.setLayoutParams(params);

            buttonsLayout.addView(infoButton);
            buttonsLayout.addView(buyButton);
            craftLayoutLine.addView(buttonsLayout);
            // Inserted at index 0, so offers appear in reverse list order: a shop list of X, Y
            // shows Y above X, each followed by its separator at index 1.
            craftScrollViewLayout.addView(craftLayoutLine, 0);
            craftScrollViewLayout.addView(TextViews.createItemSeparatorTV(main), 1);
        }

        main.hideCommonButtons();
        main.hideDirections();

        // Cleared first so that no option from the previous screen stays next to BACK.
        game.clearOptions();
        Option backOption = new Option(main, OptionType.BACK);
        game.getOptionsList().add(backOption);
        main.setOptionsButtons(game.getOptionsList());
    }
}
