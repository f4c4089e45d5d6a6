package com.wellerex.randomadventureroguelike.game.location.content.impl;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

import java.io.Serializable;

/**
 * The type Villager.
 */
public class Villager extends LocationContent implements Serializable {

	private static final long serialVersionUID = 2339960983154281654L;

	private String dialog;
	private String name;
	private Quest quest;

	/**
	 * Instantiates a new Villager.
	 *
	 * @param name the name
	 * @param context the context
	 */
	public Villager(final String name, Context context) {
		this.setContentType(LocationContentType.VILLAGER);
		this.name = name;
		// The dialog is picked once, at construction, so a villager keeps saying the same line
		// until setDialog replaces it.
		this.dialog = RandomUtils.getRandomVillagerDialog(context);
	}

	/**
	 * Gets dialog.
	 *
	 * @return the dialog
	 */
	public String getDialog() {
		return this.dialog;
	}

	/**
	 * Sets dialog.
	 *
	 * @param dialog the dialog
	 */
	public void setDialog(final String dialog) {
		this.dialog = dialog;
	}

	@Override
	public String toString() {
		// Returns HTML, not plain text; the navigator dialogs get this markup as their title.
		return "<font color=\"#00f0f0\">" + this.name + "</font>";
	}

	/**
	 * Gets name.
	 *
	 * @return the name
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Sets name.
	 *
	 * @param name the name
	 */
	public void setName(final String name) {
		this.name = name;
	}

	/**
	 * Gets quest.
	 *
	 * @return the quest
	 */
	public Quest getQuest() {
		return this.quest;
	}

	/**
	 * Sets quest.
	 *
	 * @param quest the quest
	 */
	public void setQuest(Quest quest) {
		this.quest = quest;
	}

	/**
	 * Open villager no quest dialog.
	 *
	 * @param ma the ma
	 */
	public void openVillagerNoQuestDialog(GameActivity ma) {
		ma.getNavigator().openVillagerNoQuestDialog(ma, this.toString());
	}

	/**
	 * Open villager answer dialog.
	 *
	 * @param ma the ma
	 * @param answer the answer
	 */
	public void openVillagerAnswerDialog(GameActivity ma, String answer) {
		ma.getNavigator().openVillagerAnswerDialog(ma, this.toString(), answer);

	}

	@SuppressWarnings("deprecation")
	@Override
	public void print(GameActivity ma) {
		// A yellow "!" prefix marks a villager who has a quest; the option label built in
		// OptionManager uses the same marker, so the two should be changed together.
		if(this.quest != null) {
			ma.addText("<font color=\"#f0f000\">!</font> " + this.isWalkingBy(ma));
		} else {
			ma.addText(this.isWalkingBy(ma));
		}
	}

	/**
	 * Returns the HTML line "<name> <walking text>." that print shows; despite the name it returns
	 * a string, not a boolean.
	 */
	private String isWalkingBy(GameActivity ma) {
		return "<font color=\"#00f0f0\">" + this.name
				+ "</font> <font color=\"#FFFFFF\">"
				+ ma.getString(R.string.text_villager_walking)
				+ "</font><font color=\"#FFFFFF\">.</font>";
	}

}
