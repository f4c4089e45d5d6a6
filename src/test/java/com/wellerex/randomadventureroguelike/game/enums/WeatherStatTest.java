package com.wellerex.randomadventureroguelike.game.enums;

import static org.junit.Assert.assertTrue;

import java.util.EnumSet;
import java.util.Set;

import org.junit.Test;

/**
 * CastSkill.weather rerolls the tile's weather until it differs, so the pool of every location
 * type must hold at least two states.
 */
public class WeatherStatTest {

    @Test
    public void everyLocationTypeCanChangeItsWeather() {
        // A fresh set for each type, so states drawn for an earlier type do not count.
        for (LocationType type : LocationType.values()) {
            Set<WeatherStat> drawn = EnumSet.noneOf(WeatherStat.class);
            // No pool gives one state more than three quarters of its draws.
            for (int i = 0; i < 2000 && drawn.size() < 2; i++) {
                // With no state above three quarters, 2000 identical draws have odds below
                // 0.75^1999; the loop stops as soon as two differ.
                drawn.add(WeatherStat.getRandomWeatherForLocationType(type));
            }
            assertTrue(type + " draws only " + drawn, drawn.size() >= 2);
        }
    }
}
