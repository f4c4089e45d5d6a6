/*
 * Recharges the equipped ring's combat skill for gold. getRechargeCost reads the player's armor
 * map and returns the ring skill's recharge cost, or 0 when the ring slot holds a NONE
 * placeholder. open shows that cost. The static accept recomputes the cost when the player
 * confirms, charges it and refills the skill's uses to the maximum.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ArmorType;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.items.impl.Armor;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.sound.Sound;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

import java.util.Map;

public class Jeweler extends LocationContent {

	private String dialog;

	public Jeweler(String dialog) {
		super();
		this.setContentType(LocationContentType.JEWELER);
		this.dialog = dialog;
	}

	public void open(GameActivity activity) {
		int rechargeCost = getRechargeCost(activity);
		String dialog = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_recharge_equipped_rings) + " " + activity.getString(R.string.text_cost) +": </font><font color=\"#FFD700\">" + rechargeCost + "</font><font color=\"#FFFFFF\">.</font>";
		activity.getNavigator().openJewelerDialog(activity, dialog);
	}

	/**
	 * Assumes the armor map always has a RING entry, with ArmorType NONE marking an empty slot. A
	 * ring whose skill costs 30 gives 30; an empty slot gives 0.
	 */
	private static int getRechargeCost(GameActivity activity) {
		Map<ArmorType, Armor> equipmentMap = getEquipmentMap(activity);
		int rechargeCost = 0;
		if (!equipmentMap.get(ArmorType.RING).getArmorType().equals(ArmorType.NONE)) {
			rechargeCost += equipmentMap.get(ArmorType.RING).getCombatSkill().getRechargeCost();
		}
		return rechargeCost;
	}

	private static Map<ArmorType, Armor> getEquipmentMap(GameActivity activity) {
		return activity.getGame().getPlayer().getEquipment().getArmorAsMap();
	}

	@Override
	public void print(GameActivity activity) {
		activity.addText("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_theres) + StringUtils.getAOrAn(this.getContentType().toString()) + "</font>" + this.getContentType().getColor() + activity.getString(R.string.text_jeweler) +"</font> <font color=\"#FFFFFF\">" + activity.getString(R.string.text_here) + "</font><font color=\"#FFFFFF\">.</font>");
	}

	public static void accept(GameActivity activity) {
		Player player = activity.getGame().getPlayer();
		// Recomputed here rather than taken from open, so the price matches the equipment at the
		// moment of acceptance.
		int rechargeCost = getRechargeCost(activity);

		// The gold check comes first. A cost of 0 always passes it when gold is not negative and
		// then falls into the no-ring message.
		if (player.getGold() >= rechargeCost) {
			if (rechargeCost > 0) {
				Sound.playLevelUpSound(activity.getGame());
				player.removeGold(rechargeCost);
				// The map is fetched again; ring ends up non-null here because a positive cost can
				// only come from a non-NONE ring.
				Map<ArmorType, Armor> equipmentMap = getEquipmentMap(activity);
				Armor ring = null;
				if (!equipmentMap.get(ArmorType.RING).getArmorType().equals(ArmorType.NONE)) {
					ring = equipmentMap.get(ArmorType.RING);
				}
				if (ring != null) {
					// Sets uses straight to the maximum, so a full refill costs the same however
					// many uses were spent.
					ring.getCombatSkill().setUsesLeft(ring.getCombatSkill().getMaxUsesLeft());
					activity.makeToast("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_recharged) + " </font>" + ring.toString(activity) + "<font color=\"#FFFFFF\">!</font>");
				}
			} else {
				Sound.playHitSound(activity.getGame());
				activity.makeToast("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_jeweler_no_ring) + "...</font>");
			}
		} else {
			Sound.playHitSound(activity.getGame());
			activity.makeToast("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_not_enough_gold) + "...</font>");
		}
	}

}
