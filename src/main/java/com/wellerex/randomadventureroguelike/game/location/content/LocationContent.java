/*
 * Base type for content placed at a game location, holding the content type that each subclass
 * constructor sets. Static helpers find the first entry of a given type in a content list, and
 * print renders a one-line HTML description that subclasses override with their own label.
 */
package com.wellerex.randomadventureroguelike.game.location.content;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public abstract class LocationContent implements Serializable {
	private LocationContentType contentType;

	public LocationContentType getContentType() {
		return contentType;
	}
	
	public void setContentType(LocationContentType contentType) {
		this.contentType = contentType;
	}

	/**
	 * A null or empty list gives false; null entries are skipped, and the first matching type ends
	 * the scan.
	 */
	public static boolean isContentType(List<LocationContent> contents, LocationContentType contentType) {
		if(contents != null && !contents.isEmpty()){
			for (LocationContent  content : contents) {
				if (content != null && content.getContentType().equals(contentType)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Same scan as isContentType, but it returns the first matching entry, or null when none
	 * matches.
	 */
	public static LocationContent getContentType(List<LocationContent> contents, LocationContentType contentType) {
		if(contents != null && !contents.isEmpty()){
			for (LocationContent  content : contents) {
				if (content != null && content.getContentType().equals(contentType)) {
					return content;
				}
			}
		}
		return null;
	}
	
	@Override
	public String toString() {
		return contentType.toString();
	}
	
	/**
	 * getColor() is used as an opening tag that the next </font> closes; the name comes from
	 * toString, so a subclass that overrides toString changes this text.
	 */
	public void print(GameActivity activity) {
		activity.addText("<font color=\"#FFFFFF\">"	+ activity.getString(R.string.text_theres) + StringUtils.getAOrAn(getContentType().toString()) + "</font>" + getContentType().getColor() + toString() + "</font> <font color=\"#FFFFFF\">" +  activity.getString(R.string.text_here) + "</font><font color=\"#FFFFFF\">.</font>");
	}
	
}
