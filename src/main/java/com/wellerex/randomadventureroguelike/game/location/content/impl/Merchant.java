/*
 * A trade request: the merchant wants a number of stackable items of one random type for a fixed
 * amount of gold. The constructor rolls the type and amount, derives the gold and builds the
 * dialog once. open marks the merchant as found and adds it to the player's merchant list only on
 * first visit. The static accept checks the stack, swaps items for gold and removes the merchant
 * from the player list, location and options, then updates the counters. equals and hashCode
 * identify a merchant by island name, item type, coordinates and amount, which the list removal
 * relies on.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.StackableItem;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.sound.Sound;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

import java.io.Serializable;
import java.util.Locale;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Merchant extends LocationContent implements Serializable {

	private ItemType itemType;
	private int itemAmount;
	private int goldGiven;
	/**
	 * Defaults to empty but is always overwritten by the constructor.
	 */
	private String islandName = "";
	private Coordinates coordinates;
	private String islandId;
	private String dialog;
	/**
	 * Guards the player's merchant list against duplicate adds, and drives the "!" marker in
	 * print.
	 */
	private boolean foundByPlayer = false;

	public Merchant(RARActivity activity, Coordinates coordinates, String islandName, int multiplier, String islandId) {
		super();
		this.setContentType(LocationContentType.MERCHANT);
		this.itemType = RandomUtils.getRandomMerchantItemType();
		// Two random parts plus 1. For example, rolls of 2 and 1 give an amount of 4.
		this.itemAmount = RandomUtils.getRandomFive() + RandomUtils.getRandomThree() + 1;
		// Gold scales with both amount and multiplier: amount 4 and multiplier 2 give 120 + 176 =
		// 296.
		this.goldGiven = (60 * multiplier) + (22 * itemAmount * multiplier);
		this.coordinates = coordinates;
		this.islandName = islandName;
		this.islandId = islandId;
		// Built once with this activity's strings. Later changes to amount or gold through setters
		// do not update the text. The type name is lowercased in the English locale and then
		// capitalised, so it shows in sentence case whatever the device locale.
		this.dialog = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_merchant_001) + " </font>"
				+ "<font color=\"#00f0f0\">" + this.itemAmount + "</font><font color=\"#FFFFFF\"> x </font>"
				+ this.itemType.getColor()
				+ StringUtils.capitalize(this.itemType.toString().toLowerCase(Locale.ENGLISH))
				+ "</font><font color=\"#FFFFFF\">, </font><font color=\"#FFFFFF\">" + activity.getString(R.string.text_merchant_002) + " </font><font color=\"#FFD700\">" + this.goldGiven
				+ "</font><font color=\"#FFFFFF\"> " + activity.getString(R.string.text_merchant_003) + "</font>";
	}

	/**
	 * Only a StackableItem counts. A non-stackable item of the type, or a stack smaller than
	 * itemAmount, fails the check.
	 */
	public boolean checkIfPlayerHasItems(Player player) {
		Item merchantItem = player.getItemByType(this.itemType);
		return (merchantItem != null && merchantItem instanceof StackableItem
				&& ((StackableItem) merchantItem).getAmount() >= this.itemAmount);
	}

	public void exchangeItemsForMoney(Player player) {
		// Negative delta removes the items; call only after checkIfPlayerHasItems returns true.
		player.increaseItemAmountByType(this.itemType, -this.itemAmount);
		player.addGold(this.goldGiven);
	}

	public String getDialog() {
		return dialog;
	}

	@Override
	public String toString() {
		return "<font color=\"#00f0f0\">Merchant</font>";
	}

	public void setDialog(String dialog) {
		this.dialog = dialog;
	}

	public int getGoldGiven() {
		return goldGiven;
	}

	public boolean isFoundByPlayer() {
		return foundByPlayer;
	}

	public void setFoundByPlayer(boolean foundByPlayer) {
		this.foundByPlayer = foundByPlayer;
	}

	public Coordinates getCoordinates() {
		return coordinates;
	}

	public void setCoordinates(Coordinates coordinates) {
		this.coordinates = coordinates;
	}

	public String getIslandName() {
		return islandName;
	}

	public void setIslandName(String islandName) {
		this.islandName = islandName;
	}

	@Override
	public int hashCode() {
		// Uses the same four fields as equals; dialog, gold, islandId and the found flag are
		// ignored.
		return new HashCodeBuilder(17, 31).append(this.islandName).append(this.itemType).append(this.coordinates)
				.append(itemAmount).toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		// A null argument fails the instanceof test and returns false.
		if (!(obj instanceof Merchant))
			return false;
		if (obj == this)
			return true;

		Merchant rhs = (Merchant) obj;
		return new EqualsBuilder().append(this.islandName, rhs.islandName).append(this.itemType, rhs.itemType)
				.append(this.coordinates, rhs.coordinates).append(this.itemAmount, rhs.itemAmount).isEquals();

	}

	public void open(GameActivity activity, Player player) {
		if (!isFoundByPlayer()) {
			setFoundByPlayer(true);
			// Runs once per merchant because the flag is set first; later visits only reopen the
			// dialog.
			player.getMerchantList().add(this);
		}
		activity.getNavigator().openMerchantDialog(activity, this.dialog);
	}

	public static void accept(GameActivity activity, Merchant merchant) {
		Game game = activity.getGame();
		Player player = game.getPlayer();
		// A null merchant skips the trade, but the refresh below still runs.
		if (merchant != null) {
			if (merchant.checkIfPlayerHasItems(player)) {
				Sound.playGoldSound(game);
				merchant.exchangeItemsForMoney(player);
				activity.updatePlayerViews(player);
				activity.makeToast("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_obtained) + " </font><font color=\"#FFD700\">" + merchant.getGoldGiven()
						+ "</font><font color=\"#FFFFFF\"> " + activity.getString(R.string.text_gold) + "!</font>");
				// An exception from any step in this block is swallowed and skips the rest of the
				// block. For example, a failing removeMerchant leaves merchantsCompleted
				// unchanged, while the option removal and island counter below still run.
				try {
					// Removal matches by equals, so any merchant with the same island name, type,
					// coordinates and amount is removed.
					player.getMerchantList().remove(merchant);
					player.getLocation().removeMerchant();
					player.setMerchantsCompleted(player.getMerchantsCompleted() + 1);
				} catch (Exception e) {
					// ignored
				}
				// Dropping the option keeps the finished trade from being accepted again; the
				// buttons are rebuilt from the game's updated list.
				game.removeOptionByType(OptionType.MERCHANT);
				activity.setOptionsButtons(activity.getGame().getOptionsList());
				player.getIsland().setCompletedMerchants(player.getIsland().getCompletedMerchants() + 1);
			} else {
				Sound.playHitSound(game);
				activity.makeToast("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_you_dont_have_the_wanted_items) + "</font>");
			}
		}
		// Runs on every path, including a null merchant and missing items.
		activity.updatePlayerViews();
		activity.reprint();
	}

	@Override
	public void print(GameActivity activity) {
		// The yellow "!" marks a merchant the player has not yet opened; it disappears once open
		// sets foundByPlayer.
		activity.addText((!foundByPlayer ? "<font color=\"#f0f000\">!</font> " : "")
				+ "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_theres)
				+ StringUtils.getAOrAn(this.getContentType().toString()) + "</font>" + this.getContentType().getColor()
				+ activity.getString(R.string.text_merchant) + "</font> <font color=\"#FFFFFF\">" + activity.getString(R.string.text_merchant_working) + "</font> <font color=\"#FFFFFF\">"
				+ activity.getString(R.string.text_here) + "</font><font color=\"#FFFFFF\">.</font>");
	}

	public void setGoldGiven(int goldGiven) {
		this.goldGiven = goldGiven;
	}

	public String getIslandId() {
		return islandId;
	}

	public void setIslandId(String islandId) {
		this.islandId = islandId;
	}

}
