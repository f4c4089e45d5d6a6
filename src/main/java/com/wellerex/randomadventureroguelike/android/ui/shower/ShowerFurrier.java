/*
 * Builds the furrier trading screen in the game activity's output area, in sell or buy mode
 * depending on the option type. show clears the output, sets a colored title, adds a sort row
 * through prepareSortLayout, then lists either the player's skins and leather with sell buttons or
 * the furrier's stock with info and buy buttons. It ends by replacing the game's options with
 * back, buy and sell for the activity to show. The sort handlers sort a list through SortUtils and
 * call show again, so each redraw rebuilds the whole screen.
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
import com.wellerex.randomadventureroguelike.game.location.content.impl.Furrier;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.utils.SortUtils;

public class ShowerFurrier {

    /**
     * With an option type other than SELL or BUY neither branch runs, and only the title, the sort
     * row and the options appear.
     */
    public void show(GameActivity activity, final Furrier furrier, final OptionType optionType) {

        // The output is cleared before new views go in, since the sort handlers re-enter show and
        // each call appends a fresh layout to the output layout.
        activity.clearOutput();
        activity.hideDirections();
        activity.getMapView().setText(
                Html.fromHtml("<font color=\"#FFDCB2\">" + activity.getString(R.string.text_furrier) + "</font>")
        );

        final Game game = activity.getGame();
        final GameActivity main = activity;
        TextView mapView = activity.getMapView();

        LinearLayout mainView = LinearLayouts.createVerticalLinearLayout(main);
        main.getTvOutputLayout().addView(mainView);

        // The sort row is added before itemsView, so the sort buttons sit above the list.
        prepareSortLayout(main, furrier, optionType, game, mainView);

        LinearLayout itemsView = LinearLayouts.createVerticalLinearLayout(main);
        mainView.addView(itemsView);
        if (optionType.equals(OptionType.SELL)) {

            mapView.append(Html.fromHtml("<br/><font color=\"#FFD700\">" + activity.getString(R.string.text_sell) + "</font>"));

            // Both SKIN and LEATHER items are listed, in whatever order getItemTypeList returns
            // them; an inventory with neither type yields no rows.
            for (final Item item : game.getPlayer().getInventory().getItemTypeList(ItemType.SKIN, ItemType.LEATHER)) {
                RelativeLayout lineLayout = RelativeLayouts.createItemLineLayout(main);
                LinearLayout iconTextLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
                ImageView itemIV = ImageViews.createItemIcon(main, item);
                TextView itemTV = TextViews.createItemNameTV(main, item, OptionType.SELL);
                iconTextLayout.addView(itemIV);
                iconTextLayout.addView(itemTV);

                lineLayout.addView(iconTextLayout);

                LinearLayout buttonsLayout = LinearLayouts.createHorizontalLinearLayout(main);
                buttonsLayout.setGravity(Gravity.RIGHT);
                // SELL_FURRIER is the usage given to the button, which keeps this sale apart from
                // the fisherman's SELL_FISHERMAN.
                Button sellButton = Buttons.createItemUsageButton(main, item, ItemUsage.SELL_FURRIER);
                buttonsLayout.addView(sellButton);
                lineLayout.addView(buttonsLayout);
                itemsView.addView(lineLayout);
                itemsView.addView(TextViews.createItemSeparatorTV(main));
            }

        } else if (optionType.equals(OptionType.BUY)) {

            mapView.append(Html.fromHtml("<br/><font color=\"#FFD700\">" + activity.getString(R.string.text_buy) + "</font>"));

            // This loop reads the stock of the current location's furrier, not the furrier
            // argument that the BUY sort handler sorts; the two agree when the location's furrier
            // is the one passed in.
            for (final Item item : game.getLocation().getFurrier().getItemList()) {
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
                // The info and buy buttons share the right-aligned group, with the info button
                // first.
                Button buyButton = Buttons.createItemUsageButton(main, item, ItemUsage.BUY_FURRIER);

                // The buy button stays enabled while the price is at most gold. For example,
                // with 10 gold a price of 10 stays enabled and a price of 11 is disabled.
                if (item.getBuyPrice() > game.getPlayer().getGold()) {
                    Buttons.disableButton(buyButton);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                infoButton.setLayoutParams(params);
                // One params object goes to both buttons, and the 2-pixel right margin is set
                // after the info button has received it.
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
        // Clearing before the three adds leaves exactly back, buy and sell, in that order, in the
        // list passed to setOptionsButtons.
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
     * Builds the sort row at the top of mainView: an A–Z button and a type button whose handlers
     * capture the final furrier, mode and game, so a tap acts on the screen that created them.
     */
    private void prepareSortLayout(final GameActivity main, final Furrier furrier, final OptionType optionType, final Game game, LinearLayout mainView) {
        /* For sort */
        LinearLayout horizontalLayout = LinearLayouts.createHorizontalLinearLayout(main);
        mainView.addView(horizontalLayout);
        Button sortByNameAZButton = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_az));
        sortByNameAZButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SELL sorts the player's item inventory and BUY sorts the furrier argument's
                // list; any other mode redraws without sorting.
                if (optionType.equals(OptionType.SELL)) {
                    SortUtils.sortItems(game.getPlayer().getItemsInventory(), SortType.ALPHABETICAL);
                } else if (optionType.equals(OptionType.BUY)) {
                    SortUtils.sortItems(furrier.getItemList(), SortType.ALPHABETICAL);
                }
                // Re-entering show rebuilds the whole screen so the new order appears.
                show(main, furrier, optionType);
            }
        });
        final Button sortByTypeButton = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_type));
        sortByTypeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (optionType.equals(OptionType.SELL)) {
                    // Same branching as the A–Z handler, sorting by SortType.TYPE instead.
                    SortUtils.sortItems(game.getPlayer().getItemsInventory(), SortType.TYPE);
                } else if (optionType.equals(OptionType.BUY)) {
                    SortUtils.sortItems(furrier.getItemList(), SortType.TYPE);
                }
                show(main, furrier, optionType);
            }
        });

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        sortByNameAZButton.setLayoutParams(params);
        // The shared params object gets its 2-pixel right margin between the two setLayoutParams
        // calls.
        params.setMargins(0, 0, 2, 0);
        sortByTypeButton.setLayoutParams(params);
        /* END For sort */

        horizontalLayout.addView(sortByNameAZButton);
        horizontalLayout.addView(sortByTypeButton);
    }

}
