/*
 * Fire camp content with a use counter that print shows in parentheses and that decreaseUses
 * counts down.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

import java.io.Serializable;

public class Firecamp extends LocationContent implements Serializable {

	private static final long serialVersionUID = 8186336688331510371L;
	/**
	 * Set only by the constructor and lowered only by decreaseUses.
	 */
	private int usesLeft = 0;
	
	public Firecamp(int usesLeft) {
		super();
		setContentType(LocationContentType.FIRECAMP);
		this.usesLeft = usesLeft;
	}
	
	/**
	 * Returns true once the count reaches zero or below: 1 becomes 0 and returns true, 3 becomes 2
	 * and returns false, and a camp built with 0 goes to -1 and also returns true.
	 */
	public boolean decreaseUses(){
		usesLeft--;
		return usesLeft <= 0;
	}
	
	@Override
	public void print(GameActivity activity) {
		activity.addText("<font color=\"#FFFFFF\">"	+ activity.getString(R.string.text_theres) + StringUtils.getAOrAn(getContentType().toString()) + "</font><font color=\"#ff0000\">" + activity.getString(R.string.text_fire_camp) + " </font><font color=\"#FFFFFF\">(</font><font color=\"#ff0000\">" + usesLeft + "</font><font color=\"#FFFFFF\">)</font> <font color=\"#FFFFFF\">" + activity.getString(R.string.text_here) + "</font><font color=\"#FFFFFF\">.</font>");
	}
	
}
