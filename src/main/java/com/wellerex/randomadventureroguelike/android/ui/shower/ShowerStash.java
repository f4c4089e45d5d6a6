/*
 * Builds the screen that lists either the player's stash or their inventory, chosen by the boolean
 * flag, and redraws that same screen after each sort. It clears the output area and adds a row of
 * two sort buttons. It writes a colored count/capacity header into the map view, then adds one row
 * per item with an info button and a usage button (pickup in stash mode, store in inventory mode).
 * Sorting changes the player's list in place and then calls show again with the same flag. Last,
 * it rebuilds the game's option list and hands it to the activity as the bottom buttons.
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
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ItemUsage;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.enums.SortType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.utils.SortUtils;

public class ShowerStash {

	/**
	 * The flag picks the mode: true lists the stash (capacity from getStash().getSize()), false
	 * lists the inventory (capacity from getInventorySize()). Calling this again is how the screen
	 * refreshes.
	 */
	public static void show(final GameActivity main, final boolean stashEqualsTrueInventoryEqualsFalse) {

		final Game game = main.getGame();
		final Player player = game.getPlayer();
		// The output is cleared first because the sort buttons call show again, and each call
		// builds a full new set of views; without the clear, every sort would add another copy of
		// the screen under the last one.
		main.clearOutput();
		main.hideDirections();
		final LinearLayout vl = LinearLayouts.createVerticalLinearLayout(main);
		main.getTvOutputLayout().addView(vl);

		LinearLayout hl = LinearLayouts.createHorizontalLinearLayout(main);
		vl.addView(hl);

		Button btSortAZ = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_az));
		// Sorting works on the live list returned by the player or stash rather than on a copy
		// made here, so the new order stays after this screen closes.
		btSortAZ.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (stashEqualsTrueInventoryEqualsFalse) {
					SortUtils.sortItems(game.getPlayer().getStash().getItems(), SortType.ALPHABETICAL);
				} else {
					SortUtils.sortItems(game.getPlayer().getItemsInventory(), SortType.ALPHABETICAL);
				}
				// The screen is rebuilt from the newly sorted list, because rows that already
				// exist are not reordered.
				ShowerStash.show(main, stashEqualsTrueInventoryEqualsFalse);
			}
		});

		Button btSortType = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_type));
		btSortType.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (stashEqualsTrueInventoryEqualsFalse) {
					SortUtils.sortItems(game.getPlayer().getStash().getItems(), SortType.TYPE);
				} else {
					SortUtils.sortItems(game.getPlayer().getItemsInventory(), SortType.TYPE);
				}
				ShowerStash.show(main, stashEqualsTrueInventoryEqualsFalse);
			}
		});

		// One LayoutParams object is given to both sort buttons, so the right margin set after the
		// first assignment still reaches both of them.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		btSortAZ.setLayoutParams(lp);
		lp.setMargins(0, 0, 2, 0);
		btSortType.setLayoutParams(lp);

		hl.addView(btSortAZ);
		hl.addView(btSortType);

		LinearLayout listOfItems = LinearLayouts.createVerticalLinearLayout(main);
		vl.addView(listOfItems);

		// Both branches build rows the same way. They differ in which list is read, how the
		// capacity for the header is found, and which usage the second button gets.
		if (stashEqualsTrueInventoryEqualsFalse) {

			// The header is drawn into the activity's map view, not the output layout. For
			// example, 3 items in a stash of size 20 shows the stash label followed by "(3/20)",
			// with the numbers in green.
			TextView tvStash = main.getMapView();
			tvStash.setText(Html.fromHtml(
					"<font color=\"#CC6600\">" + main.getString(R.string.text_stash) + "</font><font color=\"#FFFFFF\"> (</font><font color=\"#00ff00\">" + player.getStash().getItems().size()
							+ "</font><font color=\"#FFFFFF\">/</font><font color=\"#00ff00\">" + player.getStash().getSize() + "</font><font color=\"#FFFFFF\">)</font>"));

			for (Item item : player.getStash().getItems()) {

				RelativeLayout rl = RelativeLayouts.createItemLineLayout(main);
				LinearLayout hl1 = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
				ImageView itemIcon = ImageViews.createItemIcon(main, item);
				TextView tvItemName = TextViews.createItemNameTV(main, item, OptionType.SELL);
				tvItemName.setPadding(10, 0, 0, 0);

				hl1.addView(itemIcon);
				hl1.addView(tvItemName);
				rl.addView(hl1);

				final LinearLayout hl2 = LinearLayouts.createHorizontalLinearLayout(main);
				hl2.setGravity(Gravity.RIGHT);

				final Button btItemInfo = Buttons.createInfoButton(main, item);
				// In stash mode the action button is built with ItemUsage.PICKUP; the inventory
				// branch uses ItemUsage.STORE instead.
				Button usage = Buttons.createItemUsageButton(main, item, ItemUsage.PICKUP);

				LinearLayout.LayoutParams itemLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				usage.setLayoutParams(itemLp);
				lp.setMargins(0, 0, 2, 0);
				btItemInfo.setLayoutParams(itemLp);

				hl2.addView(btItemInfo);
				hl2.addView(usage);
				rl.addView(hl2);

				// Each row is inserted at index 0 and its separator at index 1, so the newest row
				// sits on top with its separator just below it. For items A then B the layout
				// becomes [B, sep, A, sep], which shows the list in reverse order.
				listOfItems.addView(rl, 0);
				listOfItems.addView(TextViews.createItemSeparatorTV(main), 1);
			}
		} else {
			TextView tvInventory = main.getMapView();
			tvInventory.setText(Html.fromHtml(
					"<font color=\"#CC6600\">" + main.getString(R.string.text_inventory) + "</font><font color=\"#FFFFFF\"> (</font><font color=\"#00ff00\">" + game.getPlayer().getInventory().getItemList().size()
							+ "</font><font color=\"#FFFFFF\">/</font><font color=\"#00ff00\">" + game.getPlayer().getInventorySize() + "</font><font color=\"#FFFFFF\">)</font>"));

			// The header counts getInventory().getItemList(), but the rows come from
			// getItemsInventory(); both are read from the same player.
			for (Item item : game.getPlayer().getItemsInventory()) {

				RelativeLayout rl = RelativeLayouts.createItemLineLayout(main);
				LinearLayout hl1 = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
				ImageView itemIcon = ImageViews.createItemIcon(main, item);
				TextView tvItemName = TextViews.createItemNameTV(main, item, OptionType.SELL);
				tvItemName.setPadding(10, 0, 0, 0);

				hl1.addView(itemIcon);
				hl1.addView(tvItemName);
				rl.addView(hl1);

				LinearLayout hl2 = LinearLayouts.createHorizontalLinearLayout(main);
				hl2.setGravity(Gravity.RIGHT);

				Button btItemInfo = Buttons.createInfoButton(main, item);
				hl2.addView(btItemInfo);

				// Inventory rows get a STORE button, the counterpart of the stash's PICKUP button.
				Button stashItem = Buttons.createItemUsageButton(main, item, ItemUsage.STORE);
				hl2.addView(stashItem);

				rl.addView(hl2);

				listOfItems.addView(rl, 0);
				listOfItems.addView(TextViews.createItemSeparatorTV(main), 1);
			}
		}

		main.hideDirections();
		// The option list is cleared before the new options are added, so options left over from
		// the previous screen or an earlier redraw do not pile up.
		game.clearOptions();

		Option bt1 = new Option(main, OptionType.BACK);
		Option bt2 = new Option(main, OptionType.STASH);
		Option bt3 = new Option(main, OptionType.STASHINVENTORY);
		Option bt4 = new Option(main, OptionType.STASHINCREASE);

		game.getOptionsList().add(bt1);
		game.getOptionsList().add(bt2);
		game.getOptionsList().add(bt3);
		// The stash-increase option is offered only while the stash size is under 100. For
		// example, a stash of size 90 shows it, and one of size 100 does not.
		if (player.getStash().getSize() < 100)
			game.getOptionsList().add(bt4);

		// This is called after the list is complete so the activity's buttons match exactly the
		// options added above.
		main.setOptionsButtons(game.getOptionsList());
	}
}
