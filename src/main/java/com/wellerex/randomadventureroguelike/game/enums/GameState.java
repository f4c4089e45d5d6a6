/*
 * States of the game loop, from exploring to waiting, going back or restarting.
 */
package com.wellerex.randomadventureroguelike.game.enums;

public enum GameState {
    EXPLORING, NOT_EXPLORING, BACK, RESTART, WAITING
}
