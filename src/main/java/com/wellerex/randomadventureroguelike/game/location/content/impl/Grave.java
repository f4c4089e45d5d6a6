/*
 * A grave with an inscription and at most one buried item. open shows the inscription. The static
 * accept moves the item, if still present, into the location's visible items and then clears it.
 * This makes the item a one-time find, and the text, player views and options are refreshed
 * afterwards.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.sound.Sound;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

public class Grave extends LocationContent {

	private String inscription;
	/**
	 * Null once the item has been taken, or when the grave was created empty.
	 */
	private Item item;
	
	public Grave(String inscription, Item item) {
		super();
		this.setContentType(LocationContentType.GRAVE);
		this.inscription = inscription;
		this.item = item;
	}

	public String getInscription() {
		return inscription;
	}

	public void setInscription(String inscription) {
		this.inscription = inscription;
	}

	public Item getItem() {
		return item;
	}

	public void setItem(Item item) {
		this.item = item;
	}

	public void open(GameActivity activity) {
		activity.getNavigator().openGraveDialog(activity, this.getInscription());
	}

	/**
	 * Reads the grave from the location, not from an argument, so the location must hold a grave
	 * when this is called.
	 */
	public static void accept(GameActivity activity, Location location) {
		Grave grave = location.getGrave();

		// With no item, accept does nothing: no sound, toast or refresh.
		if (grave.getItem() != null) {
			Sound.playDropSound(activity.getGame());
			activity.makeToast("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_theres_a) + " </font>" + grave.getItem() + "<font color=\"#FFFFFF\"> in the grave!</font>");
			location.addVisibleItem(grave.getItem());
			// Clearing the item after handing it over keeps a second accept from adding a
			// duplicate to the location.
			grave.setItem(null);
			// The location's item list changed, so the printed text, player views and option list
			// are rebuilt to show it.
			activity.reprint();
			activity.updatePlayerViews();
			activity.getGame().updateOptions();
		}
	}

	@Override
	public void print(GameActivity activity) {
		activity.addText("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_theres) + StringUtils.getAOrAn(this.getContentType().toString()) + "</font>" + this.getContentType().getColor() + activity.getString(R.string.text_grave) +"</font> <font color=\"#FFFFFF\">" + activity.getString(R.string.text_here) + "</font><font color=\"#FFFFFF\">.</font>");
	}

}
