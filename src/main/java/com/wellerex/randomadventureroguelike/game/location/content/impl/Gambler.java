/*
 * Runs a betting stall. The Gambler keeps a pot in totalMoney and a fixed stake in minimumDeal.
 * open shows the offer and tells the navigator whether the player can afford the stake. The static
 * accept takes the stake, rolls, and on a win pays out twice the stake from the pot. It removes
 * the gambler from the location once the pot is down to one stake or less.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.sound.Sound;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

public class Gambler extends LocationContent {
	
	private String baseDialog;
	/**
	 * The pot grows by one stake on every play and shrinks by two stakes on each win.
	 */
	private int totalMoney;
	/**
	 * The stake for each play; it has no setter, so it keeps its constructed value.
	 */
	private int minimumDeal;
	private Coordinates coordinates;

	public Gambler(String baseDialog, int totalMoney, int minimumDeal, Coordinates coordinates) {
		super();
		this.setContentType(LocationContentType.GAMBLER);
		this.baseDialog = baseDialog;
		this.totalMoney = totalMoney;
		this.minimumDeal = minimumDeal;
		this.coordinates = coordinates;
	}

	public String getBaseDialog() {
		return baseDialog;
	}

	public int getTotalMoney() {
		return totalMoney;
	}

	public void setTotalMoney(int totalMoney) {
		this.totalMoney = totalMoney;
	}
	
	public Coordinates getCoordinates() {
		return coordinates;
	}

	public void setCoordinates(Coordinates coordinates) {
		this.coordinates = coordinates;
	}

	public int getMinimumDeal() {
		return minimumDeal;
	}

	public void open(GameActivity activity, Player player) {
		String dialog = "<font color=\"#FFFFFF\">" + this.getBaseDialog() + " " + activity.getString(R.string.text_its_only) +"</font><font color=\"#FFD700\"> " + this.getMinimumDeal() + "</font><font color=\"#FFFFFF\">!</font>";
		// Gold equal to the stake counts as affordable; the flag lets the dialog decide whether
		// accepting is offered.
		boolean canAfford = player.getGold() >= this.getMinimumDeal();
		activity.getNavigator().openGamblerDialog(activity, dialog, canAfford);
	}

	/**
	 * Removes the stake without checking the player's gold, so it relies on the caller having
	 * respected canAfford from open.
	 */
	public static void accept(GameActivity activity, Gambler gambler) {
		Game game = activity.getGame();
		Player player = game.getPlayer();

		// The stake enters the pot before the roll, so a win nets the player one stake. With stake
		// 10 and pot 50, the pot becomes 60, the player pays 10 and gets 20, and the pot ends at
		// 40.
		gambler.setTotalMoney(gambler.getTotalMoney() + gambler.getMinimumDeal());
		player.removeGold(gambler.getMinimumDeal());

		int roulete = RandomUtils.getRandomHundred();

		// Only rolls above 66 win; any other roll leaves the stake in the pot.
		if (roulete > 66) {
			Sound.playGoldSound(game);
			player.addGold(gambler.getMinimumDeal() * 2);
			gambler.setTotalMoney(gambler.getTotalMoney() - gambler.getMinimumDeal() * 2);
			// The toast reports one stake, the player's net gain, not the doubled payout.
			activity.makeToast("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_won) + " </font><font color=\"#FFD700\">" + gambler.getMinimumDeal() + "</font><font color=\"#FFFFFF\"> " + activity.getString(R.string.text_gold) + "<font color=\"#FFFFFF\">!</font></font>");
			// The pot is reduced by the payout above; the gambler is removed only when the pot
			// is at or below one stake.
			if (gambler.getTotalMoney() <= gambler.getMinimumDeal()) {
				activity.getGame().getLocation().removeGambler();
			}
		} else {
			Sound.playGoldReverseSound(game);
			activity.makeToast("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_lost) + " </font><font color=\"#FFD700\">" + gambler.getMinimumDeal() + "</font><font color=\"#FFFFFF\"> " + activity.getString(R.string.text_gold) + "...</font>");
		}

		// Runs after either branch so the gold display reflects the change; the hit sound follows
		// the win or loss sound.
		activity.updatePlayerViews(player);
		Sound.playHitSound(game);
	}

	@Override
	public void print(GameActivity activity) {
		activity.addText("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_theres) + StringUtils.getAOrAn(this.getContentType().toString()) + "</font>" + this.getContentType().getColor() + activity.getString(R.string.text_gambler) + "</font> <font color=\"#FFFFFF\">" + activity.getString(R.string.text_gambler_working) + "</font> <font color=\"#FFFFFF\">" + activity.getString(R.string.text_here) + "</font><font color=\"#FFFFFF\">.</font>");
	}

}
