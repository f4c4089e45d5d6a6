/*
 * Applies an item action chosen from a button. The ItemUsage selects, by name, an ItemUser class
 * that is loaded and created by reflection on each click and then given the item. The player views
 * are refreshed afterwards whether or not that succeeded.
 */
package com.wellerex.randomadventureroguelike.android.ui.listeners.impl;

import android.util.Log;
import android.view.View;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.listeners.BaseOnClickListener;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ItemUsage;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.itemuser.ItemUser;

public class ItemUsageButtonListener extends BaseOnClickListener {

    private static final String TAG = ItemUsageButtonListener.class.getSimpleName();
    private Item item;
    private ItemUsage itemUsage;

    public ItemUsageButtonListener(GameActivity main, Item item, ItemUsage itemUsage) {
        super(main);
        this.item = item;
        this.itemUsage = itemUsage;
    }

    @Override
    public void onClick(View v) {
        Game game = getMain().getGame();
        Player player = game.getPlayer();
        checkType(game, player);
        getMain().updatePlayerViews(player);
    }

    private void checkType(Game game, Player player) {
        // The class name is ItemUser's fully qualified name with the identifier appended, so an
        // identifier X resolves to ItemUserX in the same package as ItemUser.
        String className = ItemUser.class.getName() + itemUsage.getIdentifier();
        try {
            // The target class needs an accessible no-argument constructor; a new instance is made
            // per click, so no state carries over between uses.
            ItemUser user = (ItemUser) Class.forName(className).newInstance();
            user.use(game.getMain(), item);
        } catch (ClassNotFoundException e) {
            // The three checked failures are only logged, leaving the item untouched; a class that
            // is not an ItemUser would instead throw ClassCastException out of onClick.
            Log.e(TAG, "ClassNotFoundException en " + ItemUsageButtonListener.class.getSimpleName() + " para className: " + className, e);
        } catch (InstantiationException e) {
            Log.e(TAG, "InstantiationException en " + ItemUsageButtonListener.class.getSimpleName() + " para className: " + className, e);
        } catch (IllegalAccessException e) {
            Log.e(TAG, "IllegalAccessException en " + ItemUsageButtonListener.class.getSimpleName() + " para className: " + className, e);
        }
    }
}
