/*
 * Stocks a miner with five picks, one for each ore tier from stone to diamond. All are generated
 * once in the constructor at the given level. The list is exposed through a getter and setter for
 * other code to offer or replace the stock, and print adds the miner's line to the location text.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.enums.OreType;
import com.wellerex.randomadventureroguelike.game.enums.ToolType;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class Miner extends LocationContent {
	
	/**
	 * Holds stone, bronze, silver, gold and diamond picks in that order. The getter returns this
	 * list itself, so changes by callers alter the stock.
	 */
	private List<Item> itemList;

	/**
	 * Every pick uses the same level, and the activity is handed to ItemGenerator for item
	 * creation.
	 */
	public Miner(GameActivity activity, int level) {
		super();
		this.setContentType(LocationContentType.MINER);
		this.itemList = new ArrayList<>();

		this.itemList.add(ItemGenerator.generateTool(activity, ToolType.PICK, OreType.STONE, level));
		this.itemList.add(ItemGenerator.generateTool(activity, ToolType.PICK, OreType.BRONZE, level));
		this.itemList.add(ItemGenerator.generateTool(activity, ToolType.PICK, OreType.SILVER, level));
		this.itemList.add(ItemGenerator.generateTool(activity, ToolType.PICK, OreType.GOLD, level));
		this.itemList.add(ItemGenerator.generateTool(activity, ToolType.PICK, OreType.DIAMOND, level));
		
	}
	
	public List<Item> getItemList() {
		return itemList;
	}

	public void setItemList(List<Item> itemList) {
		this.itemList = itemList;
	}

	@Override
	public void print(GameActivity activity) {
		// The article comes from the content type's name, and the name takes the content type's
		// colour.
		activity.addText("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_theres) + StringUtils.getAOrAn(this.getContentType().toString()) + "</font>" + this.getContentType().getColor() + activity.getString(R.string.text_miner) +"</font> <font color=\"#FFFFFF\">" + activity.getString(R.string.text_miner_working) + "</font> <font color=\"#FFFFFF\">" + activity.getString(R.string.text_here) + "</font><font color=\"#FFFFFF\">.</font>");
	}

}
