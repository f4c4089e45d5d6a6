/*
 * Builds the treasure hunter screen in one of two modes chosen by the option type: selling the
 * player's relics or buying the treasure hunter's stock. show clears the output area, writes a
 * colored title into the map view, then adds a vertical container holding a sort-button row
 * followed by one line per item. Each sort button sorts the underlying list in place and calls
 * show again with the same arguments, so the whole screen is rebuilt in the new order. At the end
 * the game's options are replaced with back, buy and sell buttons, so the player can switch modes
 * or leave.
 */
package com.wellerex.randomadventureroguelike.android.ui.shower;

import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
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
import com.wellerex.randomadventureroguelike.game.location.content.impl.TreasureHunter;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.utils.SortUtils;

import java.util.List;

public class ShowerTreasureHunter {

	/**
	 * Redraws the screen from scratch on every call, which is why the sort buttons can simply call
	 * it again. An option type other than SELL or BUY still gets the title, sort row and options,
	 * but no mode heading and no item lines.
	 */
	public void show(final GameActivity main, final TreasureHunter treasureHunter, final OptionType optionType) {
		main.clearOutput();

		// hide directions
		main.hideDirections();
		
		main.getMapView().setText(Html.fromHtml("<font color=\"#0EBFE9\">" + main.getString(R.string.text_treasurehunter) + "</font>"));
		final Game game = main.getGame();
		final TextView mainText = main.getMapView();

		// The container is attached before anything is put in it; the sort row is added first and
		// the items layout second, so sorting controls always sit above the list.
		final LinearLayout relativeLayout = LinearLayouts.createVerticalLinearLayout(main);
		main.getTvOutputLayout().addView(relativeLayout);

		prepareSortStuff(main, treasureHunter, optionType, game, relativeLayout);

		final LinearLayout itemsLayout = LinearLayouts.createVerticalLinearLayout(main);
		relativeLayout.addView(itemsLayout);

		// Sell mode lists only items of type RELIC from the inventory, and each line gets a sell
		// button but no info button.
		if (optionType.equals(OptionType.SELL)) {
			mainText.append(Html.fromHtml("<br/><font color=\"#FFD700\">" + main.getString(R.string.text_sell) + "</font>"));
			
			List<Item> relicList = game.getPlayer().getInventory().getItemTypeList(ItemType.RELIC);
			for (final Item item : relicList) {
				RelativeLayout parentItemLayout = RelativeLayouts.createItemLineLayout(main); 

				// linearLayout1 for the icon and item name.
				LinearLayout linearLayout1 = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
				ImageView imageView = ImageViews.createItemIcon(main, item);
				TextView nameTV = TextViews.createItemNameTV(main, item, OptionType.SELL);
				linearLayout1.addView(imageView);
				linearLayout1.addView(nameTV);
				parentItemLayout.addView(linearLayout1);

				LinearLayout linearLayout2 = LinearLayouts.createHorizontalLinearLayout(main);
				linearLayout2.setGravity(Gravity.RIGHT);

				Button sellButton = Buttons.createItemUsageButton(main, item, ItemUsage.SELL_TREASURE_HUNTER);
				linearLayout2.addView(sellButton);
				parentItemLayout.addView(linearLayout2);
				itemsLayout.addView(parentItemLayout);
				itemsLayout.addView(TextViews.createItemSeparatorTV(main));
			}
		}else if (optionType.equals(OptionType.BUY)) {
			mainText.append(Html.fromHtml("<br/><font color=\"#FFD700\">" + main.getString(R.string.text_buy) + "</font>"));
			
			// Buy mode takes its stock from the current location's treasure hunter; if that list
			// is empty, only the heading, sort row and options appear.
			List<Item> thItemList = game.getLocation().getTreasureHunter().getItemList();
			for (final Item item : thItemList) {
				RelativeLayout parentItemLayout = RelativeLayouts.createItemLineLayout(main);

				// linearLayout1 for the icon and item name.
				LinearLayout linearLayout1 = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
				ImageView imageView = ImageViews.createItemIcon(main, item);
				TextView nameTV = TextViews.createItemNameTV(main, item, OptionType.BUY);
				linearLayout1.addView(imageView);
				linearLayout1.addView(nameTV);
				parentItemLayout.addView(linearLayout1);

				// linearLayout2 for the buttons:
				LinearLayout linearLayout2 = LinearLayouts.createHorizontalLinearLayout(main);
				linearLayout2.setGravity(Gravity.RIGHT);

				Button infoButton = Buttons.createInfoButton(main, item);
				Button buyButton = Buttons.createItemUsageButton(main, item, ItemUsage.BUY_TREASURE_HUNTER);
				// The buy button is disabled when the price exceeds gold. With 100 gold, an item
				// priced 100 stays enabled and one priced 101 is disabled.
				if (item.getBuyPrice() > game.getPlayer().getGold()) {
					Buttons.disableButton(buyButton);
				}
				// One LayoutParams object is passed to both buttons, and the 2-pixel right margin
				// is set on it between the two calls.
				LayoutParams lparams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				infoButton.setLayoutParams(lparams);
				// Margin for buttons
				lparams.setMargins(0, 0, 2, 0);
				buyButton.setLayoutParams(lparams);

				linearLayout2.addView(infoButton);
				linearLayout2.addView(buyButton);
				parentItemLayout.addView(linearLayout2);
				itemsLayout.addView(parentItemLayout);
				itemsLayout.addView(TextViews.createItemSeparatorTV(main));
			}
		}

		main.hideCommonButtons();
		main.hideDirections();

		// Options:
		game.clearOptions();
		// clearOptions runs first so options from the previous screen are dropped; the three
		// options are added in this order and handed to the activity to turn into buttons.
		final Option back = new Option(main, OptionType.BACK);
		game.getOptionsList().add(back);
		final Option buy = new Option(main, OptionType.BUY);
		game.getOptionsList().add(buy);
		final Option sell = new Option(main, OptionType.SELL);
		game.getOptionsList().add(sell);
		main.setOptionsButtons(game.getOptionsList());
	}

