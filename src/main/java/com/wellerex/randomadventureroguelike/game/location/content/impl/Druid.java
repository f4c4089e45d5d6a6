/*
 * Druid content that trades a fixed number of plants, chosen at construction, for a generated
 * potion. open marks the druid as found on the first visit and adds it to the player's druid list
 * before showing its dialog. The static accept checks the plant count, performs the exchange,
 * removes the druid from that list and from the location, raises the player and island completion
 * counters and drops the DRUID option. equals, hashCode and list removal all rest on the island
 * name, coordinates and item amount.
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
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.StackableItem;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.sound.Sound;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Druid extends LocationContent implements Serializable {

	/**
	 * False until open is first called; print shows a marker prefix while it stays false.
	 */
	private boolean foundByPlayer = false;
	private String islandName = "";
	private String islandId;
	private Coordinates coordinates;
	
	/**
	 * Number of plants demanded, fixed at construction and used both in the dialog text and in the
	 * exchange.
	 */
	private final int itemAmount;
	private String dialog;
	
	public Druid(RARActivity activity, Coordinates coordinates, String islandName, String islandId) {
		super();
		setContentType(LocationContentType.DRUID);
		this.coordinates = coordinates;
		this.islandName = islandName;
		this.islandId = islandId;
		// For example, if getRandomFive returns 2, the druid asks for 7 plants.
		this.itemAmount = RandomUtils.getRandomFive() + 5;
		// The dialog is built once here with the chosen amount; setDialog replaces the whole text.
		String dialog = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_druid_001) + " </font><font color=\"#00f0f0\">" + itemAmount + "</font><font color=\"#FFFFFF\"> x </font>" + ItemType.PLANT.getColor() + activity.getString(R.string.text_item_plant) + "</font><font color=\"#FFFFFF\"> " + activity.getString(R.string.text_druid_002) + "</font> " + ItemType.POTION.getColor() + activity.getString(R.string.text_item_potion) + "</font><font color=\"#FFFFFF\">...</font>";
		this.setDialog(dialog);
	}
	
	public boolean checkIfPlayerHasItems(Player player){
		Item item = player.getItemByType(ItemType.PLANT);
		// Only a stackable plant item with at least itemAmount units qualifies; with 7 required, a
		// stack of 7 passes and a stack of 6 fails.
		if(item != null && item instanceof StackableItem && ((StackableItem)item).getAmount() >= itemAmount){
			return true;
		}
		return false;
	}
	
	//plant --> potion
	public Item exchangeItemsForPotion(GameActivity activity, Player player){
		// Subtracts exactly itemAmount plants through a negative increase; accept calls this only
		// after checkIfPlayerHasItems has passed.
		player.increaseItemAmountByType(ItemType.PLANT, -itemAmount);
		
		Item i = ItemGenerator.generatePotion(activity, null);
		
		// no room in the inventory: drop the potion at the location
		if(!player.checkAddItem(i)){
			player.getLocation().addVisibleItem(i);
		}
		
		// The potion is returned whether it went to the inventory or to the ground, so the caller
		// can name it in the toast.
		return i;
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
	
	@Override
	public int hashCode() {
		// Uses the same three fields as equals and leaves out the found state, island id and
		// dialog.
		return new HashCodeBuilder(17, 31). // two prime numbers
		        append(islandName).
		        append(coordinates).
		        append(itemAmount).
		        toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Druid))
			return false;
		if (obj == this)
			return true;
		
		Druid druid = (Druid) obj;
		
		return new EqualsBuilder().
			     append(islandName, druid.islandName).
			     append(coordinates, druid.coordinates).
			     append(itemAmount, druid.itemAmount).
			     isEquals();
	}

	public void open(GameActivity activity, Player player) {
		
		// The guard keeps the druid from being added to the player's list again on later visits.
		if(!this.isFoundByPlayer()){
			setFoundByPlayer(true);//found by the player!
			player.getDruidList().add(this);
		}
		
		activity.getNavigator().openDruidDialog(activity, dialog);
		
	}
	
	public static void accept(GameActivity activity, Druid druid){
		Game g = activity.getGame();
		Player player = g.getPlayer();
		// accept the druid's deal and hand over the items
		if (druid.checkIfPlayerHasItems(player)) {
        	Sound.playGoldSound(g);
        	Item potion = druid.exchangeItemsForPotion(activity, player);
           	activity.updatePlayerViews(player);
           	activity.makeToast("<font color=\"#FFFFFF\">" +  activity.getString(R.string.text_obtained) + " </font>" + potion.toString(activity) + "<font color=\"#FFFFFF\">!</font>");

           	try{
	           	// Removal relies on equals, so it matches by island name, coordinates and item
	           	// amount; an exception here skips the rest of the block, but the steps after the
	           	// block still run.
	           	player.getDruidList().remove(druid);
	           	player.getLocation().removeDruid();
           	
           		player.setDruidsCompleted(player.getDruidsCompleted() + 1);
           	}catch(Exception e){
           	}
           	g.removeOptionByType(OptionType.DRUID);
           	activity.setOptionsButtons(activity.getGame().getOptionsList());
           	
    		// The island's own completion counter is raised outside the try, separately from the
    		// player's counter.
    		player.getIsland().setCompletedDruids(player.getIsland().getCompletedDruids() + 1);
        } else {
        	Sound.playHitSound(g);
        	activity.makeToast("<font color=\"#FFFFFF\">" +  activity.getString(R.string.text_you_dont_have_the_wanted_items) + "</font>");
        }
	}


	@Override
	public void print(GameActivity activity) {
		activity.addText((foundByPlayer ? "" : "<font color=\"#f0f000\">!</font> ")	+ "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_theres) + StringUtils.getAOrAn(getContentType().toString()) + "</font>" + getContentType().getColor() + activity.getString(R.string.text_druid) + "</font> <font color=\"#FFFFFF\">"+ activity.getString(R.string.text_druid_working) +"</font> <font color=\"#FFFFFF\">" + activity.getString(R.string.text_here) + "</font><font color=\"#FFFFFF\">.</font>");
	}

	public String getIslandName() {
		return islandName;
	}
	
	public int getItemAmount() {
		return itemAmount;
	}

	public String getIslandId() {
		return islandId;
	}

	public void setIslandId(String islandId) {
		this.islandId = islandId;
	}

	public void setIslandName(String islandName) {
		this.islandName = islandName;
	}

}
