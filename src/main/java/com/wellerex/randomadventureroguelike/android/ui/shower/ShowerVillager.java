/*
 * Shows a villager conversation screen: a heading from the villager's text, a fixed set of dialog
 * lines, and one extra line for each point of interest known on the player's island. Each line is
 * built by addDialogLine, whose answer argument decides what the line does: no answer means plain
 * text, the marker "QUEST" opens the villager's quest or a no-quest dialog, and any other text is
 * shown in an answer dialog. A single clicked flag shared by all buttons on the screen, cleared
 * 750 ms later by a posted runnable, makes taps ignored while it is set. The only game option left
 * on screen is back.
 */
package com.wellerex.randomadventureroguelike.android.ui.shower;

import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.creators.Buttons;
import com.wellerex.randomadventureroguelike.android.ui.creators.LinearLayouts;
import com.wellerex.randomadventureroguelike.android.ui.creators.TextViews;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.enums.LocationType;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Villager;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

import java.util.Map;

public class ShowerVillager {

	/**
	 * Shared by every dialog button this instance creates, so one tap blocks all of them, not just
	 * the one tapped, until the delayed reset runs.
	 */
	private boolean clicked = false;

	public void show(final GameActivity main, Villager villager) {
		Game game = main.getGame();
		Map<LocationType, ?> pointsOfInterestMap = game.getPlayer().getIsland().getPointsOfInterestMap();
		
		main.clearOutput();
		
		// hide directions
		main.hideDirections();

		// The villager's toString is passed through Html.fromHtml, so it is read as HTML markup.
		main.getMapView().setText(Html.fromHtml(villager.toString()));

		final LinearLayout relativeLayout = LinearLayouts.createVerticalLinearLayout(main);
		main.getTvOutputLayout().addView(relativeLayout);

		LinearLayout textLayout = LinearLayouts.createVerticalLinearLayout(main);
		relativeLayout.addView(textLayout);

		// This one LayoutParams, with a 1-pixel left margin, is reused for the text view of every
		// dialog line.
		LayoutParams lparams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lparams.setMargins(1, 0, 0, 0);

		// The empty answer makes this greeting a text-only line without a button, padded 10 pixels
		// on the right.
		addDialogLine(main, textLayout, "->", "<font color=\"#FFFFFF\">" + main.getString(R.string.text_villager_dialog_hello_adventurer) + "</font>", "", lparams, villager);
		textLayout.addView(TextViews.createItemSeparatorTV(main, 10));
		addDialogLine(main, textLayout, "->", "<font color=\"#FFFFFF\">" + main.getString(R.string.text_villager_dialog_just_chatting) + "</font>", "<font color=\"#FFFFFF\">" + villager.getDialog() + "</font>", lparams, villager);
		textLayout.addView(TextViews.createItemSeparatorTV(main));
		// "QUEST" is a marker, not display text: addDialogLine matches it ignoring case and wires
		// the button to the quest logic.
		addDialogLine(main, textLayout, "->", "" + main.getString(R.string.text_villager_dialog_quest_ask), "QUEST", lparams, villager);
		textLayout.addView(TextViews.createItemSeparatorTV(main));
		
		// A null map only triggers a toast; the three fixed dialog lines above are still shown.
		if(pointsOfInterestMap != null) {
			for (LocationType locationType : pointsOfInterestMap.keySet()) {
				// Points of interest are shown in cyan, except TEMPLE, which gets gold. The answer
				// ends with the map's value for that type, turned into text by string
				// concatenation.
				String color = "<font color=\"#00f0f0\">";
				if(LocationType.TEMPLE.equals(locationType)) {
					color = "<font color=\"#FFD700\">";
				}
				addDialogLine(main, textLayout, "->", "<font color=\"#FFFFFF\">" + main.getString(R.string.text_villager_dialog_ask_about) + "</font> " + color + locationType.getText(main) + "</font><font color=\"#FFFFFF\">?</font>", "<font color=\"#FFFFFF\">" + main.getString(R.string.text_villager_dialog_i_think) + "</font> " + color + locationType.getText(main) + "</font><font color=\"#FFFFFF\"> " + main.getString(R.string.text_villager_dialog_is_around) + "</font> " + pointsOfInterestMap.get(locationType) + "<font color=\"#FFFFFF\">.</font>", lparams, villager);
				textLayout.addView(TextViews.createItemSeparatorTV(main));
			}
		}else {
			game.getMain().makeToast("<font color=\"#FFFFFF\">(Start a new game to fully enjoy this new update, thanks!)</font>");	
		}
		
		main.hideCommonButtons();
		main.hideDirections();

		// Options:
		game.clearOptions();
		final Option back = new Option(main, OptionType.BACK);
		game.getOptionsList().add(back);
		main.setOptionsButtons(game.getOptionsList());
	}

	/**
	 * Adds one row with the text on the left and, when there is an answer, a right-aligned button.
	 * For example, finalAnswerText "" gives no button; "quest" or "QUEST" gives a button that
	 * plays the level-up sound and opens the quest when there is one, or else opens the no-quest
	 * dialog; any other text is shown through openVillagerAnswerDialog.
	 */
	private void addDialogLine(final GameActivity main, LinearLayout textLayout, String buttonText, String text, final String finalAnswerText, LayoutParams lparams, final Villager villager) {
		LinearLayout horizontalTextLineLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		lp.setMargins(0, 5, 0, 5);
		horizontalTextLineLayout.setLayoutParams(lp);

		TextView tv = TextViews.createTextView(main, text);
		tv.setLayoutParams(lparams);

		LinearLayout linearLayout2 = LinearLayouts.createHorizontalLinearLayout(main);
		linearLayout2.setGravity(Gravity.RIGHT);

		if(!finalAnswerText.isEmpty()) {
			if(!finalAnswerText.equalsIgnoreCase("QUEST")) {
				Button dialogButton = Buttons.createSimpleButton(main,buttonText);
				dialogButton.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				linearLayout2.addView(dialogButton);
				dialogButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The flag is set before the dialog opens and a reset is scheduled right
						// after, so a second tap within 750 ms does nothing.
						if(!clicked) {
							clicked = true;
							Sound.playSelectSound(main);
							villager.openVillagerAnswerDialog(main,finalAnswerText);
							delayDeactivateFlagControl();
						}
					}
				});
			}else {
				Button dialogButton = Buttons.createSimpleButton(main,buttonText);
				linearLayout2.addView(dialogButton);
				dialogButton.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				dialogButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(!clicked) {
							clicked = true;
							if(villager.getQuest() != null) {
								Sound.playLevelUpSound(main.getGame());
								villager.getQuest().openQuest(main);
							}else {
								villager.openVillagerNoQuestDialog(main);
							}
							delayDeactivateFlagControl();
						}
					}
				});
			}
		}else {
			tv.setPadding(0, 0, 10, 0);
		}
		horizontalTextLineLayout.addView(tv);
		horizontalTextLineLayout.addView(linearLayout2);
		textLayout.addView(horizontalTextLineLayout);
	}

	// Re-enables the dialog buttons after a short delay to ignore repeated taps.
	private void delayDeactivateFlagControl() {
		// A Handler made with no looper argument uses the calling thread's looper. This runs from
		// a click on the UI thread, so the reset also runs there.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				clicked = false;
			}
		}, 750);
	}
}
