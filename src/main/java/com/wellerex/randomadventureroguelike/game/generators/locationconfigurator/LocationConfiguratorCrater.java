/*
 * Fills a crater location. It always adds a rock, then rolls separately for a villager, a gem and
 * a druid. Off the first island it also places a boss monster whose level comes from the island's
 * monster range.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.generators.MonsterGenerator;
import com.wellerex.randomadventureroguelike.game.items.impl.Gem;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class LocationConfiguratorCrater extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity activity, Island island, Location location) {
        // The rock is unconditional, so every crater can be mined.
        addRockToLocation(location);

        // Add villager to location
        if (RandomUtils.getRandomHundred() <= 2) {
            addVillagerToLocation(activity, island, location);
        }

        // Add Gem to location
        if (RandomUtils.getRandomHundred() <= 25) {
            location.addItem(new Gem(activity));
        }

        // Add Druid to location
        if (RandomUtils.getRandomHundred() <= 25) {
            addDruidToLocation(activity, location, island.getName(), island.getId());
        }

        // Add boss monster to location
        if (!island.isFirstIsland() &&
                RandomUtils.getRandomHundred() <= 100) {
            // The boss level is the island's minimum monster level plus getRandom of the range
            // width. For example, min 5 and max 9 give 5 + getRandom(4).
            int monsterLevel = island.getMinMonsterLevel()
                    + RandomUtils.getRandom(island.getMaxMonsterLevel() - island.getMinMonsterLevel());
            // The location's own type is passed to generateBoss along with the level, and the
            // result goes into the location's monster slot.
            location.setMonster(MonsterGenerator.generateBoss(activity.getGame(), monsterLevel, location.getType()));
        }
    }
}
