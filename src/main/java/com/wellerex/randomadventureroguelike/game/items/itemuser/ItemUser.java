/*
 * Action run on an item through the game activity, such as activating or buying it.
 */
package com.wellerex.randomadventureroguelike.game.items.itemuser;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.items.Item;

public interface ItemUser {
    void use(GameActivity ga, Item item);

}
