/*
 * Fisherman content that, when built, generates a stock of fishing rods through ItemGenerator, one
 * for each ore type from stone to diamond, all at the caller's item level. getItemList exposes the
 * list directly and setItemList replaces it; print adds a working phrase to the usual line.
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

public class Fisherman extends LocationContent {
	/**
	 * After construction this holds five rods in the order stone, bronze, silver, gold, diamond;
	 * the getter returns this same list, so changes made through it alter the stock.
	 */
	private List<Item> itemList;
	
	
	public Fisherman(GameActivity activity, int itemLevel) {
		super();
		setContentType(LocationContentType.FISHERMAN);
		itemList = new ArrayList<>();
		// The ore type is the only argument that varies between the five calls.
		itemList.add(ItemGenerator.generateTool(activity, ToolType.FISHING_ROD,OreType.STONE, itemLevel));
		itemList.add(ItemGenerator.generateTool(activity, ToolType.FISHING_ROD,OreType.BRONZE, itemLevel));
		itemList.add(ItemGenerator.generateTool(activity, ToolType.FISHING_ROD,OreType.SILVER, itemLevel));
		itemList.add(ItemGenerator.generateTool(activity, ToolType.FISHING_ROD,OreType.GOLD, itemLevel));
		itemList.add(ItemGenerator.generateTool(activity, ToolType.FISHING_ROD,OreType.DIAMOND, itemLevel));
	}


	public List<Item> getItemList() {
		return itemList;
	}


	public void setItemList(List<Item> itemList) {
		this.itemList = itemList;
	}


	@Override
	public void print(GameActivity activity) {
		activity.addText("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_theres) + StringUtils.getAOrAn(getContentType().toString()) + "</font>" + getContentType().getColor() + activity.getString(R.string.text_fisherman) + "</font> <font color=\"#FFFFFF\">" + activity.getString(R.string.text_fisherman_working) +  "</font> <font color=\"#FFFFFF\">" +  activity.getString(R.string.text_here) + "</font><font color=\"#FFFFFF\">.</font>");
	}
	
}
