/*
 * Builds the player status screen: a white title in the map view and a vertical list of labeled,
 * colored stat lines. showStatus clears the output, places the layout made by createStatusLayout
 * into it, and replaces the game's options with back and share. createStatusLayout does not depend
 * on GameActivity, only on RARActivity and a Player, and returns the layout without attaching it.
 * It adds optional invisibility and poison lines, then a header with turn and difficulty, then
 * name, level, gold, the attack/defense/speed breakdowns, tinted bars for health, mana and hunger,
 * and the progress counters. The three private helpers build the HTML for attack, defense and
 * speed, each as a total followed by a breakdown in parentheses.
 */
package com.wellerex.randomadventureroguelike.android.ui.shower;

import android.text.Html;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.android.ui.creators.LinearLayouts;
import com.wellerex.randomadventureroguelike.android.ui.creators.ProgressBars;
import com.wellerex.randomadventureroguelike.android.ui.creators.TextViews;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.utils.ColorUtils;

public class ShowerStatus {

	/**
	 * The output must be cleared before the status layout is added, or the layout would appear
	 * below whatever the previous screen left there.
	 */
	public static void showStatus(final GameActivity main) {

		Game game = main.getGame();

		main.clearOutput();
		main.hideDirections();

		TextView map = main.getMapView();
		map.setText(Html.fromHtml("<font color=\"#FFFFFF\">" + main.getString(R.string.text_status) + "</font>"));

		LinearLayout vl = LinearLayouts.createVerticalLinearLayout(main);
		main.getTvOutputLayout().addView(vl);

		// The layout is built for the game's current player at call time. It is a snapshot, so
		// nothing here updates it when the stats change later.
		vl.addView(createStatusLayout(main, game.getPlayer()));

		main.hideDirections();

		// The old options are cleared so the bottom bar shows only back and share on this screen.
		game.clearOptions();

		Option button1 = new Option(main, OptionType.BACK);
		game.getOptionsList().add(button1);

		Option share = new Option(main, OptionType.SHARE);
		game.getOptionsList().add(share);

		main.setOptionsButtons(game.getOptionsList());
	}

