/*
 * Bank content whose constructor fixes the type to BANK; tick does nothing, and print shows the
 * localized bank label in a fixed color instead of the type color and name.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

import java.io.Serializable;

public class Bank extends LocationContent implements Serializable {
	public Bank() {
		super();
		setContentType(LocationContentType.BANK);
	}
	
	public void tick(){
		
	}
	
	@Override
	public void print(GameActivity activity) {
		// StringUtils.getAOrAn still receives the content type name, while the label shown is the
		// localized bank string.
		activity.addText("<font color=\"#FFFFFF\">"	+ activity.getString(R.string.text_theres) + StringUtils.getAOrAn(getContentType().toString()) + "</font><font color=\"#FFD700\">" + activity.getString(R.string.text_bank_capitalized) + "</font> <font color=\"#FFFFFF\">" + activity.getString(R.string.text_here) + "</font><font color=\"#FFFFFF\">.</font>");
	}
	
	
}
