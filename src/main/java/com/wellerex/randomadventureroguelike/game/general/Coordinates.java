package com.wellerex.randomadventureroguelike.game.general;

import java.io.Serializable;

/**
 * A point on the island grid. x runs west to east and y south to north; negative values are
 * valid. There are no setters, so a shared instance can not be changed by another holder.
 */
public class Coordinates implements Serializable {

    /**
     * Keeps saved players and islands loadable across builds; changing it makes earlier serialized
     * data unreadable.
     */
    private static final long serialVersionUID = -192571909609517927L;
    private int x;
    private int y;

    /**
     * Only for Gson.
     */
    private Coordinates() {
    }

    public Coordinates(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Copies the two values, so the new point equals the argument but is a separate object. A null
     * argument throws NullPointerException.
     */
    public Coordinates(Coordinates coordinates) {
        this.x = coordinates.getX();
        this.y = coordinates.getY();
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    /**
     * Equal when both are Coordinates with the same x and y; used for map keys and lookups.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes, so an instance of a subclass never equals a plain Coordinates.
        // This keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Coordinates that = (Coordinates) o;
        return x == that.x && y == that.y;
    }

    @Override
    public int hashCode() {
        // Equal coordinates always get equal hashes, but different ones can collide. For example,
        // (0, 31) and (1, 0) both give 31. Large values wrap on overflow, which still leaves a
        // valid hash.
        return 31 * x + y;
    }

    /**
     * HTML shown to the player, same format as Location.toString: green numbers between white
     * brackets, for example [3, -2].
     */
    @Override
    public String toString() {
        return "<font color=\"#FFFFFF\">[</font><font color=\"#00ff00\">" + x
                + "</font><font color=\"#FFFFFF\">, </font><font color=\"#00ff00\">" + y
                + "</font><font color=\"#FFFFFF\">]</font>";
    }
}
