/*
 * Collects game-wide string constants: display snippets wrapped in HTML font tags for colored
 * text, keys and file names for saved state, and a prebuilt map legend. Everything is static and
 * read directly as S.NAME, with no instance needed.
 */
package com.wellerex.randomadventureroguelike.game.general.constants;

import com.wellerex.randomadventureroguelike.game.enums.LocationType;

public class S
{
	/**
	 * The spaces inside the white font tag are part of the displayed title.
	 */
	public static final String GAME_NAME = "<font color=\"#FFFFFF\">  RANDOM ADVENTURE ROGUELIKE " + "</font>";
	/**
	 * The same version number is repeated as plain text in GAME_VERSION, so changing the version
	 * means editing both.
	 */
	public static final String GAME_VERSION_COLOR = "<font color=\"#FFFFFF\"> 1.0 </font>";
	public static final String GAME_VERSION = "1.0";
	/**
	 * Plain strings with no markup, unlike the display constants around them.
	 */
	public static final String PLAYER_DEAD = "playerDead";
	public static final String PERMADEATH_ACTIVATED = "permadeathActivated";
	public static final String SHOW_INITIAL_MESSAGE_10 = "SHOW_INITIAL_MESSAGE_10";

	/**
	 * Fixed file names, all with a .txt extension. As compile-time constants they are inlined into
	 * the classes that use them, so a change takes effect there only after those classes are
	 * recompiled.
	 */
	public static final String SAVE_GAME_JSON = "SAVEGAME_NEW_.txt";
	public static final String SAVE_PLAYER_JSON = "SAVEPLAYER_NEW_.txt";
	public static final String SAVE_RAR_JSON = "SAVERAR_NEW_.txt";
	public static final String SAVE_COLLECTIONS = "COLLECTIONS_NEW.txt";
	public static final String SAVE_SETTINGS = "GAME_SETTINGS_NEW.txt";
	public static final String SAVE_USERNAME = "SAVE_USERNAME.txt";
	public static final String PREFERENCES = "PREFERENCES";
	public static final String EXTRADANGER = "EXTRA_DANGER";
	public static final String DIFFICULTY = "DIFFICULTY";

	public static final String STASH_CAPACITY_SIZE_EASY = "STASH_CAPACITY_SIZE_EASY";
	public static final String STASH_CAPACITY_SIZE_DIFF = "STASH_CAPACITY_SIZE_DIFF";
	/**
	 * The easy prefix is itself a prefix of the DIFF one, so a startsWith test against
	 * SAVE_DEAD_HEROES_EASY also matches strings built from SAVE_DEAD_HEROES_DIFF.
	 */
	public static final String SAVE_DEAD_HEROES_EASY = "SAVE_DEAD_HEROES_";
	public static final String SAVE_DEAD_HEROES_DIFF = "SAVE_DEAD_HEROES_DIFF_";
	public static final String NONE = "None";
	/**
	 * HTML line break that separates lines inside the markup strings, as in MAP_LEGEND.
	 */
	public static final String BR = "<br/>";
	/**
	 * Yellow exclamation mark in font markup, ready to insert into display text.
	 */
	public static final String QUEST_MARK_VILLAGER = "<font color=\"#f0f000\">!</font>";
	public static final String SAVE_ISLAND = "JSON_ISLAND_NEW_";

	/**
	 * Unlike its neighbours this field is not final, so any class can reassign it at runtime.
	 */
	public static String CHARLENE = "I love you, Mom. I always will. You are eternal.<br/>Maribel Quenton 1939-2015<br/>#Foreverlove";