	/**
	 * Adds a horizontal row with two buttons, alphabetical sort and sort by type, to the given
	 * container. The click listeners capture the option type, so a sort keeps the player in the
	 * current mode. The BUY branch sorts the list of the treasure hunter passed in, and the SELL
	 * branch sorts the player's items inventory.
	 */
	private void prepareSortStuff(final GameActivity main, final TreasureHunter treasureHunter, final OptionType optionType, final Game game, LinearLayout relativeLayout) {
		final LinearLayout sortLayout = LinearLayouts.createHorizontalLinearLayout(main);
		relativeLayout.addView(sortLayout);

		final Button sortauto = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_az));
		sortauto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// For any option type other than SELL or BUY nothing is sorted, and the click only
				// redraws the screen.
				if(optionType.equals(OptionType.SELL)) {
					SortUtils.sortItems(game.getPlayer().getItemsInventory(), SortType.ALPHABETICAL);
				}else if(optionType.equals(OptionType.BUY)) {
					SortUtils.sortItems(treasureHunter.getItemList(), SortType.ALPHABETICAL);
				}
				show(main,treasureHunter,optionType);
			}
		});

		final Button sortNameButton = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_type));
		sortNameButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(optionType.equals(OptionType.SELL)) {
					SortUtils.sortItems(game.getPlayer().getItemsInventory(), SortType.TYPE);
				}else if(optionType.equals(OptionType.BUY)) {
					SortUtils.sortItems(treasureHunter.getItemList(), SortType.TYPE);
				}
				show(main,treasureHunter,optionType);
			}
		});

		LayoutParams lparams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		sortauto.setLayoutParams(lparams);
		lparams.setMargins(0, 0, 2, 0);
		sortNameButton.setLayoutParams(lparams);
		sortLayout.addView(sortauto);
		sortLayout.addView(sortNameButton);
	}
}
