/*
 * Builds one map location at a time. It first places content based on whether the type is safe,
 * then applies any per-type configurator found by reflection, and then rolls for rare visitors.
 * Finally it rewrites the origin square as the starting city on the first island or a boss lair on
 * later ones. The only shared state is the Location object passed between the private helpers, so
 * their order matters: wild monsters are placed before safe amenities, and the origin overrides
 * run last so they act on whatever the earlier rolls produced. Public helpers also create portals,
 * fire camps and the starting city.
 */
package com.wellerex.randomadventureroguelike.game.generators;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.enums.LocationType;
import com.wellerex.randomadventureroguelike.game.enums.OrbType;
import com.wellerex.randomadventureroguelike.game.enums.SkillType;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.generators.locationconfigurator.LocationConfigurator;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Bank;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Druid;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Firecamp;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Gambler;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Gemologist;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Jeweler;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Merchant;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Portal;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Villager;
import com.wellerex.randomadventureroguelike.game.utils.LevelsUtils;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class LocationGenerator {

    public static Location generateLocation(Game game, Island island,
                                            Coordinates coordinates,
                                            LocationType locationType, boolean withFire,
                                            Coordinates characterGeneratedCoordinates) {
        GameActivity main = game.getMain();
        String name = locationType.getText(game.getMain());
        Location location = new Location(island, locationType, name);
        location.setCoordinates(coordinates);

        // Without a player the location is stamped with turn 0.
        if (game.getPlayer() != null) {
            location.setTurn(game.getPlayer().getTurn());
        } else {
            location.setTurn(0);
        }

        // Needs game.getPlayer() to be non-null. The portal target is a new Coordinates built from
        // the player's current position.
        if (withFire) {
            location.setPortal(new Portal(new Coordinates(game.getPlayer().getCoordinates())));
        }
        // Unsafe types get a monster with about two chances in three; safe types skip this step.
        if (!locationType.isSafe()) {
            setWildLocation(game, location, island);
        }

        // Any location still without a monster goes through setSafeLocation, including an unsafe
        // one that lost the monster roll. Its switch only adds amenities for CITY, VILLAGE and
        // TOWN, so other types pass through unchanged.
        if (!location.isMonsterInhabited()) {
            setSafeLocation(game, location, island);
        }
        // Runs after the built-in content so a per-type configurator can add to or change it.
        configureLocation(game, location, island);

        configureLocationQuests(game, location, island);

        // Each of these rolls is independent at under 2 in 100, so a location can hold several
        // visitors.
        checkGemologist(main, location, island);
        checkMerchant(main, location, island);
        checkDruid(main, location, island);
        checkGambler(main, location);
        checkJeweler(main, location);

        // On islands after the first, the boss at the origin is set after any spirit monster
        // placed there by setWildLocation.
        if (island.isFirstIsland() && coordinates.getX() == 0 && coordinates.getY() == 0) {
            location.setType(LocationType.getRandomSafeLocationType());
            setFirstLocation(game, island, location, characterGeneratedCoordinates);
        } else if (!island.isFirstIsland() && coordinates.getX() == 0 && coordinates.getY() == 0) {
            setBossLocation(game, location, island);
        }
        // Refreshes the display name because the origin branches may have changed the type after
        // the name was first computed.
        location.setName(location.getType().getText(game.getMain()));
        return location;
    }

    private static void checkDruid(RARActivity main, Location location, Island island) {
        if (RandomUtils.getRandomHundred() < 2) {
            location.setDruid(new Druid(main, location.getCoordinates(), island.getName(), island.getId()));
        }
    }

    private static void checkJeweler(RARActivity main, Location location) {
        if (RandomUtils.getRandomHundred() < 2) {
            location.setJeweler(new Jeweler("<font color=\"#FFFFFF\">" + main.getString(R.string.text_jeweler_dialog) + "</font>"));
        }
    }

    private static void checkGambler(RARActivity main, Location location) {
        if (RandomUtils.getRandomHundred() < 2) {
            // Both gambler amounts scale with island danger: danger 3 gives 3000 and 30.
            int handicap = location.getIsland().getDanger();
            location.setGambler(new Gambler(main.getString(R.string.text_gambler_base_dialog),
                    (location.getIsland().getDanger() * 1000), (handicap * 10),
                    location.getCoordinates()));
        }
    }


    /**
     * The boss level comes from the coordinates on this island; the location type is passed on so
     * the tundra case can yield a different boss.
     */
    private static void setBossLocation(Game game, Location location, Island island) {
        location.setMonster(MonsterGenerator.generateBoss(game, LevelsUtils.getMonsterLevelByCoordinates(location.getCoordinates(), island), location.getType()));
    }

    private static void checkMerchant(RARActivity main, Location location, Island island) {
        if (RandomUtils.getRandomHundred() < 2) {
            location.setMerchant(new Merchant(main, location.getCoordinates(),
                    island.getName(), island.getDanger(), island.getId()));
        }
    }

    private static void checkGemologist(RARActivity main, Location location, Island island) {
        if (RandomUtils.getRandomHundred() < 2) {
            location.setGemologist(new Gemologist());
        }
    }

    /**
     * Adds a quest-giving villager in about 2 of 100 cases, and only when the location reports no
     * quest yet.
     */
    private static void configureLocationQuests(Game game, Location location, Island island) {
        if (location.getQuest() == null && RandomUtils.getRandomHundred() < 2) {
            Villager villager = VillagerGenerator.generate(game.getMain());
            villager.setQuest(QuestGenerator.generate(game, location, island));
            location.setVillager(villager);
        }
    }

    /**
     * Builds the class name by appending the type's identifier to LocationConfigurator's fully
     * qualified name, so an identifier X loads LocationConfiguratorX in the same package, created
     * with its no-argument constructor. Any Throwable is swallowed, whether from a missing class
     * or from configure itself, so generation continues.
     */
    private static void configureLocation(Game game, Location location, Island island) {
        String className = LocationConfigurator.class.getName() + location.getType().getIdentifier();

        try {
            LocationConfigurator locationConfigurator = (LocationConfigurator) Class.forName(className).newInstance();
            locationConfigurator.configure(game.getMain(), island, location);
        } catch (Throwable throwable) {
            // Location types without a configurator are left as they are
        }
    }

    /**
     * Cities get every amenity. Villages always have an inn and a bar, with coin flips for shop,
     * bank and skill master. Towns always have an inn, with coin flips for bar, shop, bank and
     * skill master. All three get a craft shop and a villager with a quest; other types leave
     * every flag false.
     */
    private static void setSafeLocation(Game game, Location location, Island island) {
        GameActivity main = game.getMain();
        boolean hasShop = false;
        boolean hasBar = false;
        boolean hasInn = false;
        switch (location.getType()) {
            case CITY:
                hasInn = true;
                hasBar = true;
                hasShop = true;
                location.setBank(new Bank());
                location.setSkillMasterSkill(main, SkillType.randomSkillType());
                Villager villager = VillagerGenerator.generate(game.getMain());
                location.setVillager(villager);
                location.setCraftShop(true);
                villager.setQuest(QuestGenerator.generate(game, location, island));
                break;

            case VILLAGE:
                hasInn = true;
                hasBar = true;
                if (RandomUtils.getRandomBoolean()) {
                    hasShop = true;
                }

                if (RandomUtils.getRandomBoolean()) {
                    location.setBank(new Bank());
                }
                if (RandomUtils.getRandomBoolean()) {
                    location.setSkillMasterSkill(main, SkillType.randomSkillType());
                }
                villager = VillagerGenerator.generate(game.getMain());
                location.setVillager(villager);
                location.setCraftShop(true);
                villager.setQuest(QuestGenerator.generate(game, location, island));

                break;
            case TOWN:
                hasInn = true;
                if (RandomUtils.getRandomBoolean()) {
                    hasBar = true;
                }

                if (RandomUtils.getRandomBoolean()) {
                    hasShop = true;
                }

                if (RandomUtils.getRandomBoolean()) {
                    location.setBank(new Bank());
                }
                if (RandomUtils.getRandomBoolean()) {
                    location.setSkillMasterSkill(main, SkillType.randomSkillType());
                }
                villager = VillagerGenerator.generate(game.getMain());
                location.setVillager(villager);
                location.setCraftShop(true);
                villager.setQuest(QuestGenerator.generate(game, location, island));

                break;
        }
        if (hasInn) {
            location.setInn(true);
        }
        // The shop level cap is island danger, except on the first island, where it follows the
        // coordinate-based monster level. A cap above 1 is drawn between the island's minimum
        // monster level and the cap, so danger 4 draws up to 4; a cap of 1 or less is used as is.
        if (hasShop) {
            int maxShopLevel = island.getDanger();
            if (island.isFirstIsland()) {
                maxShopLevel = LevelsUtils.getMonsterLevelByCoordinates(location.getCoordinates(), island);
            }
            int rndLevel;
            if (maxShopLevel > 1) {
                rndLevel = RandomUtils.getRandom(island.getMinMonsterLevel(), maxShopLevel);
            } else {
                rndLevel = maxShopLevel;
            }
            location.setShop(ShopGenerator.generateShop(main, location, island.getMinMonsterLevel(), rndLevel));
        }
        if (hasBar) {
            location.setBar(true);
        }
    }

    /**
     * The level follows the coordinates. At the origin the monster is a spirit tied to the orb of
     * the island's main location type; elsewhere it is a normal monster chosen by island danger
     * and location type.
     */
    private static void setWildLocation(Game game, Location location, Island island) {
        if (RandomUtils.getRandomHundred() < 66) {
            int level = LevelsUtils.getMonsterLevelByCoordinates(location.getCoordinates(), island);
            Monster monster;
            if (location.getCoordinates().equals(new Coordinates(0, 0))) {
                OrbType orbType = OrbType.getOrbTypeByLocationType(island.getMainLocationType());
                monster = MonsterGenerator.generateSpiritMonster(game, level, orbType);
            } else {
                monster = MonsterGenerator.generate(game, level, island.getDanger(), location
                        .getType());

            }
            location.setMonster(monster);
        }
    }

    /**
     * Picks a nonzero target strictly inside the island's width and height. Each axis is offset
     * from the source by the difference of two random draws of up to level * 100 each. With level
     * 1 and source x 5, candidates fall roughly between -95 and 105 and are redrawn until one lies
     * inside (-width, width) and is not 0; the int cast truncates toward zero.
     */
    public static void createPortal(Location before, final int level, Island island) {
        int x = 0;
        int y = 0;

        while (x >= island.getWidth() ||
                x <= -island.getWidth() || x == 0) {
            x = (int) (before.getCoordinates().getX() +
                    (Math.random() * (level * 100)) -
                    (Math.random() * (level * 100)));
        }
        while (y >= island.getHeight() ||
                y <= -island.getHeight() || y == 0) {
            y = (int) (before.getCoordinates().getY() +
                    (Math.random() * (level * 100)) -
                    (Math.random() * (level * 100)));
        }

        Coordinates insularCoordinates = new Coordinates(x, y);

        before.setPortal(new Portal(insularCoordinates));
    }

    /**
     * Level 1, so each offset draw spans up to 100.
     */
    public static void createPortal(Location before, Island island) {
        createPortal(before, 1, island);
    }

    /**
     * The fire camp value is level * 5 + 1, so level 2 gives 11.
     */
    public static void createFireCamp(Location before, int level) {
        before.setFirecamp(new Firecamp((level * 5) + 1));
    }

    //Carga la primera localizacion, ciudad con todo
    public static void setFirstLocation(Game game, Island island, Location location,
                                        Coordinates characterGeneratedCoordinates) {
        // Whatever earlier steps produced, the location becomes a complete city. Items are
        // cleared, any missing amenity is added (a missing shop at level 1), any monster and
        // portal are removed, the skill master teaches FIRECAMP, and a new villager with a quest
        // is set.
        GameActivity main = game.getMain();
        LocationType locationType = LocationType.CITY;

        location.setType(locationType);
        location.getTransientItems().clear();
        location.getItems().clear();
        if (!location.isInn()) {
            location.setInn(true);
        }
        if (!location.isShop()) {
            location.setShop(ShopGenerator.generateShop(main, location, 1, 1));
        }
        if (!location.isBar()) {
            location.setBar(true);
        }
        if (!location.isBank()) {
            location.setBank(new Bank());
        }
        if (location.isMonsterInhabited()) {
            location.removeMonster();
        }
        if (location.isPortal()) {
            location.setPortal(null);
        }
        location.setSkillMasterSkill(main, SkillType.FIRECAMP);
        if (!location.isCraftshop()) {
            location.setCraftShop(true);
        }
        Villager villager = VillagerGenerator.generate(game.getMain());
        location.setVillager(villager);
        villager.setQuest(QuestGenerator.generate(game, location, island));

        // Of the locations built here, only the starting city is marked as visited.
        location.setVisited(true);

    }

}