	/**
	 * Each row is a colored letter, a white colon and tab, the label in the same color, then
	 * <br/>. Most labels come from LocationType.toString(), so this is not a compile-time
	 * constant: it is built when S is initialized and follows any change to that enum's text,
	 * while "Mesa" and "Merchant" are literals. Letters repeat (M marks Mountain, Mesa, Magic Well
	 * and Merchant), so only the color tells them apart, and Forest and Valley share #228B22.
	 */
	public static final String MAP_LEGEND = "<font color=\"#FFD700\">$</font><font color=\"#FFFFFF\">:\t</font><font color=\"#FFD700\">Town/Village/City</font><br/>" +
//	MAP LEGEND
			"<font color=\"#38B0DE\">B</font><font color=\"#FFFFFF\">:\t</font><font color=\"#38B0DE\">" + LocationType.BEACH.toString() + "</font><br/>" +
			"<font color=\"#C8B7A3\">D</font><font color=\"#FFFFFF\">:\t</font><font color=\"#C8B7A3\">" + LocationType.DESERT.toString() + "</font><br/>" +
			"<font color=\"#228B22\">F</font><font color=\"#FFFFFF\">:\t</font><font color=\"#228B22\">" + LocationType.FOREST.toString() + "</font><br/>" +
			"<font color=\"#97694F\">M</font><font color=\"#FFFFFF\">:\t</font><font color=\"#97694F\">" + LocationType.MOUNTAIN.toString() + "</font><br/>" +
			"<font color=\"#8C271E\">M</font><font color=\"#FFFFFF\">:\t</font><font color=\"#8C271E\">" + "Mesa" + "</font><br/>" +
			"<font color=\"#84BE6A\">P</font><font color=\"#FFFFFF\">:\t</font><font color=\"#84BE6A\">" + LocationType.PLAIN.toString() + "</font><br/>" +
			"<font color=\"#228B22\">V</font><font color=\"#FFFFFF\">:\t</font><font color=\"#228B22\">" + LocationType.VALLEY.toString() + "</font><br/>" +
			"<font color=\"#e724f4\">S</font><font color=\"#FFFFFF\">:\t</font><font color=\"#e724f4\">" + LocationType.SWAMP.toString() + "</font><br/>" +
			"<font color=\"#74BBFB\">T </font><font color=\"#FFFFFF\">:\t</font><font color=\"#74BBFB\">" + LocationType.TUNDRA.toString() + "</font><br/>" +
			"<font color=\"#87421F\">C</font><font color=\"#FFFFFF\">:\t</font><font color=\"#87421F\">" + LocationType.CAVE.toString() + "</font><br/>" +
			"<font color=\"#f102f1\">C</font><font color=\"#FFFFFF\">:\t</font><font color=\"#f102f1\">" + LocationType.CEMETERY.toString() + "</font><br/>" +
			"<font color=\"#97694F\">C</font><font color=\"#FFFFFF\">:\t</font><font color=\"#97694F\">" + LocationType.CRATER.toString() + "</font><br/>" +
			"<font color=\"#FFD700\">T</font><font color=\"#FFFFFF\">:\t</font><font color=\"#FFD700\">" + LocationType.TEMPLE.toString() + "</font><br/>" +
			"<font color=\"#f0f000\">F</font><font color=\"#FFFFFF\">:\t</font><font color=\"#f0f000\">" + LocationType.FARM.toString() + "</font><br/>" +
			"<font color=\"#CD7F32\">N</font><font color=\"#FFFFFF\">:\t</font><font color=\"#CD7F32\">" + LocationType.NEST.toString() + "</font><br/>" +
			"<font color=\"#00f0f0\">M</font><font color=\"#FFFFFF\">:\t</font><font color=\"#00f0f0\">" + LocationType.MAGIC_WELL.toString() + "</font><br/>" +
			"<font color=\"#ff0000\">V</font><font color=\"#FFFFFF\">:\t</font><font color=\"#ff0000\">" + LocationType.VOLCANO.toString() + "</font><br/>" +
			"<font color=\"#FFD700\">M</font><font color=\"#FFFFFF\">:\t</font><font color=\"#FFD700\">" + "Merchant" + "</font><br/>";

	/**
	 * Single punctuation marks each wrapped in their own white font tag, so the mark shows white
	 * even beside colored words.
	 */
	public static final String EXC = "<font color=\"#FFFFFF\">!</font>";
	public static final String DOT = "<font color=\"#FFFFFF\">.</font>";
	public static final String SEMICOLON = "<font color=\"#FFFFFF\">:</font>";
	/**
	 * A run of # characters whose gray steps up from #111111 to #EEEEEE and back down to #111111,
	 * so the line fades at both ends; every character carries its own font tag.
	 */
	public static final String TITLE_SEPARATOR = "<font color=\"#111111\">#</font><font color=\"#222222\">#</font><font color=\"#333333\">#</font><font color=\"#444444\">#</font>"
			+ "<font color=\"#555555\">#</font><font color=\"#666666\">#</font><font color=\"#777777\">#</font><font color=\"#888888\">#</font>"
			+ "<font color=\"#999999\">#</font><font color=\"#AAAAAA\">#</font><font color=\"#BBBBBB\">#</font><font color=\"#CCCCCC\">#</font>" + "<font color=\"#DDDDDD\">#</font><font color=\"#DDDDDD\">#</font>"
			+ "<font color=\"#EEEEEE\">#</font><font color=\"#EEEEEE\">#</font><font color=\"#EEEEEE\">#</font><font color=\"#EEEEEE\">#</font>"
			+ "<font color=\"#DDDDDD\">#</font><font color=\"#DDDDDD\">#</font>" + "<font color=\"#CCCCCC\">#</font><font color=\"#CCCCCC\">#</font><font color=\"#BBBBBB\">#</font><font color=\"#AAAAAA\">#</font>"
			+ "<font color=\"#999999\">#</font><font color=\"#888888\">#</font>" + "<font color=\"#777777\">#</font><font color=\"#666666\">#</font><font color=\"#555555\">#</font><font color=\"#444444\">#</font>"
			+ "<font color=\"#333333\">#</font><font color=\"#222222\">#</font>" + "<font color=\"#111111\">#</font>";

	/**
	 * White "v." label in the same markup as the other marks; it holds no version number itself.
	 */
	public static final String V = "<font color=\"#FFFFFF\">v.</font>";
}
