/*
 * Creates monsters from the game's monster data list, where a string id n maps to list index n -
 * 1. Normal and boss monsters come from rejection sampling: random entries are drawn until one
 * passes the location, danger or attack filters and lies outside the special id range 180 to 200.
 * That range includes the Death and Cloud of Darkness ids used by their own methods. Each factory
 * wraps the data in a Monster and attaches a drop; bosses always carry an item and normal monsters
 * only sometimes.
 */
package com.wellerex.randomadventureroguelike.game.generators;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.LocationType;
import com.wellerex.randomadventureroguelike.game.enums.OrbType;
import com.wellerex.randomadventureroguelike.game.generators.data.MonsterData;
import com.wellerex.randomadventureroguelike.game.items.impl.DeathEssence;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.utils.LevelsUtils;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

import java.io.Serializable;

public class MonsterGenerator implements IMonsterGenerator, Serializable {

    /**
     * Named flags passed as the isBoss argument.
     */
    private static final boolean IS_BOSS = true;
    private static final boolean NOT_BOSS = false;

    private static final String ID_CLOUD_OF_DARKNESS = "200";

    private static final String ID_DEATH = "180";
    private static final int BOSS_STAT_THRESHOLD = 3;

    /**
     * monsterlevels, which is island danger when called from LocationGenerator, only filters which
     * species may appear; level sets the monster's actual level.
     */
    static Monster generate(Game game, int level, int monsterlevels, LocationType locationType) {
        String monsterId = getRandomMonsterIdByLocationTypeAndLevel(game, locationType, monsterlevels);
        return generateMonsterById(game, level, monsterId, NOT_BOSS);
    }

    public static Monster generateMonsterById(Game game, Location location, String id, Island island, boolean isBoss) {
        int level = LevelsUtils.getMonsterLevelByCoordinates(location.getCoordinates(), island);
        return generateMonsterById(game, level, id, isBoss);
    }

    /**
     * A boss id is drawn first even when the tundra coin flip then returns the Santa variant.
     */
    public static Monster generateBoss(Game game, int level, LocationType locationType) {
        String bossId = getRandomBossMonsterId(game);
        if (locationType.equals(LocationType.TUNDRA) && RandomUtils.getRandomBoolean()) {
            return generateEvilSanta(game, level, IS_BOSS);
        }
        return generateMonsterById(game, level, bossId, IS_BOSS);
    }

    /**
     * Both the boss and its drop take the player's current level.
     */
    public static Monster generateWiseBoss(GameActivity main, Player player) {
        Monster monster = new Monster(main.getGame(), player.getLevel(),
                main.getRARSystem().getMonstersData().get(Integer.valueOf(ID_CLOUD_OF_DARKNESS) - 1), IS_BOSS);
        monster.setItemDropped(ItemGenerator.generateBossItem(main, player.getLevel()));
        return monster;
    }

    /**
     * Indexes the data list with the orb type's monster id as given, and always drops an orb.
     */
    public static Monster generateSpiritMonster(Game game, int level, OrbType type) {
        int monsterId = type.getMonsterId();
        Monster monster = new Monster(game, level, game.getMonstersData().get(monsterId), IS_BOSS);
        monster.setItemDropped(ItemGenerator.generateOrb(game.getMain()));
        return monster;
    }

    /**
     * Uniform draw over the whole list, retried while the id falls in the special range.
     */
    public static String getRandomMonsterId(Game game) {
        String id;
        do {
            int position = (int) (Math.random() * (game.getMonstersData().size()));
            id = game.getMonstersData().get((position)).getMonsterId();
        } while (idIsSpecial(id));
        return id;
    }

    public static Monster generateDeath(Game game, int level) {
        Monster monster = new Monster(game, level, game.getMonstersData().get(Integer.valueOf(ID_DEATH) - 1), IS_BOSS);
        monster.setItemDropped(new DeathEssence(game.getMain()));
        return monster;
    }

