/*
 * Builds the fisherman trading screen in the game activity's output area, in sell or buy mode
 * depending on the option type. show clears the old output, writes a colored title into the map
 * view and adds a sort row through prepareSortStuff. It then fills a vertical list with one row
 * per item: the player's fish with a sell button, or the fisherman's stock with info and buy
 * buttons. Finally it replaces the game's options with back, buy and sell and passes them to the
 * activity to become buttons. The sort buttons sort a list through SortUtils and then call show
 * again with the same arguments, so every redraw rebuilds the screen from the start.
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
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.ItemUsage;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.enums.SortType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Fisherman;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.utils.SortUtils;

public class ShowerFisherman {

    /**
     * An option type other than SELL or BUY matches neither branch, so the screen gets the title,
     * the sort row and the three options but no item rows.
     */
    public void show(GameActivity activity, final Fisherman fisherman, final OptionType optionType) {

        // The output is cleared before anything is added because the sort handlers call show again
        // on the same activity, and each call appends a new layout to the output layout.
        activity.clearOutput();
        activity.hideDirections();
        // setText replaces the map view's text with the title, and each mode below appends its own
        // heading to it; the HTML font tag colors the title.
        activity.getMapView().setText(
                Html.fromHtml("<font color=\"#5085EF\">" + activity.getString(R.string.text_fisherman) + "</font>")
        );

        final Game game = activity.getGame();
        final GameActivity main = activity;
        TextView mapView = activity.getMapView();

        LinearLayout mainView = LinearLayouts.createVerticalLinearLayout(main);
        main.getTvOutputLayout().addView(mainView);
        // The sort row is added to mainView before itemsView, which keeps the sort buttons above
        // the item list.
        prepareSortStuff(main, fisherman, optionType, game, mainView);

        LinearLayout itemsView = LinearLayouts.createVerticalLinearLayout(main);
        mainView.addView(itemsView);

        if (optionType.equals(OptionType.SELL)) {

            mapView.append(Html.fromHtml("<br/><font color=\"#FFD700\">" + activity.getString(R.string.text_sell) + "</font>"));

            mapView.append(
                    Html.fromHtml("<br/>")
            );

            // Only FISH items from the player's inventory are listed; with no fish the loop adds
            // nothing and the list stays empty below the sort row.
            for (final Item item : game.getPlayer().getInventory().getItemTypeList(ItemType.FISH)) {
                RelativeLayout lineLayout = RelativeLayouts.createItemLineLayout(main);
                LinearLayout iconTextLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
                ImageView itemIV = ImageViews.createItemIcon(main, item);
                TextView itemTV = TextViews.createItemNameTV(main, item, OptionType.SELL);
                iconTextLayout.addView(itemIV);
                iconTextLayout.addView(itemTV);

                lineLayout.addView(iconTextLayout);

                LinearLayout buttonsLayout = LinearLayouts.createHorizontalLinearLayout(main);
                buttonsLayout.setGravity(Gravity.RIGHT);
                // The button is built with SELL_FISHERMAN, the usage that keeps this sale apart
                // from other item uses such as SELL_FURRIER.
                Button sellButton = Buttons.createItemUsageButton(main, item, ItemUsage.SELL_FISHERMAN);
                buttonsLayout.addView(sellButton);
                lineLayout.addView(buttonsLayout);
                itemsView.addView(lineLayout);
                itemsView.addView(TextViews.createItemSeparatorTV(main));
            }

        } else if (optionType.equals(OptionType.BUY)) {

            mapView.append(Html.fromHtml("<br/><font color=\"#FFD700\">" + activity.getString(R.string.text_buy) + "</font>"));

            // The buy list is the fisherman argument's own item list, the same list that the BUY
            // sort handler sorts.
            for (final Item item : fisherman.getItemList()) {
                RelativeLayout lineLayout = RelativeLayouts.createItemLineLayout(main);
                LinearLayout iconTextLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
                ImageView itemIV = ImageViews.createItemIcon(main, item);
                TextView itemTV = TextViews.createItemNameTV(main, item, OptionType.BUY);
                iconTextLayout.addView(itemIV);
                iconTextLayout.addView(itemTV);

                lineLayout.addView(iconTextLayout);

                LinearLayout buttonsLayout = LinearLayouts.createHorizontalLinearLayout(main);
                buttonsLayout.setGravity(Gravity.RIGHT);
                Button infoButton = Buttons.createInfoButton(main, item);
                Button buyButton = Buttons.createItemUsageButton(main, item, ItemUsage.BUY_FISHERMAN);

                // The buy button stays enabled while the price is at most gold. For example,
                // with 10 gold an item costing 10 is still enabled and one costing 11 is disabled.
                if (item.getBuyPrice() > game.getPlayer().getGold()) {
                    Buttons.disableButton(buyButton);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                infoButton.setLayoutParams(params);
                // The same params object is given to both buttons, and the 2-pixel right margin is
                // set after the info button has already received it.
                params.setMargins(0, 0, 2, 0);
                buyButton.setLayoutParams(params);
                buttonsLayout.addView(infoButton);
                buttonsLayout.addView(buyButton);
                lineLayout.addView(buttonsLayout);

                itemsView.addView(lineLayout);
                itemsView.addView(TextViews.createItemSeparatorTV(main));
            }
        }

        activity.hideCommonButtons();
        activity.hideDirections();
        // Clearing first leaves the option list holding exactly back, buy and sell in that order,
        // which is the list the activity turns into option buttons; without it the options of the
        // previous screen would stay in the list.
        game.clearOptions();
        Option option = new Option(main, OptionType.BACK);
        game.getOptionsList().add(option);
        option = new Option(main, OptionType.BUY);
        game.getOptionsList().add(option);
        option = new Option(main, OptionType.SELL);
        game.getOptionsList().add(option);
        main.setOptionsButtons(game.getOptionsList());

    }

    /**
     * Adds a horizontal row with an A–Z button and a type button to mainView; the handlers capture
     * the final parameters, so a tap acts on the fisherman and mode of the screen that created
     * them.
     */
    private void prepareSortStuff(final GameActivity main, final Fisherman fisherman, final OptionType optionType, final Game game, LinearLayout mainView) {
        /* For sort */
        LinearLayout horizontalLayout = LinearLayouts.createHorizontalLinearLayout(main);
        mainView.addView(horizontalLayout);
        Button sortByNameAZButton = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_az));
        sortByNameAZButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In SELL mode the player's item inventory is sorted and in BUY mode the
                // fisherman's list; any other mode skips sorting but still redraws.
                if (optionType.equals(OptionType.SELL)) {
                    SortUtils.sortItems(game.getPlayer().getItemsInventory(), SortType.ALPHABETICAL);
                } else if (optionType.equals(OptionType.BUY)) {
                    SortUtils.sortItems(fisherman.getItemList(), SortType.ALPHABETICAL);
                }
                // Calling show again rebuilds the screen so the new order is displayed.
                show(main, fisherman, optionType);
            }
        });
        final Button sortByTypeButton = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_type));
        sortByTypeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (optionType.equals(OptionType.SELL)) {
                    SortUtils.sortItems(game.getPlayer().getItemsInventory(), SortType.TYPE);
                } else if (optionType.equals(OptionType.BUY)) {
                    SortUtils.sortItems(fisherman.getItemList(), SortType.TYPE);
                }
                show(main, fisherman, optionType);
            }
        });

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        sortByNameAZButton.setLayoutParams(params);
        // As in the buy rows, one params object serves both sort buttons, and the 2-pixel right
        // margin is set between the two calls.
        params.setMargins(0, 0, 2, 0);
        sortByTypeButton.setLayoutParams(params);
        /* END For sort */

        horizontalLayout.addView(sortByNameAZButton);
        horizontalLayout.addView(sortByTypeButton);
    }

}
