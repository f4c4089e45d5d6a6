/*
 * Plays the game's sound effects through one shared static SoundPool that is loaded once from raw
 * resources and looked up by resource id. initSounds fills the pool and the id map; every helper
 * that takes a Game goes through playSound, which calls initSounds itself when either static is
 * still null and plays only when the activity's settings enable sound. The overloads taking a
 * RARActivity or RARSystem check settings on their own and use the pool directly, so initSounds
 * must already have run. Hit and monster-death sounds pick among variants at random.
 */
package com.wellerex.randomadventureroguelike.game.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.RARSystem;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.skills.CombatSkill;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

import java.util.HashMap;

public class Sound {

	/**
	 * Shared by every caller; created only inside initSounds.
	 */
	public static SoundPool soundPool;
	/**
	 * Keys are the raw resource ids below, values the sample ids returned by SoundPool.load; play
	 * needs the sample id, so every lookup goes through this map.
	 */
	public static HashMap<Integer, Integer> soundPoolMap;

	/**
	 * Each constant serves both as the resource to load and as the key in soundPoolMap.
	 */
	private static final int CHEST = R.raw.sound_chest;
	private static final int CHOP_TREE = R.raw.sound_chop_tree;
	private static final int CHOP = R.raw.sound_chop;
	private static final int DROP = R.raw.sound_drop;
	private static final int EAT = R.raw.sound_eat;
	private static final int FISH = R.raw.sound_fish;
	private static final int FLEE = R.raw.sound_flee;
	private static final int GOLD_REVERSE = R.raw.sound_gold_reverse;
	private static final int GOLD = R.raw.sound_gold;
	private static final int HIT_01 = R.raw.sound_hit_01;
	private static final int HIT_02 = R.raw.sound_hit_02;
	private static final int HIT_03 = R.raw.sound_hit_03;
	private static final int LEVELUP = R.raw.sound_levelup;
	private static final int MINE = R.raw.sound_mine;
	private static final int MONSTER_DEAD_01 = R.raw.sound_monster_dead_01;
	private static final int MONSTER_DEAD_02 = R.raw.sound_monster_dead_02;
	private static final int PICKUP = R.raw.sound_pickup;
	private static final int SELECT_HI = R.raw.sound_select_hi;
	private static final int SELECT = R.raw.sound_select;
	private static final int SKIN = R.raw.sound_skin;