	/**
	 * Returns a detached vertical layout; the caller must add it to a parent. Each stat gets its
	 * own left-aligned vertical container, so a text line and its progress bar stay together.
	 */
	public static LinearLayout createStatusLayout(RARActivity main, Player player) {
		LinearLayout vl = LinearLayouts.createVerticalLinearLayout(main);

		// The invisibility line appears only while the player is invisible and shows the turns
		// left, for example "Invisible: 4 turns left".
		if (player.isInvisible()) {
			LinearLayout vl1 = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
			vl1.addView(TextViews.createTextView(main, "<font color=\"#00f0f0\">" + main.getString(R.string.text_invisible) + "</font><font color=\"#FFFFFF\">: </font><font color=\"#00f0f0\">"
					+ player.getInvisibleTurns() + "</font><font color=\"#FFFFFF\"> " + main.getString(R.string.text_turns_left)));
			vl.addView(vl1);
			vl1 = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
		}

		// The poison line has no count; it only shows the poisoned label followed by "!".
		if (player.isPoisoned()) {
			LinearLayout vl1 = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
			vl1.addView(TextViews.createTextView(main, "<font color=\"#f000f0\">" + main.getString(R.string.text_poisoned) + "</font><font color=\"#FFFFFF\">!</font>"));
			vl.addView(vl1);
			vl1 = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
		}

		// Only difficulty values 0 (easy, green) and 1 (difficult, red) get a label. Any other
		// value leaves the string empty, so the header shows "[]" with nothing inside.
		String difficulty = "";
		if (player.getDifficulty() == 0)
			difficulty = "<font color=\"#00ff00\">" + main.getString(R.string.text_difficulty_easy_caps) + "</font>";
		else if (player.getDifficulty() == 1)
			difficulty = "<font color=\"#ff0000\">" + main.getString(R.string.text_difficulty_difficult_caps) + "</font>";

		LinearLayout vl1 = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
		// Permadeath adds a red "* " before the header line; without it the prefix is empty.
		String permadeath = "";
		if (player.isPermadeath())
			permadeath = "<font color=\"#ff0000\">* </font>";
		// When extra danger is positive, the header adds a danger suffix. For example, turn 57
		// with extra danger 2 gives "[EASY] Turn: 57 (Danger +2)". When it is zero or less, the
		// line ends after the turn number.
		vl1.addView(TextViews.createTextView(main,
				(player.getExtraDanger() > 0)
						? (permadeath + "<font color=\"#FFFFFF\">[</font>" + difficulty + "<font color=\"#FFFFFF\">] </font><font color=\"#FFFFFF\">" + main.getString(R.string.text_turn)
								+ ": </font><font color=\"#f000f0\">" + player.getTurn() + "</font><font color=\"#FFFFFF\"> (" + main.getString(R.string.text_danger) + " +</font><font color=\"#ff0000\">"
								+ player.getExtraDanger() + "</font><font color=\"#FFFFFF\">)</font>")
						: (permadeath + "<font color=\"#FFFFFF\">[</font>" + difficulty + "<font color=\"#FFFFFF\">] </font><font color=\"#FFFFFF\">" + main.getString(R.string.text_turn)
								+ ": </font><font color=\"#f000f0\">" + player.getTurn() + "</font>")));
		vl.addView(vl1);

		vl1 = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
		vl1.addView(TextViews.createTextView(main,
				"<font color=\"#FFFFFF\">" + main.getString(R.string.text_name) + ": </font><font color=\"#00ff00\">" + player.getName() + "</font>"));
		vl.addView(vl1);

		vl1 = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
		vl1.addView(TextViews.createTextView(main,
				"<font color=\"#FFFFFF\">" + main.getString(R.string.text_level) + ": </font><font color=\"#00ff00\">" + player.getLevel() + "</font>"));
		vl.addView(vl1);

		vl1 = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
		vl1.addView(TextViews.createTextView(main,
				"<font color=\"#FFFFFF\">" + main.getString(R.string.text_gold_caps) + ": </font><font color=\"#f0f000\">" + player.getGold() + "</font>"));
		vl.addView(vl1);

		vl1 = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
		vl1.addView(TextViews.createTextView(main, createAttackText(main, player)));
		vl.addView(vl1);

		// The equipment's total resistance is read here and passed to createDefenseText as the
		// middle part of the defense breakdown.
		int defenseValueOfEquipment = player.getEquipment().getTotalResistance();
		vl1 = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
		vl1.addView(TextViews.createTextView(main, createDefenseText(main, player, defenseValueOfEquipment)));
		vl.addView(vl1);

		// Equipment speed can be negative, so the sign is chosen here and the helper prints the
		// absolute value. For example, base 10 with equipment -3 gives "(10 - 3)", and with
		// equipment +2 it gives "(10 + 2)".
		int speedValueOfEquipment = player.getEquipment().getTotalSpeed();
		String sign;
		if (speedValueOfEquipment < 0) {
			sign = " - ";
		} else
			sign = " + ";

		vl1 = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
		vl1.addView(TextViews.createTextView(main, createSpeedText(main, player, sign, speedValueOfEquipment)));
		vl.addView(vl1);

		vl1 = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
		vl1.addView(TextViews.createTextView(main,
				"<font color=\"#FFFFFF\">" + main.getString(R.string.text_health) + ": </font>" + player.getHealthColor() + player.getHealth() + " %</font>"));

		ProgressBar progressBarHealth = ProgressBars.createStatProgressBar(main, player.getHealth());
		int color1 = ColorUtils.getHealthColor(player.getHealth());
		// The bar's drawable is tinted with a MULTIPLY color filter using
		// ColorUtils.getHealthColor for the current health, so the bar color follows the health
		// value.
		progressBarHealth.getProgressDrawable().setColorFilter(color1, android.graphics.PorterDuff.Mode.MULTIPLY);
		vl1.addView(progressBarHealth);
		vl.addView(vl1);

		vl1 = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
		vl1.addView(TextViews.createTextView(main,
				"<font color=\"#FFFFFF\">" + main.getString(R.string.text_total_experience) + ": </font><font color=\"#00f0f0\">" + player.getTotalExperience() + "</font>"));
		vl.addView(vl1);

		vl1 = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
		vl1.addView(TextViews.createTextView(main,
				"<font color=\"#FFFFFF\">" + main.getString(R.string.text_current_level_experience) + ": </font><font color=\"#00f0f0\">" + player.getExperiencePercentage() + " %</font>"));
		// The experience bar is added without a color filter, unlike the health, mana and hunger
		// bars.
		vl1.addView(ProgressBars.createStatProgressBar(main, player.getExperiencePercentage()));
		vl.addView(vl1);

		vl1 = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
		vl1.addView(TextViews
				.createTextView(main, "<font color=\"#FFFFFF\">" + main.getString(R.string.text_mana) + ": </font><font color=\"#6495ED\">" + player.getMana() + " %</font>"));

		// The progressBarHealth variable is reused here for the mana bar, and later for the hunger
		// bar; each time it holds a new bar tinted by its own ColorUtils method.
		progressBarHealth = ProgressBars.createStatProgressBar(main, player.getMana());
		color1 = ColorUtils.getManaColor(player.getMana());
		progressBarHealth.getProgressDrawable().setColorFilter(color1, android.graphics.PorterDuff.Mode.MULTIPLY);
		vl1.addView(progressBarHealth);
		vl.addView(vl1);

		vl1 = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
		vl1.addView(TextViews.createTextView(main,
				"<font color=\"#FFFFFF\">" + main.getString(R.string.text_hunger) + ": </font>" + ColorUtils.getPlayerHungerColor(player) + player.getHunger() + " %</font>"));

		// The hunger text color comes from ColorUtils.getPlayerHungerColor(player), and the bar
		// tint comes from ColorUtils.getHungerColor on the hunger value.
		progressBarHealth = ProgressBars.createStatProgressBar(main, player.getHunger());
		color1 = ColorUtils.getHungerColor(player.getHunger());
		progressBarHealth.getProgressDrawable().setColorFilter(color1, android.graphics.PorterDuff.Mode.MULTIPLY);
		vl1.addView(progressBarHealth);
		vl.addView(vl1);

		vl1 = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
		vl1.addView(TextViews.createTextView(main,
				"<font color=\"#9F47BD\">" + main.getString(R.string.text_quests_completed) + "</font><font color=\"#FFFFFF\">: </font><font color=\"#00f0f0\">" + player.getQuestsCompleted() + "</font>"));
		vl.addView(vl1);

		vl1 = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
		vl1.addView(TextViews.createTextView(main,
				"<font color=\"#FFD700\">" + main.getString(R.string.text_merchants_completed) + "</font><font color=\"#FFFFFF\">: </font><font color=\"#00f0f0\">" + player.getMerchantsCompleted()
						+ "</font>"));
		vl.addView(vl1);

		vl1 = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
		vl1.addView(TextViews.createTextView(main,
				"<font color=\"#0EFF09\">" + main.getString(R.string.text_druids_completed) + "</font><font color=\"#FFFFFF\">: </font><font color=\"#00f0f0\">" + player.getDruidsCompleted()
						+ "</font>"));
		vl.addView(vl1);

		vl1 = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
		vl1.addView(TextViews.createTextView(main,
				"<font color=\"#ff0000\">" + main.getString(R.string.text_monsters_killed) + "</font><font color=\"#FFFFFF\">: </font><font color=\"#00f0f0\">" + player.getMonstersKilled()
						+ "</font>"));
		vl.addView(vl1);

		vl1 = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
		// The label says islands visited, but the line prints completed islands, then "/", then
		// visited islands. For example, 3 completed out of 5 visited shows "3/5".
		vl1.addView(TextViews.createTextView(main,
				"<font color=\"#00f0f0\">" + main.getString(R.string.text_islands_visited) + "</font><font color=\"#FFFFFF\">: </font><font color=\"#00f0f0\">" + player.getIslandsCompleted()
						+ "</font><font color=\"#FFFFFF\">/</font><font color=\"#00f0f0\">" + player.getIslandsVisited() + "</font>"));
		vl.addView(vl1);

		return vl;
	}

