/*
 * Holds the current weather state of an area, sometimes rerolls it from the states WeatherStat
 * allows for a location type, and formats it as HTML text.
 */
package com.wellerex.randomadventureroguelike.game.location;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.LocationType;
import com.wellerex.randomadventureroguelike.game.enums.WeatherStat;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

import java.io.Serializable;

public class Weather implements Serializable {
    /**
     * Fixed so that serialized Weather objects stay readable after class changes that keep the
     * fields compatible.
     */
    private static final long serialVersionUID = -3315336514503669654L;
    private WeatherStat stat;

    public Weather(WeatherStat stat) {
        this.stat = stat;
    }

    public void tick(LocationType locationType) {
        // Rerolls only when getRandomThree returns 3; otherwise the current state carries over to
        // the next tick.
        if (RandomUtils.getRandomThree() == 3) {
            changeRandomWeatherStatByLocationType(locationType);
        }
    }

    public void changeRandomWeatherStatByLocationType(LocationType locationType) {
        stat = WeatherStat.getRandomWeatherForLocationType(locationType);
    }

    public WeatherStat getStat() {
        return stat;
    }

    public String getText(GameActivity gameActivity) {
        // The label is white, followed by the state's own localized text.
        return "<font color=\"#FFFFFF\">"+gameActivity.getString(R.string.text_weather_capitalized)+": </font>"+stat.getText(gameActivity);
    }
}
