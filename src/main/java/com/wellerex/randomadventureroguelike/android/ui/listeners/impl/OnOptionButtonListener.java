/*
 * Handles a tap on one of the main option buttons. After the select sound it disables the tapped
 * view, then routes by option type. Restart exits the game, buy and sell go to whichever trader
 * the current location holds, and the three stash types open or grow the stash. Every other option
 * is handed to the game as a turn.
 */
package com.wellerex.randomadventureroguelike.android.ui.listeners.impl;

import android.view.View;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.listeners.BaseOnClickListener;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.options.Option;

public class OnOptionButtonListener extends BaseOnClickListener {

    private Option option;

    public OnOptionButtonListener(GameActivity main, Option option) {
        super(main);
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        // Click sound
        super.onClick(view);
        // Disable button
        view.setEnabled(false);

        Game game = getMain().getGame();
        // The constant is the receiver of equals, so a null option type falls through to makeTurn
        // rather than throwing here.
        if (OptionType.RESTART.equals(this.option.getType())) {
            getMain().exitGame();
        } else if (OptionType.SELL.equals(this.option.getType())) {
            checkTypeOfSell(game);
        } else if (OptionType.BUY.equals(this.option.getType())) {
            checkTypeOfBuy(game);
        } else if (OptionType.STASH.equals(this.option.getType())) {
            getMain().showStash(true);
        } else if (OptionType.STASHINVENTORY.equals(this.option.getType())) {
            getMain().showStash(false);
        } else if (OptionType.STASHINCREASE.equals(this.option.getType())) {
            getMain().promptStashIncrease();
        } else {
            game.makeTurn(this.option);
        }
    }

    /**
     * The checks run in a fixed order and the first match wins: a location answering true for both
     * isMiner and isLumberjack shows the miner, and a location matching none opens the general
     * shop.
     */
    private void checkTypeOfSell(Game game) {
        if (game.getLocation().isFisherman()) {
            game.showFisherman(OptionType.SELL);
        } else if (game.getLocation().isMiner()) {
            game.showMiner(OptionType.SELL);
        } else if (game.getLocation().isFurrier()) {
            game.showFurrier(OptionType.SELL);
        } else if (game.getLocation().isTreasureHunter()) {
            game.showTreasureHunter(OptionType.SELL);
        } else if (game.getLocation().isLumberjack()) {
            game.showLumberjack(OptionType.SELL);
        } else {
            getMain().showShop(OptionType.SELL);
        }
    }

    /**
     * Same order and fallback as checkTypeOfSell, with BUY instead of SELL.
     */
    private void checkTypeOfBuy(Game game) {
        if (game.getLocation().isFisherman()) {
            game.showFisherman(OptionType.BUY);
        } else if (game.getLocation().isMiner()) {
            game.showMiner(OptionType.BUY);
        } else if (game.getLocation().isFurrier()) {
            game.showFurrier(OptionType.BUY);
        } else if (game.getLocation().isTreasureHunter()) {
            game.showTreasureHunter(OptionType.BUY);
        } else if (game.getLocation().isLumberjack()) {
            game.showLumberjack(OptionType.BUY);
        } else {
            getMain().showShop(OptionType.BUY);
        }
    }
}