	/**
	 * Prints the total speed, then in parentheses the base speed, the signed equipment speed and
	 * the temporary bonus. A part is left out when it is zero; for example, base 8 with no
	 * equipment or temporary change gives "(8)".
	 */
	private static String createSpeedText(RARActivity main, Player player, String sign, int speedValueOfEquipment) {
		String speed = "<font color=\"#FFFFFF\">" + main.getString(R.string.text_speed) + ": </font><font color=\"#00e6e6\">" + player.getSpeed() + "</font>";
		speed = speed + "<font color=\"#FFFFFF\"> (</font>";
		speed = speed + "<font color=\"#00e6e6\">" + player.getBaseSpeed() + "</font>";
		// The equipment part is added only when it is not zero. The sign comes from the caller and
		// the magnitude from Math.abs, so the sign is never printed twice.
		if (speedValueOfEquipment != 0)
			speed = speed + "<font color=\"#FFFFFF\">" + sign + "</font><font color=\"#00e6e6\">" + Math.abs(speedValueOfEquipment) + "</font>";
		if (player.getTemporarySpeedIncrease() != 0)
			speed = speed + "<font color=\"#FFFFFF\"> + </font><font color=\"#00e6e6\">" + player.getTemporarySpeedIncrease() + "</font>";
		speed = speed + "<font color=\"#FFFFFF\">)</font>";
		return speed;
	}

