/*
 * Represents a skill: as location content it prints a skill master, and it also tracks level,
 * progress toward the next level and a usage cost that drops as the level rises. The progress
 * threshold comes from Experience.getSkillProgressNeeded, which receives the skill itself, and is
 * recomputed whenever the level changes. The level also selects the durations that getTotalTime
 * and getStepTime return.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Experience;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.enums.SkillType;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

import java.io.Serializable;
import java.util.Objects;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Skill extends LocationContent implements Serializable {

	private static final long serialVersionUID = -8003784314887745593L;
	private SkillType type;
	private String name;
	private String info;
	/**
	 * Starting cost. It roughly halves on each level-up, see increaseProgress.
	 */
	private int cost = 10;
	private int level = 1;
	private int progress = 0;
	/**
	 * Cached threshold, refreshed in the constructor, in setLevel and on each level-up in
	 * increaseProgress.
	 */
	private int nextLevelProgressNeeded;
    private int skillMasterCost;
    private boolean passive = false;

	public Skill(GameActivity activity, SkillType type) {
		super();
		setContentType(LocationContentType.SKILL);
		this.type = type;
		this.name = type.getText(activity);
		// Computed after type is assigned and while level is still at its default of 1, because
		// the calculation is given this skill.
		this.nextLevelProgressNeeded = Experience.getSkillProgressNeeded(this);
        setUpInfo(activity);
	}

    private void setUpInfo(GameActivity activity) {
        // A type with no case here leaves info null.
        switch (type) {
            case CONSIDER:
                info = activity.getString(R.string.text_skill_info_consider);
                break;
            case CRAFT:
                info = activity.getString(R.string.text_skill_info_craft);
                break;
            case FIRECAMP:
                info = activity.getString(R.string.text_skill_info_firecamp);
                break;
            case INVISIBLE:
                info = activity.getString(R.string.text_skill_info_invisible);
                break;
            case SENSE_DANGER:
                info = activity.getString(R.string.text_skill_info_sensedanger);
                break;
            case VISION:
                info = activity.getString(R.string.text_skill_info_vision);
                break;
            case WEATHER:
                info = activity.getString(R.string.text_skill_info_weather);
                break;
        }
    }

    public SkillType getType() {
		return type;
	}

	public void setType(SkillType type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getCost() {
		return cost;
	}

	public void setCost(int cost) {
		this.cost = cost;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
		// The threshold follows the new level, but progress is left as it was.
		this.nextLevelProgressNeeded = Experience.getSkillProgressNeeded(this);
	}

	public int getProgress() {
		return progress;
	}

	/**
	 * Adds gain and levels up at most once per call, even if gain would cover several thresholds.
	 * Any surplus past the threshold is dropped when progress resets to 0. Returns true only when
	 * a level-up happened and the new level is still below the cap (100 for CRAFT, 5 otherwise),
	 * so a normal skill reaching level 5 returns false.
	 */
	public boolean increaseProgress(int gain) {
		progress += gain;
		if (progress >= nextLevelProgressNeeded) {
			progress = 0;
			level++;
			nextLevelProgressNeeded = Experience.getSkillProgressNeeded(this);
			// Keeps the larger half: 10 becomes 5, which is not below 5 and stays. At the next
			// level 5 becomes 3, which is below 5 and drops to 1.
			cost -= (cost/2);
			if (cost < 5) {
				cost = 1;
			}

			if (getType().equals(SkillType.CRAFT)) {
				return (level < 100);
			} else {
				return (level < 5);
			}
		}
		return false;
	}

	public int getProgressPercentage() {
		// The float cast avoids integer division yielding 0. For example, progress 30 of 120 gives
		// 25, and fractions truncate toward zero.
		return (int)(((float)progress/nextLevelProgressNeeded)*100f);
	}

	public int getNextLevelProgressNeeded() {
		return nextLevelProgressNeeded;
	}

    public int getSkillMasterCost() {
        return skillMasterCost;
    }

    public void setSkillMasterCost(int skillMasterCost) {
        this.skillMasterCost = skillMasterCost;
    }

    /**
     * Names are compared by content, so equal text held in different String objects counts as
     * the same.
     */
    public boolean equals(Object obj){
        // Only type, name, cost, level and progress decide equality. info, passive,
        // skillMasterCost and the threshold are ignored, and hashCode uses the same five fields so
        // equal skills hash alike.
        if(obj instanceof Skill){
            Skill skill = (Skill) obj;
            return (skill.getType() == this.getType() &&
                    Objects.equals(skill.getName(), this.getName()) &&
                    skill.getCost() == this.cost &&
                    skill.getLevel() == this.level &&
                    skill.getProgress() == this.progress
            );
        }else{
            return false;
        }
    }

    public int hashCode(){
        HashCodeBuilder hcb =new HashCodeBuilder();
        hcb.append(this.getType());
        hcb.append(this.getName());
        hcb.append(this.getCost());
        hcb.append(this.getLevel());
        hcb.append(this.getProgress());
        return hcb.toHashCode();
    }
	
	/**
	 * Returns the name wrapped in cyan font markup, so concatenating a skill into text inserts
	 * HTML.
	 */
	public String toString() {
		final String ret = "<font color=\"#00f0f0\">" + name + "</font>";
		return ret;
	}

    public boolean isPassive() {
        return passive;
    }

    public void setPassive(boolean passive) {
        this.passive = passive;
    }

    @Override
        public void print(GameActivity activity) {
            activity.addText(
                    "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_theres) +
                            StringUtils.getAOrAn(getContentType().toString()) + "</font>" +
                            getContentType().getColor() +
                            activity.getString(R.string.text_skill_master) + "</font> " +
                    "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_here) + "</font>" +
                            "<font color=\"#FFFFFF\">" + "." + "</font>"
            );
        }

    /**
     * Reads the text from type each time, so it ignores any name set through setName.
     */
    public String getText(GameActivity activity) {
        return type.getText(activity);
    }

    public String getInfo() {
        return info;
    }

    /**
     * Level 1 gives the longest time and level 5 the shortest. The default case shares the level 5
     * branch, so any level outside 1 to 4, such as a CRAFT level above 5, returns 800.
     */
    public long getTotalTime() {
        switch(level) {
            default:
            case 5:
                return 800;
            case 4:
                return 1200;
            case 3:
                return 1600;
            case 2:
                return 2000;
            case 1:
                return 2400;
        }
    }

    /**
     * Follows the same pattern as getTotalTime. For example, level 3 gives 450, and any level
     * outside 1 to 4 gives 350.
     */
    public long getStepTime() {
        switch(level) {
            default:
            case 5:
                return 350;
            case 4:
                return 400;
            case 3:
                return 450;
            case 2:
                return 500;
            case 1:
                return 600;
        }
    }
}
