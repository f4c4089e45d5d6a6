/*
 * Builds the lumberjack trading screen: a row of sort buttons, then either the player's wood items
 * with sell buttons or the lumberjack's stock with info and buy buttons, chosen by the option type
 * passed to show. show clears and rebuilds the whole output on each call. The sort buttons reorder
 * the relevant list and call show again with the same arguments to redraw it. The screen ends by
 * replacing the game's options with Back, Buy and Sell, which the activity turns into buttons.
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
import com.wellerex.randomadventureroguelike.game.location.content.impl.Lumberjack;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.utils.SortUtils;

import java.util.List;

public class ShowerLumberjack {

    /**
     * The sort row is added before the item list container so it sits on top; an option type other
     * than SELL or BUY leaves the list container empty.
     */
    public void show(final GameActivity main, final Lumberjack lumberjack, final OptionType optionType) {
        main.clearOutput();
        main.hideDirections();

        main.getMapView().setText(Html.fromHtml("<font color=\"#98795F\">" + main.getString(R.string.text_lumberjack) + "</font>"));

        final Game game = main.getGame();

        final TextView tvMap = main.getMapView();

        LinearLayout vertLayout = LinearLayouts.createVerticalLinearLayout(main);
        main.getTvOutputLayout().addView(vertLayout);

        prepareSortLayout(main, lumberjack, optionType, game, vertLayout);

        LinearLayout layout = LinearLayouts.createVerticalLinearLayout(main);
        vertLayout.addView(layout);

        prepareLists(main, optionType, game, tvMap, layout);

        main.hideCommonButtons();
        main.hideDirections();

        // Earlier options are cleared before the three for this screen are added, so repeated
        // calls to show do not pile up duplicate buttons.
        game.clearOptions();

        Option backOption = new Option(main, OptionType.BACK);
        game.getOptionsList().add(backOption);

        Option buyOption = new Option(main, OptionType.BUY);
        game.getOptionsList().add(buyOption);

        Option sellOption = new Option(main, OptionType.SELL);
        game.getOptionsList().add(sellOption);

        main.setOptionsButtons(game.getOptionsList());
    }

    /**
     * Fills layout with one row per item, each followed by a separator: icon and name on the left,
     * right-aligned buttons on the right. It also appends the mode label below the title already
     * set in the map view.
     */
    private void prepareLists(GameActivity main, OptionType optionType, Game game, TextView tvMap, LinearLayout layout) {
        if (optionType.equals(OptionType.SELL)) {

            tvMap.append(Html.fromHtml("<br/><font color=\"#FFD700\">" + main.getString(R.string.text_sell) + "</font>"));

            // Only WOOD items from the player's inventory are offered for sale; an empty list
            // leaves just the Sell label.
            List<Item> woodList = game.getPlayer().getInventory().getItemTypeList(ItemType.WOOD);

            for (Item item : woodList) {
                RelativeLayout itemLayout = RelativeLayouts.createItemLineLayout(main);

                LinearLayout itemImTvLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(main);

                ImageView freezerItemImageView = ImageViews.createItemIcon(main, item);
                TextView tv = TextViews.createItemNameTV(main, item, OptionType.SELL);

                itemImTvLayout.addView(freezerItemImageView);
                itemImTvLayout.addView(tv);

                itemLayout.addView(itemImTvLayout);

                LinearLayout btnLayout = LinearLayouts.createHorizontalLinearLayout(main);

                btnLayout.setGravity(Gravity.RIGHT);

                Button infoButSell = Buttons.createItemUsageButton(main, item, ItemUsage.SELL_LUMBERJACK);
                btnLayout.addView(infoButSell);
                itemLayout.addView(btnLayout);

                layout.addView(itemLayout);

                layout.addView(TextViews.createItemSeparatorTV(main));
            }

        } else if (optionType.equals(OptionType.BUY)) {
            tvMap.append(Html.fromHtml("<br/><font color=\"#FFD700\">" + main.getString(R.string.text_buy) + "</font>"));

            // The stock shown is read from the lumberjack of the game's current location.
            List<Item> lumberjackItems = game.getLocation().getLumberjack().getItemList();

            for (Item item : lumberjackItems) {
                RelativeLayout itemLayout = RelativeLayouts.createItemLineLayout(main);

                LinearLayout itemImTvLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(main);

                ImageView itemImv = ImageViews.createItemIcon(main, item);
                TextView tv = TextViews.createItemNameTV(main, item, OptionType.BUY);

                itemImTvLayout.addView(itemImv);
                itemImTvLayout.addView(tv);

                itemLayout.addView(itemImTvLayout);

                LinearLayout btnLayout = LinearLayouts.createHorizontalLinearLayout(main);

                btnLayout.setGravity(Gravity.RIGHT);

                // Only a strictly greater price disables buying, so a price equal to the player's
                // gold is still allowed, e.g. 10 with 10 gold.
                Button infoBut = Buttons.createInfoButton(main, item);
                Button infoButBuy = Buttons.createItemUsageButton(main, item, ItemUsage.BUY_LUMBERJACK);

                // The button is disabled when the price exceeds the player's gold; e.g. price
                // 11 with 10 gold is not allowed.
                if (item.getBuyPrice() > game.getPlayer().getGold()) {
                    Buttons.disableButton(infoButBuy);
                }

                // Both buttons hold this one params object, so the right margin set after the
                // first call applies to each of them once the row is laid out.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                infoBut.setLayoutParams(params);
                params.setMargins(0, 0, 2, 0);
                infoButBuy.setLayoutParams(params);

                btnLayout.addView(infoBut);
                btnLayout.addView(infoButBuy);

                itemLayout.addView(btnLayout);

                layout.addView(itemLayout);

                layout.addView(TextViews.createItemSeparatorTV(main));
            }
        }
    }

    /**
     * Adds the sort A-Z and sort-by-type buttons. In SELL mode they reorder the player's item
     * inventory and in BUY mode the lumberjack's item list; in either case they then redraw the
     * screen through show. In other modes only the redraw happens.
     */
    private void prepareSortLayout(final GameActivity main, final Lumberjack lumberjack, final OptionType optionType, final Game game, LinearLayout vertLayout) {
        LinearLayout sortLayout = LinearLayouts.createHorizontalLinearLayout(main);
        vertLayout.addView(sortLayout);

        Button sortAlpha = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_az));
        sortAlpha.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (optionType.equals(OptionType.SELL)) {
                    SortUtils.sortItems(game.getPlayer().getItemsInventory(), SortType.ALPHABETICAL);
                } else if (optionType.equals(OptionType.BUY)) {
                    SortUtils.sortItems(lumberjack.getItemList(), SortType.ALPHABETICAL);
                }

                show(main, lumberjack, optionType);
            }
        });

        Button sortType = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_type));
        sortType.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (optionType.equals(OptionType.SELL)) {
                    SortUtils.sortItems(game.getPlayer().getItemsInventory(), SortType.TYPE);
                } else if (optionType.equals(OptionType.BUY)) {
                    SortUtils.sortItems(lumberjack.getItemList(), SortType.TYPE);
                }

                show(main, lumberjack, optionType);
            }
        });

        // As in the buy rows, both sort buttons share this params object, so each ends up with the
        // 2 px right margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        sortAlpha.setLayoutParams(params);
        params.setMargins(0, 0, 2, 0);
        sortType.setLayoutParams(params);

        sortLayout.addView(sortAlpha);
        sortLayout.addView(sortType);
    }

}
