package com.wellerex.randomadventureroguelike.game.io;

/**
 * One cell of the minimap built by Printer: a one-character symbol and the opening font tag that
 * colours it. Printer closes the tag. Both start as the unknown cell, a dark "#", so they are never
 * null.
 */
public class MapContentEntity {

    private String character = "#";
    private String color = "<font color=\"#333333\">";

    public String getCharacter() {
        return character;
    }

    /**
     * Nothing here checks null or length. Callers must keep the value a single character.
     */
    public void setCharacter(String character) {
        this.character = character;
    }

    public String getColor() {
        return color;
    }

    /**
     * Pass only an opening tag, since Printer adds the closing one.
     */
    public void setColor(String color) {
        this.color = color;
    }
}
