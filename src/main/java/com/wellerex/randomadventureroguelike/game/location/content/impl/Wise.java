/*
 * A sage met in the world who ties the main quest to an orb trade. Opening him either completes
 * main quest 2 and moves the player to quest 3, or opens his dialog. Accepting his offer checks
 * for ten orbs, takes them and starts a boss fight; winning it raises the stored world danger and
 * opens the finish dialog. The foundByPlayer flag, set on the first open, removes the yellow
 * marker from the printed line.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.generators.MonsterGenerator;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.quests.QuestManager;
import com.wellerex.randomadventureroguelike.game.sound.Sound;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

import java.io.Serializable;

/**
 * The type Wise.
 */
public class Wise extends LocationContent implements Serializable {

	private String name;
	/**
	 * False until open runs; print shows a yellow "!" while it is false.
	 */
	private boolean foundByPlayer = false;

	/**
	 * Instantiates a new Wise.
	 *
	 * @param ma the ma
	 */
	public Wise(RARActivity ma) {
		this.setContentType(LocationContentType.WISE);
		this.name = ma.getString(R.string.text_wise_name);
	}

	/**
	 * Check if player has orbs boolean.
	 *
	 * @param player the player
	 * @return the boolean
	 */
	public boolean checkIfPlayerHasOrbs(Player player) {
		boolean hasAllOrbs = false;
		int counter = 0;
		for(Item i : player.getInventory().getItemList()) {
			if(i.getType().equals(ItemType.ORB)) {
				counter++;
			}
		}
		// Ten or more orb items count as all orbs: nine gives false, twelve gives true.
		if(counter >= 10) {
			hasAllOrbs = true;
		}
		return hasAllOrbs;
	}

	@Override
	public String toString() {
		return "<font color=\"#FE2EF7\">" + name + "</font>";
	}

	/**
	 * Open.
	 *
	 * @param ma the ma
	 */
	public void open(GameActivity ma) {
		// Set before the quest check so that either branch clears the print marker.
		foundByPlayer = true;
		Player player = ma.getGame().getPlayer();
		int current = player.getCurrentMainQuest();
		// Only main quest 2 is completed here; any other value only opens the dialog.
		if(2 == current) {
			QuestManager.completeMainQuest(ma, player);
			player.setCurrentMainQuest(3);
		} else {
			ma.getNavigator().openWiseDialog(ma, "<font color=\"#FE2EF7\">" + name + "</font>");
		}
	}

	/**
	 * Accept final.
	 *
	 * @param ma the ma
	 * @param wise the wise
	 */
	public static void acceptFinal(GameActivity ma, Wise wise) {
	}

	/**
	 * Accept.
	 *
	 * @param ma the ma
	 * @param wise the wise
	 */
	public static void accept(GameActivity ma, Wise wise) {
		boolean everythingOk = false;
		Game game = ma.getGame();
		Player player = game.getPlayer();
		if(wise != null) {
			if(wise.checkIfPlayerHasOrbs(player)) {
				// Orbs are taken before the combat starts, so they are gone whether or not the
				// boss is beaten.
				removeOrbsFromPlayer(player);
				everythingOk = true;
				Sound.playLevelUpSound(game);
				game.setState(GameState.NOT_EXPLORING);
				// The callback runs after the combat; only then, and only if the hero lives, is
				// world danger raised and the finish dialog shown.
				ma.showCombat(MonsterGenerator.generateWiseBoss(ma, player), false, () -> {
					if (player.isAlive()) {
						increaseWorldDanger(ma, wise, player);
						ma.getNavigator().openWiseFinishDialog(ma, wise.toString());
					}
				});
			} else {
				dontHaveNecessaryItems(ma, game);
			}
		}
		ma.updatePlayerViews();
		// everythingOk is true only on the orb path, so the location is reprinted only when wise
		// is null or the orbs are missing.
		if(!everythingOk) {
			ma.reprint();
		}
	}

	private static void removeOrbsFromPlayer(Player player) {
		// Removes at most ten orbs one by one and stops at the first removal that throws.
		for(int i = 0; i < 10; i++){
			try {
				player.removeItemByType(ItemType.ORB);
			} catch (Exception e) {
				break;
			}
		}
	}

	private static void dontHaveNecessaryItems(GameActivity ma, Game game) {
		Sound.playHitSound(game);
		ma.makeToast("<font color=\"#FFFFFF\">" + ma.getString(R.string.text_you_dont_have_the_wanted_items) + "</font>");
	}

	private static void increaseWorldDanger(GameActivity ma, Wise wise, Player player) {
		player.setExtraDanger(wise.updateWorldLevel(ma));
		ma.updatePlayerViews(player);
	}

	private int updateWorldLevel(GameActivity ma) {
		// Builds on the saved value, so each boss win adds again: a stored 4 becomes 8 at
		// difficulty 1 and 6 at difficulty 0. Any other difficulty leaves the value unchanged, but
		// it is still saved.
		int extraDanger = ma.getPreferencesManager().getExtraDanger();
		if(ma.getPreferencesManager().getDifficulty() == 0) {
			extraDanger += 2;
		} else if(ma.getPreferencesManager().getDifficulty() == 1) {
			extraDanger += 4;
		}
		ma.getPreferencesManager().saveExtraDanger(extraDanger);
		return extraDanger;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void print(GameActivity ma) {
		ma.addText((!foundByPlayer ? "<font color=\"#f0f000\">!</font> " : "") + "<font color=\"#FFFFFF\">" + ma.getString(R.string.text_theres) + StringUtils.getAOrAn(this.getContentType().toString()) + "</font>"
				+ this.getContentType().getColor() + name + "</font> <font color=\"#FFFFFF\">" + ma.getString(R.string.text_wise_looking) + "</font> "
				+ "<font color=\"#FFFFFF\">" + ma.getString(R.string.text_here) + "</font><font color=\"#FFFFFF\">.</font>");
	}
}
