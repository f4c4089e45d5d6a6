/*
 * Configures a temple according to whether the island is the first one. On later islands it places
 * a boss, a Relic item and a Wise. On the first island it places only a Prophet carrying the main
 * starting quest from QuestGenerator, with no monster.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.generators.MonsterGenerator;
import com.wellerex.randomadventureroguelike.game.generators.QuestGenerator;
import com.wellerex.randomadventureroguelike.game.items.impl.Relic;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Prophet;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Wise;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class LocationConfiguratorTemple extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity gameActivity, Island island, Location location) {
        // Add monster
        if (!island.isFirstIsland() && RandomUtils.getRandomHundred() <= 100) {
            // The boss level is the island's minimum monster level plus a random offset from
            // getRandom. For example, with a minimum of 4 and a maximum of 10, it is 4 plus
            // getRandom(6).
            int danger = island.getMinMonsterLevel() + RandomUtils.getRandom(island.getMaxMonsterLevel() - island.getMinMonsterLevel());
            location.setMonster(MonsterGenerator.generateBoss(gameActivity.getGame(), danger, location.getType()));
            // The Relic is added only inside this branch, so it appears exactly when a boss is
            // set.
            location.addItem(new Relic(gameActivity));
        }

        // Add a wise or a prophet
        if (!island.isFirstIsland()) {
            location.setWise(new Wise(gameActivity));
        } else {
            location.setProphet(new Prophet(gameActivity, QuestGenerator.generateMainStartingQuest(gameActivity, island)));
        }
    }
}