    /**
     * Bosses always drop a boss item of the requested level; other monsters drop a level-based
     * item only when the roll exceeds 80.
     */
    private static Monster generateMonsterById(Game game, int level, String id, boolean isBoss) {
        Monster monster = new Monster(game, level, game.getMonstersData().get(Integer.parseInt(id) - 1), isBoss);
        if (isBoss) {
            monster.setItemDropped(ItemGenerator.generateBossItem(game.getMain(), level));
        } else {
            if (RandomUtils.getRandomHundred() > 80) {
                monster.setItemDropped(ItemGenerator.generateMonsterDropByLevel(game.getMain(), monster.getLevel()));
            }
        }
        return monster;
    }

    private static Monster generateEvilSanta(Game game, int level, boolean isBoss) {
        Monster monster = new Monster(game, level, game.getMonstersData().get(190), isBoss);
        monster.setItemDropped(ItemGenerator.generateSantaRandomItem(game.getMain(), level));

        return monster;
    }

    /**
     * Inclusive check, so both 180 and 200 count as special.
     */
    private static boolean idIsSpecial(String id) {
        return (Integer.valueOf(id) >= Integer.valueOf(ID_DEATH) && Integer.valueOf(id) <= Integer.valueOf(ID_CLOUD_OF_DARKNESS));

    }

    /**
     * Boss candidates need a base attack above 3, and the loop keeps drawing until one qualifies
     * outside the special range.
     */
    private static String getRandomBossMonsterId(Game game) {
        String chosenMonsterId = "";

        while (chosenMonsterId.equals("") || idIsSpecial(chosenMonsterId)) {
            int pos = (int) ((Math.random() * (game.getMonstersData().size() - 1)));
            MonsterData monsterData = game.getMonstersData().get(pos);
            if (baseStatesOverThreshold(monsterData)) {
                chosenMonsterId = monsterData.getMonsterId();
            }
        }
        return chosenMonsterId;
    }

    private static boolean baseStatesOverThreshold(MonsterData monsterData) {
        return monsterData.getAttack() > BOSS_STAT_THRESHOLD;
    }

    private static boolean isUndeadLocationType(LocationType lt) {
        return (lt.equals(LocationType.CEMETERY) || lt.equals(LocationType.SWAMP));
    }

    private static boolean isPlantLocationType(LocationType lt) {
        return (lt.equals(LocationType.FOREST) || lt.equals(LocationType.PLAIN));
    }

    private static boolean isAquaticLocationType(LocationType lt) {
        return (lt.equals(LocationType.BEACH) || lt.equals(LocationType.TUNDRA));
    }

    /**
     * The level argument is a danger tier. Up to 10 allows only attack of at most 4, up to 25
     * attack below 5, and above 25 any attack. For example, danger 12 in a forest rejects a plant
     * with attack 6 and an aquatic monster of any attack.
     */
    private static String getRandomMonsterIdByLocationTypeAndLevel(Game game, LocationType locationType, int level) {
        String chosenMonsterId = "";

        while (chosenMonsterId.equals("") || idIsSpecial(chosenMonsterId)) {
            int pos = (int) ((Math.random() * (game.getMonstersData().size() - 1)));
            MonsterData monsterData = game.getMonstersData().get(pos);

            if (checkMonsterAndLocation(monsterData, locationType)) {
                if (level <= 10) {
                    if (monsterData.getAttack() <= 4) {
                        chosenMonsterId = monsterData.getMonsterId();
                    }
                } else if (level <= 25) {
                    if (monsterData.getAttack() < 5) {
                        chosenMonsterId = monsterData.getMonsterId();
                    }
                } else {
                    chosenMonsterId = monsterData.getMonsterId();
                }
            }
        }

        return chosenMonsterId;
    }

    /**
     * Aquatic, plant and undead monsters are limited to their matching pair of location types;
     * every other monster type fits any location.
     */
    private static boolean checkMonsterAndLocation(MonsterData monsterData, LocationType locationType) {
        switch (monsterData.getMonsterType()) {
            case AQUATIC:
                if (isAquaticLocationType(locationType)) {
                    return true;
                }
                break;
            case PLANT:
                if (isPlantLocationType(locationType)) {
                    return true;
                }
                break;
            case UNDEAD:
                if (isUndeadLocationType(locationType)) {
                    return true;
                }
                break;
            default:
                return true;
        }
        return false;
    }
}
