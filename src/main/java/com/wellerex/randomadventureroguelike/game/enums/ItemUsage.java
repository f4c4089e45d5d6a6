/*
 * Actions a player can take on an item, each with a fixed English identifier and a localized
 * label. The trader-specific buy and sell actions reuse the plain buy and sell labels, so only the
 * identifier tells them apart.
 */
package com.wellerex.randomadventureroguelike.game.enums;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

public enum ItemUsage {
    USE("Use", R.string.text_itemusage_use),
    EAT("Eat", R.string.text_itemusage_eat),
    EQUIP("Equip", R.string.text_itemusage_equip),
    WIELD("Wield", R.string.text_itemusage_wield),
    DROP("Drop", R.string.text_itemusage_drop),
    SELL("Sell", R.string.text_itemusage_sell),
    UNEQUIP("Unequip", R.string.text_itemusage_unequip),
    UNWIELD("Unwield", R.string.text_itemusage_unwield),
    BUY("Buy", R.string.text_itemusage_buy),
    COOK("Cook", R.string.text_itemusage_cook),
    PICKUP("Pickup", R.string.text_itemusage_pickup),
    PREPARE("Prepare", R.string.text_itemusage_prepare),
    CRAFT("Craft", R.string.text_itemusage_craft),
    SKIN("Skin", R.string.text_itemusage_skin),
    ACTIVATE("Activate", R.string.text_itemusage_activate),
    DEACTIVATE("Deactivate", R.string.text_itemusage_deactivate),
    STORE("Store", R.string.text_itemusage_store),
    SELL_FISHERMAN("SellFisherman", R.string.text_itemusage_sell),
    BUY_FISHERMAN("BuyFisherman", R.string.text_itemusage_buy),
    SELL_MINER("SellMiner", R.string.text_itemusage_sell),
    BUY_MINER("BuyMiner", R.string.text_itemusage_buy),
    SELL_FURRIER("SellFurrier", R.string.text_itemusage_sell),
    BUY_FURRIER("BuyFurrier", R.string.text_itemusage_buy),
    SELL_LUMBERJACK("SellLumberjack", R.string.text_itemusage_sell),
    BUY_LUMBERJACK("BuyLumberjack", R.string.text_itemusage_buy),
    SELL_TREASURE_HUNTER("SellTreasureHunter", R.string.text_itemusage_sell),
    BUY_TREASURE_HUNTER("BuyTreasureHunter", R.string.text_itemusage_buy);

    /**
     * Does not depend on the locale; for example SELL_MINER is "SellMiner", which keeps it
     * distinct where the labels collide.
     */
    private final String identifier;
    private final int textId;

    ItemUsage(String identifier, int textId) {
        this.identifier = identifier;
        this.textId = textId;
    }

    /**
     * Resolves the label through the activity's resources; SELL, SELL_FISHERMAN and the other sell
     * variants all return the same text.
     */
    public String getText(GameActivity context) {
        return context.getString(textId);
    }

    public String getIdentifier() {
        return identifier;
    }
}
