/*
 * Builds the shop screen in one of two modes chosen by type: SELL lists the player's inventory
 * with a sell button per item, and BUY lists the shop's items with an info button and a buy
 * button. All of it goes into a new layout added to the map view layout, with a sort row on top,
 * while the map view text shows the shop title and then mode-specific header lines. Each sort
 * button sorts the list that belongs to the current mode and calls showShop again with the same
 * type, which rebuilds the screen. With any other type, only the title, the sort row and an empty
 * list are built. At the end, the common buttons and directions are hidden, and the options become
 * Back, Buy and Sell.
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
import com.wellerex.randomadventureroguelike.game.enums.ItemUsage;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.enums.SortType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.utils.SortUtils;

public class ShowerShop {

    /**
     * type must be SELL or BUY to list any items; it is captured by the sort listeners so that a
     * redraw stays in the same mode.
     */
    public static void showShop(final GameActivity main, final OptionType type) {
        main.clearOutput();
        main.hideDirections();


        final Game game = main.getGame();
        // textView is the map view; its text is set here and later extended with append, so the
        // title always comes first.
        TextView textView = main.getMapView();
        textView.setText(Html.fromHtml("<font color=\"#FFD769\">" + main.getString(R.string.text_shop) + "</font>"));

        // MATCH_PARENT in both directions makes the items layout fill the map view layout it is
        // added to.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout itemsLayout = LinearLayouts.createVerticalLinearLayout(main);
        itemsLayout.setLayoutParams(params);
        main.getMapViewLayout().addView(itemsLayout); //***INSIDE SHOP BAG***

        //*********SORT BUTTONS*********
        final LinearLayout sortLayout = LinearLayouts.createHorizontalLinearLayout(main);
        itemsLayout.addView(sortLayout);
        final Button sortAZ = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_az));
        sortAZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch is picked again on each click from the captured type; with a type
                // other than SELL or BUY, nothing is sorted and the screen is only rebuilt.
                if (type.equals(OptionType.SELL)) {
                    SortUtils.sortItems(game.getPlayer().getInventory().getItemList(), SortType.ALPHABETICAL);
                } else if (type.equals(OptionType.BUY)) {
                    SortUtils.sortItems(game.getLocation().getShop().getItems(), SortType.ALPHABETICAL);
                }
                // Redrawing with the same type shows the sorted list and creates new sort buttons
                // with fresh listeners.
                showShop(main, type);
            }
        });
        final Button sortType = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_type));
        sortType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals(OptionType.SELL)) {
                    // Sorting by TYPE uses the same list choice as the A-Z button: the inventory
                    // when selling, the shop's items when buying.
                    SortUtils.sortItems(game.getPlayer().getInventory().getItemList(), SortType.TYPE);
                } else if (type.equals(OptionType.BUY)) {
                    SortUtils.sortItems(game.getLocation().getShop().getItems(), SortType.TYPE);
                }
                showShop(main, type);
            }
        });
        // One LayoutParams object is shared by both sort buttons, with WRAP_CONTENT size.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        sortAZ.setLayoutParams(layoutParams);
        layoutParams.setMargins(0, 0, 2, 0);
        sortType.setLayoutParams(layoutParams);
        sortLayout.addView(sortAZ);
        sortLayout.addView(sortType);

        // The item rows go into their own layout below the sort row inside the same items layout.
        LinearLayout layout = LinearLayouts.createVerticalLinearLayout(main);
        itemsLayout.addView(layout); //***INSIDE SHOP BAG 2***

        // In SELL mode the header adds the SELL label on a new line, then another line break, then
        // the shop's gold, not the player's.
        if (type.equals(OptionType.SELL)) {
            textView.append(Html.fromHtml("<br/>"
                    + "<font color=\"#FFD700\">" + main.getString(R.string.text_sell) + "</font>"));
            textView.append(Html.fromHtml("<br/>"));
            textView.append(Html.fromHtml(
                    "<font color=\"#FFFFFF\">" + main.getString(R.string.text_shop_gold_caps) + "</font>"
                    + "<font color=\"#FFFFFF\">: </font>" + "<font color=\"#FFD700\">"
                    + game.getLocation().getShop().getGold() + "</font>"));
            // One row per inventory item: the icon and name sit on the left in a margin layout,
            // and a right-aligned group holds one sell button.
            for (Item item : game.getPlayer().getInventory().getItemList()) {
                RelativeLayout itemLayout = RelativeLayouts.createItemLineLayout(main);
                itemLayout.setGravity(15);
                final LinearLayout marginLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
                ImageView iconView = ImageViews.createItemIcon(main, item);
                // The name view gets OptionType.SELL, so it is created for the sell context, and
                // the BUY branch passes BUY.
                final TextView itemTV = TextViews.createItemNameTV(main, item, OptionType.SELL);
                itemTV.setGravity(Gravity.CENTER_VERTICAL);
                marginLayout.addView(iconView);
                marginLayout.addView(itemTV);
                marginLayout.setGravity(Gravity.CENTER_VERTICAL);
                itemLayout.addView(marginLayout);
                LinearLayout itemButtonsLayout = LinearLayouts.createHorizontalLinearLayout(main);
                itemButtonsLayout.setGravity(Gravity.RIGHT);
                Button sellButton = Buttons.createItemUsageButton(main, item, ItemUsage.SELL);
                itemButtonsLayout.addView(sellButton);
                itemLayout.addView(itemButtonsLayout);
                layout.addView(itemLayout);
                layout.addView(TextViews.createItemSeparatorTV(main));
            }
        }
        else if (type.equals(OptionType.BUY)) {
            textView.append(Html.fromHtml("<br/>"
                    + "<font color=\"#FFD700\">" + main.getString(R.string.text_buy) + "</font>"));
            // One row per shop item, built like the sell rows but with an info button and a buy
            // button in the right-aligned group.
            for (Item item : game.getLocation().getShop().getItems()) {
                RelativeLayout itemLayout = RelativeLayouts.createItemLineLayout(main);
                itemLayout.setGravity(15);
                LinearLayout marginLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
                marginLayout.setGravity(Gravity.CENTER_VERTICAL);
                ImageView iconView = ImageViews.createItemIcon(main, item);
                final TextView itemTV = TextViews.createItemNameTV(main, item, OptionType.BUY);
                itemTV.setGravity(Gravity.CENTER_VERTICAL);
                marginLayout.addView(iconView);
                marginLayout.addView(itemTV);
                itemLayout.addView(marginLayout);
                LinearLayout itemButtonsLayout = LinearLayouts.createHorizontalLinearLayout(main);
                itemButtonsLayout.setGravity(Gravity.RIGHT);
                Button infoButton = Buttons.createInfoButton(main, item);
                Button buyButton = Buttons.createItemUsageButton(main, item, ItemUsage.BUY);
                // A new LayoutParams is created for each row and shared by that row's info and buy
                // buttons.
                LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                infoButton.setLayoutParams(buttonParams);
                buttonParams.setMargins(0, 0, 2, 0);
                buyButton.setLayoutParams(buttonParams);
                // A buy is disabled if the price is more than gold. Example: with 100 gold, a
                // price of 100 is enabled and 101 is disabled.
                if (item.getBuyPrice() > game.getPlayer().getGold()) {
                    Buttons.disableButton(buyButton);
                }
                // Info is added before buy, so the buy button is the rightmost button in each row.
                itemButtonsLayout.addView(infoButton);
                itemButtonsLayout.addView(buyButton);
                itemLayout.addView(itemButtonsLayout);
                layout.addView(itemLayout);
                layout.addView(TextViews.createItemSeparatorTV(main));
            }
        }

        // Set buttons for shop
        main.hideCommonButtons(); // Hide common buttons
        main.hideDirections();
        game.clearOptions();
        Option backOption = new Option(main, OptionType.BACK);
        game.getOptionsList().add(backOption);
        Option buyOption = new Option(main, OptionType.BUY);
        game.getOptionsList().add(buyOption);
        Option sellOption = new Option(main, OptionType.SELL);
        game.getOptionsList().add(sellOption);
        main.setOptionsButtons(game.getOptionsList());
    }
}
