/*
 * Kinds of content a location can hold, such as shops, monsters, traders and resource spots, each
 * mapped to an HTML font-color opening tag for display.
 */
package com.wellerex.randomadventureroguelike.game.enums;

public enum LocationContentType {
    QUEST("<font color=\"#9F47BD\">"),
    SHOP("<font color=\"#FFD769\">"),
    BAR("<font color=\"#51C532\">"),
    SKILL("<font color=\"#a2569c\">"),
    MONSTER("<font color=\"#ff0000\">"),
    VILLAGER("<font color=\"#00f0f0\">"),
    MERCHANT("<font color=\"#FFD700\">"),
    CHEST("<font color=\"#CC6600\">"),
    PORTAL("<font color=\"#f000f0\">"),
    FIRECAMP("<font color=\"#ff0000\">"),
    STASH("<font color=\"#CC6600\">"),
    ROCK("<font color=\"#97694F\">"),
    TREE("<font color=\"#00ff00\">"),
    FISHING_SPOT("<font color=\"#5085EF\">"),
    GAMBLER("<font color=\"#FFD700\">"),
    GRAVE("<font color=\"#999999\">"),
    JEWELER("<font color=\"#00f0f0\">"),
    X_SPOT("<font color=\"#CC6600\">"),
    FISHERMAN("<font color=\"#5085EF\">"),
    MINER("<font color=\"#97694F\">"),
    FURRIER("<font color=\"#FFDCB2\">"),
    LUMBERJACK("<font color=\"#98795F\">"),
    TREASURE_HUNTER("<font color=\"#0EBFE9\">"),
    DRUID("<font color=\"#0EFF09\">"),
    GEMOLOGIST("<font color=\"#0EBFE9\">"),
    WISE("<font color=\"#FE2EF7\">"),
    PROPHET("<font color=\"#FE2EF7\">"),
    BANK("<font color=\"#FFD700\">");

    /**
     * Not final: each enum constant is a single shared instance, so a value written through
     * setColor applies to every use of that constant for the rest of the process.
     */
    private String color;

    LocationContentType(String color){
        this.color = color;
    }

    public String getColor() {
        return this.color;
    }

    /**
     * Stores the new opening tag as given; for example, setColor on MONSTER replaces its red tag
     * wherever MONSTER.getColor is read afterwards.
     */
    public void setColor(String color){
        this.color = color;
    }
}