	/**
	 * Same structure as the speed text: total defense, then base, then the equipment resistance
	 * and the temporary increase when they are not zero, always joined with " + ".
	 */
	private static String createDefenseText(RARActivity main, Player player, int defenseValueOfEquipment) {
		String defense = "<font color=\"#FFFFFF\">" + main.getString(R.string.text_defense) + ": </font><font color=\"#f523f5\">" + player.getDefense() + "</font>";
		defense = defense + "<font color=\"#FFFFFF\"> (</font>";
		defense = defense + "<font color=\"#f523f5\">" + player.getBaseDefense() + "</font>";
		// The resistance is passed through Math.abs and always follows " + ", so a value of -2
		// would print as "+ 2".
		if (defenseValueOfEquipment != 0)
			defense = defense + "<font color=\"#FFFFFF\"> + </font><font color=\"#f523f5\">" + Math.abs(defenseValueOfEquipment) + "</font>";
		if (player.getTemporaryDefenseIncrease() != 0)
			defense = defense + "<font color=\"#FFFFFF\"> + </font><font color=\"#f523f5\">" + player.getTemporaryDefenseIncrease() + "</font>";
		defense = defense + "<font color=\"#FFFFFF\">)</font>";
		return defense;
	}

	/**
	 * Prints the total attack, then in parentheses the base attack, the primary weapon's damage
	 * and the temporary increase, leaving out any part that is zero. For example, base 5 with
	 * weapon damage 3 and no bonus gives "(5 + 3)".
	 */
	private static String createAttackText(RARActivity main, Player player) {
		String attack = "<font color=\"#FFFFFF\">" + main.getString(R.string.text_attack) + ": </font><font color=\"#ff1a1a\">" + player.getAttack() + "</font>";
		attack = attack + "<font color=\"#FFFFFF\"> (</font>";
		attack = attack + "<font color=\"#ff1a1a\">" + player.getBaseAttack() + "</font>";
		// The weapon part reads getEquipment().getPrimaryWeapon() directly, so the equipment must
		// return a primary weapon object here.
		if (player.getEquipment().getPrimaryWeapon().getDamage() != 0)
			attack = attack + "<font color=\"#FFFFFF\"> + </font><font color=\"#ff1a1a\">" + player.getEquipment().getPrimaryWeapon().getDamage() + "</font>";
		if (player.getTemporaryAttackIncrease() != 0)
			attack = attack + "<font color=\"#FFFFFF\"> + </font><font color=\"#ff1a1a\">" + player.getTemporaryAttackIncrease() + "</font>";
		attack = attack + "<font color=\"#FFFFFF\">)</font>";
		return attack;
	}

}
