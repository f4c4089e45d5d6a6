/*
 * Builds the miner trading screen. Sort buttons sit on top, followed by either the player's ore
 * and coal with sell buttons or the miner's stock with info and buy buttons, depending on the
 * option type given to show. show rebuilds the whole output on each call, and the sort buttons
 * reorder a list and call show again with the same miner and mode. It finishes by replacing the
 * game's options with Back, Buy and Sell.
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
import com.wellerex.randomadventureroguelike.game.enums.ToolType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Tool;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Miner;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.utils.SortUtils;

import java.util.List;

public class ShowerMiner {

    /**
     * Everything is rebuilt from scratch: the output is cleared and the title set, then the sort
     * row and the item list are added in that order. A mode other than SELL or BUY gives only the
     * sort row.
     */
    public void show(final GameActivity main, final Miner miner, final OptionType optionType) {
        main.clearOutput();
        main.hideDirections();

        main.getMapView().setText(Html.fromHtml("<font color=\"#87421F\">" + main.getString(R.string.text_miner) + "</font>"));

        final Game game = main.getGame();

        final TextView tvMap = main.getMapView();

        LinearLayout vertLayout = LinearLayouts.createVerticalLinearLayout(main);
        main.getTvOutputLayout().addView(vertLayout);

        prepareSortStuff(main, miner, optionType, game, vertLayout);

        LinearLayout layout = LinearLayouts.createVerticalLinearLayout(main);
        vertLayout.addView(layout);

        if (optionType.equals(OptionType.SELL)) {

            tvMap.append(Html.fromHtml("<br/><font color=\"#FFD700\">" + main.getString(R.string.text_sell) + "</font>"));

            // Lists ORE and COAL items from the player's inventory; an empty result leaves just
            // the Sell label.
            List<Item> miningList = game.getPlayer().getInventory().getItemTypeList(ItemType.ORE, ItemType.COAL);

            for (Item item : miningList) {
                RelativeLayout itemLayout = RelativeLayouts.createItemLineLayout(main);

                LinearLayout itemImTvLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(main);

                ImageView sellItemImV = ImageViews.createItemIcon(main, item);

                TextView tv = TextViews.createItemNameTV(main, item, OptionType.SELL);

                itemImTvLayout.addView(sellItemImV);
                itemImTvLayout.addView(tv);

                itemLayout.addView(itemImTvLayout);

                LinearLayout btnLayout = LinearLayouts.createHorizontalLinearLayout(main);
                btnLayout.setGravity(Gravity.RIGHT);

                // A sell button is added only for ore, coal, gems, or tools whose tool type is
                // PICK; any other item gets a row without one. The cast to Tool is reached only
                // after the TOOL check succeeds, because && short-circuits.
                if(item.getType().equals(ItemType.ORE) || item.getType().equals(ItemType.COAL) || item.getType().equals(ItemType.GEM)
                        || ((item.getType().equals(ItemType.TOOL)) && ((Tool)item).getToolType().equals(ToolType.PICK))){
                    Button infoButSell = Buttons.createItemUsageButton(main, item, ItemUsage.SELL_MINER);
                    btnLayout.addView(infoButSell);
                }

                itemLayout.addView(btnLayout);

                layout.addView(itemLayout);

                layout.addView(TextViews.createItemSeparatorTV(main));
            }

        } else if (optionType.equals(OptionType.BUY)) {
            tvMap.append(Html.fromHtml("<br/><font color=\"#FFD700\">" + main.getString(R.string.text_buy) + "</font>"));

            // The stock comes from the miner passed to show, the same list the sort buttons
            // reorder.
            List<Item> minerList = miner.getItemList();

            for (Item item : minerList) {
                RelativeLayout itemLayout = RelativeLayouts.createItemLineLayout(main);

                LinearLayout itemImTvLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(main);

                ImageView freezerItemImageView = ImageViews.createItemIcon(main, item);
                TextView tv = TextViews.createItemNameTV(main, item, OptionType.BUY);

                itemImTvLayout.addView(freezerItemImageView);
                itemImTvLayout.addView(tv);

                itemLayout.addView(itemImTvLayout);

                LinearLayout btnLayout = LinearLayouts.createHorizontalLinearLayout(main);

                btnLayout.setGravity(Gravity.RIGHT);

                // Buying stays possible when the price equals the player's gold, e.g. 10 with 10
                // gold; only a greater price disables it.
                Button infoBut = Buttons.createInfoButton(main, item);
                Button infoButBuy = Buttons.createItemUsageButton(main, item, ItemUsage.BUY_MINER);

                // The button is disabled when the price exceeds the player's gold; e.g. price
                // 11 with 10 gold is not allowed.
                if (item.getBuyPrice() > game.getPlayer().getGold()) {
                    Buttons.disableButton(infoButBuy);
                }

                // Both buttons share this params object, so the 2 px right margin set after the
                // first call ends up on each of them.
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

        main.hideCommonButtons();
        main.hideDirections();

        // Earlier options are cleared before this screen's three are added, so redraws from the
        // sort buttons do not add duplicate buttons.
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
     * Adds the sort A-Z and sort-by-type buttons. In SELL mode they reorder the player's item
     * inventory and in BUY mode this miner's item list, then redraw through show; in any other
     * mode only the redraw happens.
     */
    private void prepareSortStuff(final GameActivity main, final Miner miner,
                                  final OptionType optionType, final Game game, LinearLayout vertLayout) {
        LinearLayout sortLayout = LinearLayouts.createHorizontalLinearLayout(main);
        vertLayout.addView(sortLayout);

        Button sortAlpha = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_az));
        sortAlpha.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (optionType.equals(OptionType.SELL)) {
                    SortUtils.sortItems(game.getPlayer().getItemsInventory(), SortType.ALPHABETICAL);
                } else if (optionType.equals(OptionType.BUY)) {
                    SortUtils.sortItems(miner.getItemList(), SortType.ALPHABETICAL);
                }

                show(main, miner, optionType);
            }
        });

        Button sortType = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_type));
        sortType.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (optionType.equals(OptionType.SELL)) {
                    SortUtils.sortItems(game.getPlayer().getItemsInventory(), SortType.TYPE);
                } else if (optionType.equals(OptionType.BUY)) {
                    SortUtils.sortItems(miner.getItemList(), SortType.TYPE);
                }

                show(main, miner, optionType);
            }
        });

        // One params object serves both sort buttons, so the right margin set next applies to each
        // once laid out.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        sortAlpha.setLayoutParams(params);
        params.setMargins(0, 0, 2, 0);
        sortType.setLayoutParams(params);

        sortLayout.addView(sortAlpha);
        sortLayout.addView(sortType);
    }
}
