/*
 * Stores game options in the shared preferences file "PREFERENCES", opened in private mode (0):
 * difficulty, extra danger, one stash capacity per map kind, and whether the player is dead. Each
 * call fetches the preferences again from the stored context, so nothing is cached here and every
 * getter reads the latest write. The savers use apply(), which writes in the background, except
 * the stash saver, which uses commit().
 */
package com.wellerex.randomadventureroguelike.android;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesManager {
    
    private final Context context;

    public PreferencesManager(Context context) {
        this.context = context;
    }

    // ─── Dificultad ──────────────────────────────────────────────────────────

    public void saveDifficulty(int difficulty) {
        SharedPreferences.Editor editor = context.getSharedPreferences("PREFERENCES", 0).edit();
        editor.putInt("DIFFICULTY", difficulty);
        editor.apply();
    }

    public int getDifficulty() {
        SharedPreferences prefs = context.getSharedPreferences("PREFERENCES", 0);
        // Returns 0 until a difficulty has been saved; getExtraDanger has the same default.
        return prefs.getInt("DIFFICULTY", 0);
    }

    // ─── Peligro extra ───────────────────────────────────────────────────────

    public void saveExtraDanger(int extraDanger) {
        SharedPreferences.Editor editor = context.getSharedPreferences("PREFERENCES", 0).edit();
        editor.putInt("EXTRA_DANGER", extraDanger);
        editor.apply();
    }

    public int getExtraDanger() {
        SharedPreferences prefs = context.getSharedPreferences("PREFERENCES", 0);
        return prefs.getInt("EXTRA_DANGER", 0);
    }

    // ─── Stash ───────────────────────────────────────────────────────────────

    /**
     * @param map 0 = fácil/normal, 1 = difícil
     */
    public void saveStashSize(int size, int map) {
        // A map value other than 0 or 1 writes no key, but the empty edit is still committed.
        SharedPreferences.Editor editor = context.getSharedPreferences("PREFERENCES", 0).edit();
        if (map == 0) {
            editor.putInt("STASH_CAPACITY_SIZE_EASY", size);
        } else if (map == 1) {
            editor.putInt("STASH_CAPACITY_SIZE_DIFF", size);
        }
        // commit() writes to disk before returning, unlike apply() in the other savers.
        editor.commit();
    }

    public int getStashCapacityEasy() {
        SharedPreferences prefs = context.getSharedPreferences("PREFERENCES", 0);
        // Both stash getters fall back to 25 when no size has been saved for that map.
        return prefs.getInt("STASH_CAPACITY_SIZE_EASY", 25);
    }

    public int getStashCapacityDifficult() {
        SharedPreferences prefs = context.getSharedPreferences("PREFERENCES", 0);
        return prefs.getInt("STASH_CAPACITY_SIZE_DIFF", 25);
    }

    // ─── Permadeath ──────────────────────────────────────────────────────────

    public boolean isPermadeathModeActivated() {
        return true; // Modo siempre activo
    }

    public boolean isPlayerDead() {
        SharedPreferences prefs = context.getSharedPreferences("PREFERENCES", 0);
        // false = vivo, true = muerto
        return prefs.getBoolean("playerDead", false);
    }

    public void setPlayerDead(boolean dead) {
        SharedPreferences.Editor editor = context.getSharedPreferences("PREFERENCES", 0).edit();
        editor.putBoolean("playerDead", dead);
        editor.apply();
    }
}
