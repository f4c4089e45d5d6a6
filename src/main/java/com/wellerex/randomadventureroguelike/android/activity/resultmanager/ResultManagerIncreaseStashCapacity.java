/*
 * Buys 15 more stash slots for gold and then reopens the stash. The price is 200 gold per slot of
 * the new size, so a 30-slot stash becomes 45 slots for 45 * 200 = 9000 gold.
 */
package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class ResultManagerIncreaseStashCapacity implements ResultManager {

    @Override
    public void manage(GameActivity gameActivity, Intent data) {
        final int INV_AMOUNT = 15;
        Player player = gameActivity.getGame().getPlayer();
        int newStashAmount = player.getStash().getSize() + INV_AMOUNT;
        int costToIncreaseStash = (player.getStash().getSize() + INV_AMOUNT) * 200;
        // A player with exactly the price can buy; with less, only the hit sound and a warning
        // follow.
        if (player.getGold() >= costToIncreaseStash) {
            Sound.playLevelUpSound(gameActivity.getGame());
            gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_increased_inventory_size_to) + "</font> <font color=\"#00ff00\">" + newStashAmount + "</font>");
            player.getStash().increaseSize(INV_AMOUNT);
            player.removeGold((long) costToIncreaseStash);
        } else {
            Sound.playHitSound(gameActivity.getGame());
            gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_not_enough_gold) + "</font>");
        }
        // Shown in both branches so the player sees the current size.
        gameActivity.showStash(true);
    }
}
