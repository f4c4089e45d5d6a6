/*
 * Checks that Coordinates works as a HashMap key. A new instance with the same x and y, or one
 * built by copying, finds the stored entry, while nearby, swapped or negated points don't. Putting
 * an equal point again replaces its value without growing the map.
 */
package com.wellerex.randomadventureroguelike.game.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * IslandGenerator keys its reserved cells by Coordinates in a HashMap and looks them up with new
 * instances.
 */
public class CoordinatesTest {

    @Test
    public void equalPointsFindTheSameMapEntryOthersDoNot() {
        Map<Coordinates, String> map = new HashMap<>();
        map.put(new Coordinates(3, -2), "temple");
        map.put(new Coordinates(-2, 3), "port");

        assertEquals("temple", map.get(new Coordinates(3, -2)));
        assertEquals("port", map.get(new Coordinates(new Coordinates(-2, 3))));
        assertEquals(2, map.size());
        for (int[] other : new int[][]{{2, -2}, {3, -1}, {-3, 2}, {0, 0}}) {
            assertFalse(map.containsKey(new Coordinates(other[0], other[1])));
        }
        map.put(new Coordinates(3, -2), "moved");
        assertEquals(2, map.size());
        assertTrue(map.containsValue("moved"));
    }
}
