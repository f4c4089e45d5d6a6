/*
 * Factories for the non-combat skills: each builds a Skill of one type with a fixed cost and a
 * given level, and all but craft also get a skill-master cost. Weather, consider and sense danger
 * are marked passive. generateSkill dispatches by type and always starts at level 1.
 */
package com.wellerex.randomadventureroguelike.game.skills;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.SkillType;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Skill;

public class SkillGenerator {
	public static Skill generateVisionSkill(GameActivity main, int level) {
		Skill skill = new Skill(main, SkillType.VISION);
		skill.setLevel(level);

		skill.setCost(20);
		skill.setSkillMasterCost(500);

		return skill;
	}
	
	public static Skill generateWeatherSkill(GameActivity main, int level) {
		Skill skill = new Skill(main, SkillType.WEATHER);
		
		skill.setCost(40);
		skill.setLevel(level);
		
		skill.setSkillMasterCost(2000);
		
		skill.setPassive(true);
		
		return skill;
	}
	
	public static Skill generateFireCampSkill(GameActivity main, int level) {
		Skill skill = new Skill(main, SkillType.FIRECAMP);
		
		skill.setCost(25);
		skill.setLevel(level);
		skill.setSkillMasterCost(250);
		
		return skill;
	}
	
	public static Skill generateConsiderSkill(GameActivity main, int level) {
		Skill skill = new Skill(main, SkillType.CONSIDER);
		
		skill.setCost(10);
		skill.setLevel(level);
		
		skill.setSkillMasterCost(200);
		
		skill.setPassive(true);
		
		return skill;
	}
	
	public static Skill generateInvisibleSkill(GameActivity main, int level) {
		Skill skill = new Skill(main, SkillType.INVISIBLE);
		
		skill.setCost(30);
		skill.setLevel(level);
		
		skill.setSkillMasterCost(1500);
		
		return skill;
	}

	public static Skill generateSenseDangerSkill(GameActivity main, int level) {
		Skill skill = new Skill(main, SkillType.SENSE_DANGER);
		
		// Sense danger costs 0, like craft.
		skill.setCost(0);
		skill.setLevel(level);
		
		skill.setSkillMasterCost(750);
		
		skill.setPassive(true);
		
		return skill;
	}
	
	/**
	 * Craft sets no skill-master cost, so it keeps whatever the Skill constructor leaves there.
	 */
	public static Skill generateCraftSkill(GameActivity main, int level) {
		Skill skill = new Skill(main, SkillType.CRAFT);
		
		skill.setCost(0);
		skill.setLevel(level);
		
		return skill;
	}
	
	/**
	 * Each listed type starts at level 1; any other type returns null.
	 */
	public static Skill generateSkill(GameActivity main, SkillType type) {
		switch(type) {
		case CONSIDER:
			return generateConsiderSkill(main, 1);
		case FIRECAMP:
			return generateFireCampSkill(main, 1);
		case INVISIBLE:
			return generateInvisibleSkill(main, 1);
		case VISION:
			return generateVisionSkill(main, 1);
		case WEATHER:
			return generateWeatherSkill(main, 1);
		case SENSE_DANGER:
			return generateSenseDangerSkill(main, 1);
		case CRAFT:
			return generateCraftSkill(main, 1);
		}
		
		return null;
	}
}
