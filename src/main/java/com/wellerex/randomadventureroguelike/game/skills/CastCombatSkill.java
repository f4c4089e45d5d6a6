/*
 * Resolves one combat-skill cast from the player on a monster. Any non-heal type first deals
 * randomized damage and logs two HTML-colored lines through the activity. A per-type switch then
 * may add or clear a status effect or heal the player, and finally one use is consumed. Fire and
 * ice each clear the other's status.
 */
package com.wellerex.randomadventureroguelike.game.skills;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.CombatSkillType;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.utils.ColorUtils;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class CastCombatSkill {

	public static void cast(CombatSkill skill, Player player, Monster monster) {
		final GameActivity main = player.getGame().getMain();

		if (!skill.getType().equals(CombatSkillType.HEAL)) {
			int dmg;
			// Damage lies in [half, full) of the skill's value, truncated: damage 20 gives 10 plus
			// under 10, so 10 to 19.
			dmg = (int) ((0.5f) * skill.getDamage() + Math.random() * 0.5 * skill.getDamage());

			monster.hit(dmg);

			main.addText(player.getName() + "<font color=\"#FFFFFF\"> " + main.getString(R.string.text_combat_casts) + " </font>" + ColorUtils.getCombatSkillColorByType(skill.getType()) + skill.getName() + "</font><font color=\"#FFFFFF\"> " + main.getString(R.string.text_combat_with_its_ring) + "</font><font color=\"#FFFFFF\">!</font>");
			main.addText("<font color=\"#ff0000\">" + monster.getName() + "</font><font color=\"#FFFFFF\"> " + main.getString(R.string.text_combat_receives) + " </font><font color=\"#ff0000\">" + dmg + "</font><font color=\"#FFFFFF\"> " + main.getString(R.string.text_combat_damage) + "</font><font color=\"#FFFFFF\">!</font>");
		}

		switch (skill.getType()) {
		case ICE:
			if (RandomUtils.getRandomBoolean()) {
				monster.setFrozen(player.getGame(), true);
				main.addText("<font color=\"#ff0000\">" + monster.getName() + "</font><font color=\"#FFFFFF\"> " + main.getString(R.string.text_combat_gets_frozen) + "</font><font color=\"#FFFFFF\">!</font>");
			}
			// The burn is cleared whenever the monster is burned, independent of whether the
			// freeze roll succeeded.
			if (monster.isBurned()) {
				main.addText("<font color=\"#ff0000\">" + monster.getName() + "</font><font color=\"#FFFFFF\"> " + main.getString(R.string.text_combat_is_no_longer_burned) + "</font><font color=\"#FFFFFF\">!</font>");
				monster.setBurned(player.getGame(), false);
			}
			break;
		case FIRE:
			if (RandomUtils.getRandomBoolean()) {
				monster.setBurned(player.getGame(), true);
				main.addText("<font color=\"#ff0000\">" + monster.getName() + "</font><font color=\"#FFFFFF\"> " + main.getString(R.string.text_combat_gets_burned) + "</font><font color=\"#FFFFFF\">!</font>");
			}
			if (monster.isFrozen()) {
				main.addText("<font color=\"#ff0000\">" + monster.getName() + "</font><font color=\"#FFFFFF\"> " + main.getString(R.string.text_combat_is_no_longer_frozen) + "</font><font color=\"#FFFFFF\">!</font>");
				monster.setFrozen(player.getGame(), false);
			}
			break;
		case POISON:
			if (RandomUtils.getRandomBoolean()) {
				// Poison is set without the game object, unlike freeze and burn, and nothing in
				// this method clears it.
				monster.setPoisoned(true);
				main.addText("<font color=\"#ff0000\">" + monster.getName() + "</font><font color=\"#FFFFFF\"> " + main.getString(R.string.text_combat_gets_poisoned) + "</font><font color=\"#FFFFFF\">!</font>");
			}			
			break;
		case HEAL:
			// Heal uses the skill's damage value as the amount, and the logged number is what
			// player.heal returns rather than that value.
			int x = player.heal(skill.getDamage());
			main.addText(player.getName() + "<font color=\"#FFFFFF\"> " + main.getString(R.string.text_combat_heals) + " </font><font color=\"#11ff22\">" + x + "</font><font color=\"#FFFFFF\">!</font>");
			
			break;
		default:
			break;
		}

		// Runs for every type, heal included; usesLeft is not checked here.
		skill.decreaseUsesLeft();
	}

}
