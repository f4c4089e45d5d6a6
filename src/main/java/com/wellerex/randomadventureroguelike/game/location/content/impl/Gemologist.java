/*
 * Offers to combine gems. open shows a yes/no prompt through the navigator, and the static accept
 * runs when the player agrees. accept checks the player's inventory and either opens the combining
 * dialog or shows a toast. The class holds no state beyond its content type.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

public class Gemologist extends LocationContent {

	public Gemologist() {
		super();
		this.setContentType(LocationContentType.GEMOLOGIST);
	}
	
	public void open(GameActivity activity) {
		// The gem word uses the same cyan colour as in print, so it reads as an item name in both
		// places.
		String dialog = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_gemologist_do_you_want_to_combine_some) + "</font> <font color=\"#0EBFE9\">" + activity.getString(R.string.text_item_gem) + "</font><font color=\"#FFFFFF\">?</font>";
		activity.getNavigator().openGemologistDialog(activity, dialog);
	}

	@Override
	public void print(GameActivity activity) {
		activity.addText("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_theres) + StringUtils.getAOrAn(this.getContentType().toString()) + "</font>" + this.getContentType().getColor() + activity.getString(R.string.text_gemologist) +"</font> <font color=\"#FFFFFF\">" + activity.getString(R.string.text_gemologist_polishing_a) + "</font> <font color=\"#0EBFE9\">" + activity.getString(R.string.text_item_gem) + "</font> <font color=\"#FFFFFF\">" + activity.getString(R.string.text_here) + "</font><font color=\"#FFFFFF\">.</font>");
	}

	/**
	 * Static so the dialog can call it without a Gemologist instance; it reads the player from the
	 * activity's game.
	 */
	public static void accept(GameActivity activity) {
		// Only the presence of some GEM-type item is checked here; the accept dialog receives the
		// player to work with the actual gems.
		if (activity.getGame().getPlayer().hasItem(ItemType.GEM)) {
			activity.getNavigator().openGemologistAcceptDialog(activity, activity.getGame().getPlayer());
		} else {
			activity.makeToast("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_gemologist_you_dont_have_any) + "</font> <font color=\"#0EBFE9\">" + activity.getString(R.string.text_item_gem) + "</font><font color=\"#FFFFFF\">!</font>");
		}
	}

}
