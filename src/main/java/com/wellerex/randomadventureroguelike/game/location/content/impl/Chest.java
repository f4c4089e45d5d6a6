/*
 * Chest content holding gold and at most one item. open builds an HTML summary of the contents and
 * passes it to the navigator's chest dialog. The static accept moves what fits into the player's
 * inventory, pays out the gold, removes an emptied chest and its CHEST option, and advances the
 * game by one wait turn.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.io.Printer;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.sound.Sound;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

import java.io.Serializable;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Chest extends LocationContent implements Serializable {
	private static final long serialVersionUID = 1043139192722406455L;
	
	private Item item = null;
	private int gold = 0;
	
	public Chest(int gold, Item item) {
		super();
		setContentType(LocationContentType.CHEST);
		this.gold = gold;
		this.item = item;
	}

	public Item getItem() {
		return item;
	}

	public void setItem(Item item) {
		this.item = item;
	}

	public int getGold() {
		return gold;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}


	/**
	 * Gold of zero or less with no item counts as empty, so a chest still holding an item that
	 * didn't fit stays in place.
	 */
	public boolean isEmpty() {
		if (gold <= 0 && item == null) {
			return true;
		}
		return false;
	}

	/**
	 * Hashes the same two fields that equals compares; chests that are equal share the item
	 * instance, so their hashes match.
	 */
	public int hashCode() {
		return (new HashCodeBuilder()).append(this.item).append(this.gold).toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof Chest) {
			Chest o = (Chest) obj;
			// Items are compared by reference, so two chests holding equal but distinct item
			// objects are not equal.
			return o.getItem() == this.getItem() && o.getGold() == this.getGold();
		}
		return false;
	}
	
	public void open(GameActivity activity){
		String itemString = obtainChestString(activity);
		String take = activity.getString(R.string.text_take_it);
		String cancel = activity.getString(R.string.text_cancel_capitalized);
				
		activity.getNavigator().openChestDialog(activity, itemString, take, cancel);
	}

	public static void accept(GameActivity activity, Chest chest){
		Game g = activity.getGame();
		Player player = g.getPlayer();
		
		// If checkAddItem accepts the item, the chest drops it and any gold is paid with it in one
		// toast; if it refuses, only the gold is paid and the item stays in the chest.
		if (chest.getItem() != null) {
			if (player.checkAddItem(chest.getItem())) {
				// Kept in a local because the chest's reference is cleared next, but the toast
				// still needs the item text.
				Item item = chest.getItem();
				chest.setItem(null);
				if (chest.getGold() > 0) {
					Sound.playGoldSound(g);
           			player.addGold(chest.getGold());
           			// The toast reads getGold before the reset below, so 25 gold shows as 25 and
           			// only then becomes 0.
           			activity.makeToast("<font color=\"#FFFFFF\">" +  activity.getString(R.string.text_obtained) + " </font><font color=\"#FFD700\">" + chest.getGold() + "</font><font color=\"#FFFFFF\"> " +  activity.getString(R.string.text_gold) + " " +  activity.getString(R.string.text_and) + " </font>" + item.toString(activity) + "<font color=\"#FFFFFF\">!</font>");
           			chest.setGold(0);
	           	} else {
	           		Sound.playGoldSound(g);
	           		activity.makeToast("<font color=\"#FFFFFF\">" +  activity.getString(R.string.text_obtained) + " </font>" + item.toString(activity) + "<font color=\"#FFFFFF\">!</font>");
	           	}
			} else {
				if (chest.getGold() > 0) {
					Sound.playGoldSound(g);
           			player.addGold(chest.getGold());
           			activity.makeToast("<font color=\"#FFFFFF\">" +  activity.getString(R.string.text_obtained) + " </font><font color=\"#FFD700\">" + chest.getGold() + "</font><font color=\"#FFFFFF\"> " +  activity.getString(R.string.text_gold) + "<font color=\"#FFFFFF\">!</font></font>");
           			chest.setGold(0);
	           	}
			}
			
			activity.clearOutput();
        	activity.printMiniMap(player);
    		Printer.printLocation(activity, g.getLocation(), player);
		} else { 
			if (chest.getGold() > 0) {
				Sound.playGoldSound(g);
       			player.addGold(chest.getGold());
       			activity.makeToast("<font color=\"#FFFFFF\">" +  activity.getString(R.string.text_obtained) + " </font><font color=\"#FFD700\">" + chest.getGold() + "</font><font color=\"#FFFFFF\"> " +  activity.getString(R.string.text_gold) + "</font><font color=\"#FFFFFF\">!</font>");
       			chest.setGold(0);
           	}
		}
		
		// The chest is removed from the location only once nothing is left in it.
		if (chest.isEmpty()) {
			g.getLocation().removeChest();
		}
			
		activity.updatePlayerViews(player);
		
		activity.clearOutput();
		activity.printMiniMap(player);
  	
		// Taking from a chest costs a turn, passed in as a WAIT option.
		g.makeTurn(new Option(activity, OptionType.WAIT));
		
		// Checked after makeTurn; once the chest is empty, the CHEST option is removed and the
		// buttons are rebuilt, so the chest can no longer be chosen.
		if(chest.isEmpty()){
			g.removeOptionByType(OptionType.CHEST);
			activity.setOptionsButtons(g.getOptionsList());
		}
		
	}

	private String obtainChestString(GameActivity activity) {
		// Header first, then the item's toString on its own line if there is an item, then a gold
		// line only when gold is positive; for example, no item and 15 gold gives the header plus
		// 15 and the gold label.
		String string = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_you_open_the_chest) + "</font><br/><br/>";
		if (this.getItem() != null) {
			string += this.getItem() + "<br/>";
		}
		if (this.getGold() > 0) {
			return string + "<font color=\"#FFD700\">" + this.getGold() + "</font><font color=\"#FFFFFF\"> " +  activity.getString(R.string.text_gold_caps);
		}
		return string;
	}
	
	@Override
	public void print(GameActivity activity) {
		activity.addText("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_theres) + StringUtils.getAOrAn(getContentType().toString()) + "</font>" + getContentType().getColor() + activity.getString(R.string.text_chest_capitalized) + "</font> <font color=\"#FFFFFF\">" +  activity.getString(R.string.text_here) + "</font><font color=\"#FFFFFF\">.</font>");
	}

}
