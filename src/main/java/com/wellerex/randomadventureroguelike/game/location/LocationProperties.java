/*
 * Serializable holder for one location's coordinates, its inn, bar and craft shop flags, and the
 * turn counters that Location reads and writes during tick.
 */
package com.wellerex.randomadventureroguelike.game.location;

import com.wellerex.randomadventureroguelike.game.general.Coordinates;

import java.io.Serializable;

public class LocationProperties implements Serializable {
    /**
     * Each new holder starts at (0, 0) until Location.setCoordinates replaces it.
     */
    private Coordinates coordinates = new Coordinates(0,0);
    private boolean inn = false;
    private boolean bar = false;
    private boolean isCraftShop = false;
    /**
     * Written through Location.setNewTurnVisited; in these files only its getter reads it.
     */
    private long newTurnVisited;
    /**
     * The location's own turn count, starting at 0 and raised by one on each Location.tick.
     */
    private long turn;
    /**
     * Starts at 0, so the first restock happens once the turn passes 10.
     */
    private long turnStocked;
    /**
     * Shared by plants and mushrooms; with the default 0 the first growth attempt comes at turn
     * 51.
     */
    private long turnGrownPlant; // Last turn plants or mushrooms were grown
    private long turnGrownStick; // Last turn sticks were grown
    private long turnGrownSand; // Last turn sand was grown

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    public boolean isInn() {
        return inn;
    }

    public void setInn(boolean inn) {
        this.inn = inn;
    }

    public long getNewTurnVisited() {
        return newTurnVisited;
    }

    public void setNewTurnVisited(long newTurnVisited) {
        this.newTurnVisited = newTurnVisited;
    }

    public long getTurn() {
        return turn;
    }

    public void setTurn(long turn) {
        this.turn = turn;
    }

    public long getTurnStocked() {
        return turnStocked;
    }

    public void setTurnStocked(long turnStocked) {
        this.turnStocked = turnStocked;
    }

    public long getTurnGrownPlant() {
        return turnGrownPlant;
    }

    public void setTurnGrownPlant(long turnGrownPlant) {
        this.turnGrownPlant = turnGrownPlant;
    }

    public boolean isCraftShop() {
        return isCraftShop;
    }

    public void setCraftShop(boolean craftShop) {
        isCraftShop = craftShop;
    }

    public long getTurnGrownStick() {
        return turnGrownStick;
    }

    public void setTurnGrownStick(long turnGrownStick) {
        this.turnGrownStick = turnGrownStick;
    }

    public boolean isBar() {
        return bar;
    }

    public void setBar(boolean bar) {
        this.bar = bar;
    }

    public long getTurnGrownSand() {
        return turnGrownSand;
    }

    public void setTurnGrownSand(long turnGrownSand) {
        this.turnGrownSand = turnGrownSand;
    }
}
