/*
 * Holds a minable rock's remaining mine count and level, and prints its presence line in the
 * location text. Callers read getMinesLeft and call decreaseMinesLeft once per mining action.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

public class Rock extends LocationContent {

	private static final long serialVersionUID = 2487574666330630748L;
	private int minesLeft;
	private int level;

	public Rock(int minesLeft, int level) {
		super();
		setContentType(LocationContentType.ROCK);
		this.minesLeft = minesLeft;
		this.level = level;
	}

	public int getMinesLeft() {
		return minesLeft;
	}

	public int getLevel() {
		return level;
	}

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Has no lower bound, so callers must check getMinesLeft first to keep the count from going
     * below zero.
     */
    public void decreaseMinesLeft() {
		minesLeft --;
	}

    @Override
    public void print(GameActivity activity) {
            // getContentType().getColor() supplies the opening colour markup that the following
            // </font> closes. The article comes from the content type's name via
            // StringUtils.getAOrAn.
            activity.addText(
                    "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_theres) +
                            StringUtils.getAOrAn(getContentType().toString()) +"</font>" +
                            getContentType().getColor() +
                            activity.getString(R.string.text_rock_capitalized) + "</font> " +
                            "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_here) + "</font>" +
                            "<font color=\"#FFFFFF\">" + "." + "</font>" +
                            ""
            );
    }
}
