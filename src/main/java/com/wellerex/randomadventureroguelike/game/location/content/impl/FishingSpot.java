/*
 * Fishing spot content that stores an array of fish ids supplied by the caller and prints a
 * one-line notice in its type color.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

public class FishingSpot extends LocationContent{
	private static final long serialVersionUID = -2604499909192149429L;

	/**
	 * Holds the caller's array reference itself, so later edits to that array show up here.
	 */
	private int[] fishesIds;
	
	public FishingSpot(int[] fishesIds) {
		super();
		setContentType(LocationContentType.FISHING_SPOT);
		this.fishesIds = fishesIds;
	}
	
	@Override
	public void print(GameActivity activity) {
		// Uses the fishing spot label string rather than toString, unlike the base print.
		activity.addText("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_theres) + StringUtils.getAOrAn(getContentType().toString()) + "</font>" + getContentType().getColor() + activity.getString(R.string.text_fishing_spot) + "</font> <font color=\"#FFFFFF\">" + activity.getString(R.string.text_here) + "</font><font color=\"#FFFFFF\">.</font>");
	}
	
	
}
