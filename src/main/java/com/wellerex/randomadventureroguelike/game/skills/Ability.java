/*
 * Tracks one ability's experience and level, starting at level 1 and levelling up only while below
 * 10, with its name and info text taken from Android string resources. The constructor and each
 * level-up ask Experience for the next threshold, and increaseExperience carries surplus points
 * into the new level. The level also selects two timing values through getTotalTime and
 * getStepTime.
 */
package com.wellerex.randomadventureroguelike.game.skills;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Experience;
import com.wellerex.randomadventureroguelike.game.enums.AbilityType;

import java.io.Serializable;

public class Ability implements Serializable {
	private AbilityType type;
	private int experience;
	private int expToNextLevel;
	private int level;
	private String name;
	private String info;

	/**
	 * Type and level are set before the threshold call because that call is handed this object;
	 * info is filled last from resources.
	 */
	public Ability(GameActivity main, AbilityType type) {
		this.setType(type);
		this.setName(type.getText(main));
		this.experience = 0;
		this.level = 1;

		expToNextLevel = Experience.getAbilityProgressNeeded(this);
		setupInfo(main);
	}

	private void setupInfo(GameActivity main) {
		// A type without a case here leaves info null.
		switch (type) {
		case DIG:
			info = main.getString(R.string.text_ability_info_dig);
			break;
		case BUTCHER_MONSTER:
			info = main.getString(R.string.text_ability_info_butchermonster);
			break;
		case COOK:
			info = main.getString(R.string.text_ability_info_cook);
			break;
		case FISH:
			info = main.getString(R.string.text_ability_info_fish);
			break;
		case MINE:
			info = main.getString(R.string.text_ability_info_mine);
			break;
		case CHOP_TREE:
			info = main.getString(R.string.text_ability_info_choptree);
			break;
		case GATHER_PLANT:
			info = main.getString(R.string.text_ability_info_gatherplant);
			break;
		case SKIN_MONSTER:
			info = main.getString(R.string.text_ability_info_skinmonster);
			break;
		}
	}

	/**
	 * Returns true when a level is gained; at most one level per call, and at level 10 experience
	 * keeps accumulating with no level-up.
	 */
	public boolean increaseExperience(int exp) {
		boolean levelUp = false;

		if (this.experience + exp >= expToNextLevel && this.level < 10) {
			levelUp = true;

			// Get excess - moves over exp to next level
			this.experience = Math.abs(this.experience - expToNextLevel + exp);
			// The new threshold is requested before level is incremented, so the call sees the old
			// level; a surplus above it waits for a later call to level again.
			expToNextLevel = Experience.getAbilityProgressNeeded(this);
			this.level++;
		} else {
			this.experience += exp;
		}

		return levelUp;
	}

	public AbilityType getType() {
		return type;
	}

	public void setType(AbilityType type) {
		this.type = type;
	}

	public int getExperience() {
		return experience;
	}

	public void setExperience(int experience) {
		this.experience = experience;
	}

	public int getExpToNextLevel() {
		return expToNextLevel;
	}

	public void setExpToNextLevel(int expToNextLevel) {
		this.expToNextLevel = expToNextLevel;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "<font color=\"#00f0f0\">" + name + "</font>";
	}

	public int getProgressPercentage() {
		// Truncates toward zero, so 45 of 100 gives 45; a zero threshold makes the float division
		// infinite or NaN, which casts to Integer.MAX_VALUE or 0.
		return (int) ((float) this.experience / (float) this.expToNextLevel * 100F);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		Ability ability = (Ability) o;

		if (experience != ability.experience)
			return false;
		if (expToNextLevel != ability.expToNextLevel)
			return false;
		if (level != ability.level)
			return false;
		if (type != ability.type)
			return false;
		if (name != null ? !name.equals(ability.name) : ability.name != null)
			return false;
		return info != null ? info.equals(ability.info) : ability.info == null;

	}

	@Override
	public int hashCode() {
		int result = type != null ? type.hashCode() : 0;
		result = 31 * result + experience;
		result = 31 * result + expToNextLevel;
		result = 31 * result + level;
		result = 31 * result + (name != null ? name.hashCode() : 0);
		result = 31 * result + (info != null ? info.hashCode() : 0);
		return result;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public long getTotalTime() {
		// Levels pair up (1-2, 3-4, 5-6, 7-8); level 9, 10 and any other value take the default,
		// the shortest time.
		switch(level) {
			case 1: 
			case 2: 
				return 2400L;
			case 3: 
			case 4: 
				return 2000L;
			case 5: 
			case 6:
				return 1600L;
			case 7: 
			case 8:
				return 1200L;
			default:			
				return 800L;			
		}		
	}
	
	public long getStepTime() {
		// Same pairing as getTotalTime; at level 1 the total is four steps of 600.
		switch(level) {
			case 1: 
			case 2: 
				return 600L;
			case 3: 
			case 4: 
				return 500L;
			case 5: 
			case 6:
				return 450L;
			case 7: 
			case 8:
				return 400L;
			default:			
				return 350L;			
		}		
	}
}
