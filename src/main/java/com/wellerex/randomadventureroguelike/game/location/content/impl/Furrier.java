/*
 * Furrier content that, when built, generates a stock of skinning knives through ItemGenerator,
 * one for each ore type from stone to diamond, all at the caller's item level. getItemList exposes
 * the list directly and setItemList replaces it; print places the work phrase after the "here"
 * text rather than before it, as the fisherman line does.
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

public class Furrier extends LocationContent{
	/**
	 * After construction this holds five knives in the order stone, bronze, silver, gold, diamond;
	 * the getter returns this same list, so edits made through it change the stock.
	 */
	private List<Item> itemList;
	
	
	public Furrier(GameActivity activity, int itemLevel) {
		super();
		setContentType(LocationContentType.FURRIER);
		itemList = new ArrayList<>();
		// The ore type is the only argument that varies between the five calls.
		itemList.add(ItemGenerator.generateTool(activity, ToolType.SKINNING_KNIFE,OreType.STONE, itemLevel));
		itemList.add(ItemGenerator.generateTool(activity, ToolType.SKINNING_KNIFE,OreType.BRONZE, itemLevel));
		itemList.add(ItemGenerator.generateTool(activity, ToolType.SKINNING_KNIFE,OreType.SILVER, itemLevel));
		itemList.add(ItemGenerator.generateTool(activity, ToolType.SKINNING_KNIFE,OreType.GOLD, itemLevel));
		itemList.add(ItemGenerator.generateTool(activity, ToolType.SKINNING_KNIFE,OreType.DIAMOND, itemLevel));
	}
	
	public List<Item> getItemList() {
		return itemList;
	}

	public void setItemList(List<Item> itemList) {
		this.itemList = itemList;
	}

	@Override
	public void print(GameActivity activity) {
		activity.addText("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_theres) + StringUtils.getAOrAn(getContentType().toString()) + "</font>" + getContentType().getColor() + activity.getString(R.string.text_furrier) + "</font> <font color=\"#FFFFFF\">" + activity.getString(R.string.text_here) + "</font> <font color=\"#FFFFFF\">" + activity.getString(R.string.text_furrier_working_on_skin) + "</font><font color=\"#FFFFFF\">.</font>");
	}
}