	/**
	 * Builds the pool only when either static is null, so repeated calls keep the samples already
	 * loaded.
	 */
	public static void initSounds(Context context) {
		if (soundPool == null || soundPoolMap == null) {
			// At most two sounds play at once on the music stream; a third concurrent play makes
			// the pool stop one of the playing streams.
			soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 100);
			// Capacity 20 matches the twenty samples put below; load returns immediately and
			// decodes in the background, so a play issued right after may be silent until its
			// sample is ready.
			soundPoolMap = new HashMap<Integer, Integer>(20);
			soundPoolMap.put(CHEST, soundPool.load(context, CHEST, 1));
			soundPoolMap.put(CHOP_TREE, soundPool.load(context, CHOP_TREE, 2));
			soundPoolMap.put(CHOP, soundPool.load(context, CHOP, 3));
			soundPoolMap.put(DROP, soundPool.load(context, DROP, 4));
			soundPoolMap.put(EAT, soundPool.load(context, EAT, 5));
			soundPoolMap.put(FISH, soundPool.load(context, FISH, 6));
			soundPoolMap.put(FLEE, soundPool.load(context, FLEE, 7));
			soundPoolMap.put(GOLD_REVERSE, soundPool.load(context, GOLD_REVERSE, 8));
			soundPoolMap.put(GOLD, soundPool.load(context, GOLD, 9));
			soundPoolMap.put(HIT_01, soundPool.load(context, HIT_01, 10));
			soundPoolMap.put(HIT_02, soundPool.load(context, HIT_02, 11));
			soundPoolMap.put(HIT_03, soundPool.load(context, HIT_03, 12));
			soundPoolMap.put(LEVELUP, soundPool.load(context, LEVELUP, 13));
			soundPoolMap.put(MINE, soundPool.load(context, MINE, 14));
			soundPoolMap.put(MONSTER_DEAD_01, soundPool.load(context, MONSTER_DEAD_01, 15));
			soundPoolMap.put(MONSTER_DEAD_02, soundPool.load(context, MONSTER_DEAD_02, 16));
			soundPoolMap.put(PICKUP, soundPool.load(context, PICKUP, 17));
			soundPoolMap.put(SELECT_HI, soundPool.load(context, SELECT_HI, 18));
			soundPoolMap.put(SELECT, soundPool.load(context, SELECT, 19));
			soundPoolMap.put(SKIN, soundPool.load(context, SKIN, 20));
		}
	}

	/**
	 * Plays the select sound at 0.9 volume on both channels, without the null checks and lazy
	 * loading that playSound does.
	 */
	public static void playSelectSound(RARActivity act) {
		if (act.getRARSystem().getGameSettings(null).isSoundEnabled())
			soundPool.play(soundPoolMap.get(SELECT), 0.9f, 0.9f, 1, 0, 1f);
	}

	public static void playLevelUpSound(RARActivity act) {
		if (act.getRARSystem().getGameSettings(null).isSoundEnabled())
			soundPool.play(soundPoolMap.get(LEVELUP), 0.9f, 0.9f, 1, 0, 1f);
	}

	/**
	 * Same as the activity overload, reading the settings straight from the given system.
	 */
	public static void playSelectSound(RARSystem rarSystem) {
		if (rarSystem.getGameSettings(null).isSoundEnabled())
			soundPool.play(soundPoolMap.get(SELECT), 0.9f, 0.9f, 1, 0, 1f);
	}

	/**
	 * Lazy-loads the samples, then returns silently when the game, its activity or its settings
	 * are null, and plays only if sound is enabled.
	 */
	public static void playSound(Game game, int soundId) {

		// Initialisation needs the activity as the Context, so it runs only when one exists.
		if (game != null && game.getMain() != null && (soundPool == null || soundPoolMap == null)) {
			initSounds(game.getMain());
		}

		if (game == null) {
			return;
		}
		GameActivity gameActivity = game.getMain();
		if (gameActivity == null) {
			return;
		}
		if (gameActivity.getGameSettings() == null) {
			return;
		}

		if (gameActivity.getGameSettings().isSoundEnabled()) {
			// Arguments are left and right volume 0.9, priority 1, loop 0 (play once) and rate 1
			// (normal pitch).
			soundPool.play(soundPoolMap.get(soundId), 0.9f, 0.9f, 1, 0, 1f);
		}
	}

	public static void playSelectSound(Game game) {
		playSound(game, SELECT);
	}

	public static void playGoldSound(Game game) {
		playSound(game, GOLD);
	}

	public static void playGoldReverseSound(Game game) {
		playSound(game, GOLD_REVERSE);
	}

	public static void playPickupSound(Game game) {
		playSound(game, PICKUP);
	}

	public static void playDropSound(Game game) {
		playSound(game, DROP);
	}

	public static void playEatSound(Game game) {
		playSound(game, EAT);
	}

	public static void playHitSound(Game game) {
		// A result of 0 or 1 picks the first or second hit; any other value picks the third.
		int rand = RandomUtils.getRandomThree();
		if (rand == 0) {
			playSound(game, HIT_01);
		} else if (rand == 1) {
			playSound(game, HIT_02);
		} else {
			playSound(game, HIT_03);
		}
	}

	public static void playMonsterDeadSound(Game game) {
		// Coin flip between the two death sounds.
		if (RandomUtils.getRandomBoolean()) {
			playSound(game, MONSTER_DEAD_01);
		} else {
			playSound(game, MONSTER_DEAD_02);
		}
	}

	public static void playLevelUpSound(Game game) {
		playSound(game, LEVELUP);
	}

	public static void playChopSound(Game game) {
		playSound(game, CHOP);
	}

	public static void playMineSound(Game game) {
		playSound(game, MINE);
	}

	public static void playChopTreeSound(Game game) {
		playSound(game, CHOP_TREE);
	}

	public static void playFishSound(Game game) {
		playSound(game, FISH);
	}

	public static void playSkinSound(Game game) {
		playSound(game, SKIN);
	}

	public static void playFleeSound(Game game) {
		playSound(game, FLEE);
	}

	public static void playCombatSkillSound(Game game, CombatSkill combatSkill) {
		// Healing skills reuse the eat sound; every other skill type uses the third hit sound.
		switch (combatSkill.getType()) {
			case HEAL:
				playSound(game, EAT);
				break;
			default:
				playSound(game, HIT_03);
				break;
		}
	}

	/**
	 * Crafting reuses the skinning sound.
	 */
	public static void playCraftingSound(Game game) {
		playSound(game, SKIN);
	}

    public static void playChestSound(Game game) {
	    playSound(game, CHEST);
    }
}
