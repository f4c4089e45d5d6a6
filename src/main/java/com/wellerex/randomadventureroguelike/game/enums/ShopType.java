/*
 * Distinguishes the two kinds of shop: an ordinary shop and a bar.
 */
package com.wellerex.randomadventureroguelike.game.enums;

public enum ShopType {
    SHOP, BAR
}
