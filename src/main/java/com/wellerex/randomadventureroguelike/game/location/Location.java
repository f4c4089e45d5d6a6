/*
 * Models one map square of an island: its terrain type, name, visit flag, a list of content
 * objects such as monsters, shops and NPCs, two item lists, and a LocationProperties holder for
 * coordinates, flags and turn counters. Each call to tick advances the local turn, then lets the
 * monster, shop, ground items and firecamp react to it. The last-grown and last-stocked turns in
 * LocationProperties act as the timers for that. Contents share one list and are looked up by
 * content type, so every get, is and remove accessor scans that list. The object is Serializable,
 * but the island link and the regrown items are transient and are empty after loading.
 */
package com.wellerex.randomadventureroguelike.game.location;

import android.content.Context;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.enums.LocationType;
import com.wellerex.randomadventureroguelike.game.enums.SkillType;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Mushroom;
import com.wellerex.randomadventureroguelike.game.items.impl.Plant;
import com.wellerex.randomadventureroguelike.game.items.impl.Sand;
import com.wellerex.randomadventureroguelike.game.items.impl.Stick;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Bank;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Chest;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Druid;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Firecamp;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Fisherman;
import com.wellerex.randomadventureroguelike.game.location.content.impl.FishingSpot;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Furrier;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Gambler;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Gemologist;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Grave;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Jeweler;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Lumberjack;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Merchant;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Miner;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Portal;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Prophet;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Quest;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Rock;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Shop;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Skill;
import com.wellerex.randomadventureroguelike.game.location.content.impl.TreasureHunter;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Tree;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Villager;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Wise;
import com.wellerex.randomadventureroguelike.game.location.content.impl.XSpot;
import com.wellerex.randomadventureroguelike.game.skills.SkillGenerator;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Location implements Serializable {
    /**
     * Keeps contents in insertion order; the typed accessors below find entries by their
     * LocationContentType, and this list is serialized with the location.
     */
    private List<LocationContent> locationContents = null; // Includes Monster pojo

    /**
     * Starts null and is created on the first add or get; containsItemType treats null and empty
     * alike, so a freshly loaded location regrows as if nothing lay there.
     */
    private transient List<Item> transientItems = null; // Not serialized; regrown over time by tick
    /**
     * Also created lazily, but unlike transientItems it survives serialization; items here block
     * regrowth of the same type too, because containsItemType checks both lists.
     */
    private List<Item> items = null; // The real stored items in this location
    /**
     * Created in the constructor and never replaced in this class, so the accessors that read
     * through it do no null check.
     */
    private LocationProperties lp = null;
    private LocationType type;
    private String name;
    private boolean visited = false;
    /**
     * Transient, so after deserialization it stays null until setIsland is called again.
     */
    private transient Island island;

    /**
     * The constructor leaves both item lists null; the coordinates start at the LocationProperties
     * default of (0, 0) until setCoordinates runs.
     */
    public Location(Island island, LocationType locationType, String name) {
        this.island = island;
        this.type = locationType;
        this.name = name;
        this.lp = new LocationProperties();
        this.locationContents = new ArrayList<>();
    }

    /**
     * The turn is bumped first so the monster receives the new value and every growth check
     * compares against it; the firecamp runs down last. Example: from turn 50 one call makes the
     * turn 51, which is past a plant timer of 0 plus 50.
     */
    public void tick(GameActivity gameActivity) {
        increaseTurn(1);
        tickMonster(gameActivity, getTurn());
        tickShop();
        tickPlants(gameActivity);
        tickSticks(gameActivity);
        tickSand(gameActivity);
        tickMushrooms(gameActivity);
        tickFirecamp();
    }

    private void tickFirecamp() {
        // The && skips decreaseUses when there is no camp; a true result from it removes the
        // firecamp from the contents.
        if (isFirecamp() && getFirecamp().decreaseUses()) {
            removeFirecamp();
        }
    }

    /**
     * Only swamps and cemeteries grow mushrooms. This method shares turnGrownPlant with
     * tickPlants, and their location types do not overlap, so for a given type only one of them
     * drives that timer.
     */
    private void tickMushrooms(Context context) {
        if (type.equals(LocationType.SWAMP) || type.equals(LocationType.CEMETERY)) {
            // Regrowth waits until no mushroom lies in either item list and more than 50 turns
            // have passed since the timer was last set; with the timer at 0, turn 51 is the first
            // try.
            if (!containsItemType(ItemType.MUSHROOM) && getTurn() > lp.getTurnGrownPlant()+50) {
                if (RandomUtils.getRandomBoolean()) {
                    addVisibleItem(new Mushroom(context));
                }
                // The timer resets whether or not the coin flip added a mushroom, so a miss means
                // waiting again: after a failed try at turn 51 the next one is at turn 102.
                lp.setTurnGrownPlant(getTurn());
            }
        }
    }

    /**
     * Forests and valleys use the same 50-turn timer, but a plant appears only when
     * getRandomHundred returns a value below 15.
     */
    private void tickPlants(Context context) {
        if (type.equals(LocationType.FOREST) || type.equals(LocationType.VALLEY)) {
            if (!containsItemType(ItemType.PLANT) && getTurn() > lp.getTurnGrownPlant()+50) {
                if (RandomUtils.getRandomHundred() < 15) {
                    addVisibleItem(new Plant(context));
                }
                lp.setTurnGrownPlant(getTurn());
            }
        }
    }

    /**
     * Forests, valleys and plains grow sticks on their own timer: more than 100 turns apart, plus
     * a getRandomHundred roll below 10.
     */
    private void tickSticks(Context context) {
        if (type.equals(LocationType.FOREST) || type.equals(LocationType.VALLEY) || type.equals(LocationType.PLAIN)) {
            if (!containsItemType(ItemType.STICK) && getTurn() > lp.getTurnGrownStick()+100) {
                if (RandomUtils.getRandomHundred() < 10) {
                    addVisibleItem(new Stick(context));
                }
                lp.setTurnGrownStick(getTurn());
            }
        }
    }

    /**
     * Beaches and deserts grow sand on a 75-turn timer with a roll below 20; as in the other
     * growth methods, the timer resets even when nothing grows.
     */
    private void tickSand(Context context) {
        if (type.equals(LocationType.BEACH) || type.equals(LocationType.DESERT)) {
            if (!containsItemType(ItemType.SAND) && getTurn() > lp.getTurnGrownSand()+75) {
                if (RandomUtils.getRandomHundred() < 20) {
                    addVisibleItem(new Sand(context));
                }
                lp.setTurnGrownSand(getTurn());
            }
        }
    }

    /**
     * Returns true if an item of the given type is in either list. The parameter hides the field
     * of the same name, so comparisons use the argument, not the location's own type. Null or
     * empty lists count as holding nothing.
     */
    private boolean containsItemType(ItemType type) {
        boolean ok = false;
        if (transientItems != null && !transientItems.isEmpty()) {
            for (Item item : transientItems) {
                if (item.getType().equals(type)) {
                    ok = true;
                    break;
                }
            }
        }
        if (items != null && !items.isEmpty()) {
            for (Item item : items) {
                if (item.getType().equals(type)) {
                    ok = true;
                    break;
                }
            }
        }
        return ok;
    }

    /**
     * Restocks by calling the shop's own tick once more than 10 turns have passed since
     * turnStocked: with turnStocked at 0 it fires at turn 11, then at 22. The timer only moves
     * while a shop is present.
     */
    private void tickShop() {
        if (isShop()) {
            if (getTurn() > lp.getTurnStocked()+10) {
                if (isShop()) {
                    getShop().tick();
                }
                lp.setTurnStocked(getTurn());
            }
        }
    }

    /**
     * newTurn is the value tick has already advanced; with no monster nothing happens.
     */
    private void tickMonster(GameActivity gameActivity, long newTurn) {
        if (getMonster() != null) {
            getMonster().tick(gameActivity, newTurn);
        }
    }

    /**
     * Adds one to the turn kept in LocationProperties.
     */
    private void increaseTurn(int value) {
        lp.setTurn(lp.getTurn() + 1L);
    }

    public long getTurn() {
        return lp.getTurn();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * VILLAGE, TOWN and CITY count as safe; isWildLocation below is the exact negation, so every
     * type is one or the other.
     */
    public boolean isSafeLocation() {
        return type.equals(LocationType.VILLAGE) || type.equals(LocationType.TOWN) || type.equals(LocationType.CITY);
    }

    public boolean isWildLocation() {
        return !type.equals(LocationType.VILLAGE) && !type.equals(LocationType.TOWN) && !type.equals(LocationType.CITY);
    }

    public boolean isBar() {
        return lp.isBar();
    }

    public void setBar(boolean bar) {
        lp.setBar(bar);
    }

    public boolean isInn() {
        return lp.isInn();
    }

    public void setInn(boolean inn) {
        lp.setInn(inn);
    }

    /**
     * Returns the same coordinates object as getCoordinates.
     */
    public Coordinates getMapKey() {
        return lp.getCoordinates();
    }

    public Coordinates getCoordinates() {
        return lp.getCoordinates();
    }

    public void setCoordinates(Coordinates coordinates) {
        lp.setCoordinates(coordinates);
    }

    @Override
    public String toString() {
        // Builds HTML font markup for display: the name in the type's colour, then the coordinates
        // in green inside white brackets, so a location named Oak at (3, 4) renders as "Oak [3,
        // 4]".
        return type.getColor() + name +
                "</font><font color=\"#FFFFFF\"> [</font><font color=\"#00ff00\">" +
                getCoordinates().getX() + "</font><font color=\"#FFFFFF\">, </font><font color=\"#00ff00\">" + getCoordinates().getY() +
                "</font><font color=\"#FFFFFF\">]</font>";
    }

    /**
     * A stash is offered exactly where an inn is.
     */
    public boolean isStash() {
        return isInn();
    }

    /**
     * Checks that a monster exists before asking whether it is alive, so an empty square gives
     * false rather than failing.
     */
    public boolean isMonsterAlive() {
        return getMonster() != null && getMonster().isAlive();
    }

    /**
     * Takes an int, but LocationProperties stores it as a long.
     */
    public void setNewTurnVisited(int newTurnVisited) {
        lp.setNewTurnVisited(newTurnVisited);
    }

    public long getNewTurnVisited() {
        return lp.getNewTurnVisited();
    }

    public LocationType getType() {
        return type;
    }

    public void setType(LocationType type) {
        this.type = type;
    }

    /**
     * True only when a monster is present, is dead and has not been chopped yet; a missing or
     * already chopped monster gives false.
     */
    public boolean isMonsterDead() {
        boolean ok = false;
        if (isMonster()) {
            Monster monster = getMonster();
            if (monster.isDead()) {
                if (!monster.isChopped()) {
                    ok = true;
                }
            }
        }
        return ok;
    }

    public boolean isCraftshop() {
        return lp.isCraftShop();
    }

    public void setCraftShop(boolean craftShop) {
        lp.setCraftShop(craftShop);
    }

    public void setVisited(boolean visited) {
        this.visited = visited;
    }

    public boolean isVisited() {
        return visited;
    }

    /**
     * Creates the list on first use and returns the live list, so changes made by callers alter
     * the stored items directly.
     */
    public List<Item> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    /**
     * Writes to the serialized list, while addVisibleItem below writes to the transient one that
     * the growth ticks fill.
     */
    public void addItem(Item item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(item);
    }

    public void addVisibleItem(Item item) {
        if (transientItems == null) {
            transientItems = new ArrayList<>();
        }
        transientItems.add(item);
    }

    public List<Item> getTransientItems() {
        if (transientItems == null) {
            transientItems = new ArrayList<>();
        }
        return transientItems;
    }

    /**
     * Appends without removing an existing quest, unlike setVillager or setMonster, so the list
     * can hold more than one; getQuest then returns whichever one LocationContent.getContentType
     * picks.
     */
    public void setQuest(Quest quest) {
        locationContents.add(quest);
    }

    public Quest getQuest() {
        return (Quest) LocationContent.getContentType(locationContents, LocationContentType.QUEST);
    }

    /**
     * Removes the entry getQuest finds; List.remove(Object) takes out only the first element equal
     * to it.
     */
    public void removeQuest() {
        locationContents.remove(getQuest());
    }

    public boolean isQuest() {
        return LocationContent.isContentType(locationContents, LocationContentType.QUEST);
    }

    /**
     * Removes any current villager first, so the square holds at most one at a time.
     */
    public void setVillager(Villager villager) {
        if (isVillager()) {
            removeVillager();
        }
        locationContents.add(villager);
    }

    private void removeVillager() {
        locationContents.remove(getVillager());
    }

    public Villager getVillager() {
        return (Villager) LocationContent.getContentType(locationContents, LocationContentType.VILLAGER);
    }

    public boolean isVillager() {
        return LocationContent.isContentType(locationContents, LocationContentType.VILLAGER);
    }

    public Monster getMonster() {
        return (Monster) LocationContent.getContentType(locationContents, LocationContentType.MONSTER);
    }

    /**
     * Uses the same replace-then-add pattern as setVillager, so at most one monster is kept
     * through this setter.
     */
    public void setMonster(Monster monster) {
        if (isMonster()) {
            removeMonster();
        }
        locationContents.add(monster);
    }

    public void removeMonster() {
        locationContents.remove(getMonster());
    }

    public boolean isMonster() {
        return LocationContent.isContentType(locationContents, LocationContentType.MONSTER);
    }

    /**
     * Gives the same answer as isMonster.
     */
    public boolean isMonsterInhabited() {
        return isMonster();
    }

    /**
     * Replaces any present merchant before adding the new one.
     */
    public void setMerchant(Merchant merchant) {
        if (isMerchant()) {
            removeMerchant();
        }
        locationContents.add(merchant);
    }

    public Merchant getMerchant() {
        return (Merchant) LocationContent.getContentType(locationContents, LocationContentType.MERCHANT);
    }

    public void removeMerchant() {
        locationContents.remove(getMerchant());
    }

    public boolean isMerchant() {
        return LocationContent.isContentType(locationContents, LocationContentType.MERCHANT);
    }

    /**
     * Like setQuest, this setter and most below append without checking for an existing entry;
     * setSkillMasterSkill is the only one further down that replaces.
     */
    public void setDruid(Druid druid) {
        locationContents.add(druid);
    }

    public Druid getDruid() {
        return (Druid) LocationContent.getContentType(locationContents, LocationContentType.DRUID);
    }

    public void removeDruid() {
        locationContents.remove(getDruid());
    }

    public boolean isDruid() {
        return LocationContent.isContentType(locationContents, LocationContentType.DRUID);
    }

    public void setGambler(Gambler gambler) {
        locationContents.add(gambler);
    }

    public Gambler getGambler() {
        return (Gambler) LocationContent.getContentType(locationContents, LocationContentType.GAMBLER);
    }

    public void removeGambler() {
        locationContents.remove(getGambler());
    }

    public boolean isGambler() {
        return LocationContent.isContentType(locationContents, LocationContentType.GAMBLER);
    }

    public void setWise(Wise wise) {
        locationContents.add(wise);
    }

    public Wise getWise() {
        return (Wise) LocationContent.getContentType(locationContents, LocationContentType.WISE);
    }

    public boolean isWise() {
        return LocationContent.isContentType(locationContents, LocationContentType.WISE);
    }

    /**
     * tickShop calls this only after isShop has confirmed a shop exists.
     */
    public Shop getShop() {
        return (Shop) LocationContent.getContentType(locationContents, LocationContentType.SHOP);
    }

    public void setShop(Shop shop) {
        locationContents.add(shop);
    }

    public boolean isShop() {
        return LocationContent.isContentType(locationContents, LocationContentType.SHOP);
    }

    /**
     * Builds a fresh Skill for the given type through SkillGenerator and swaps out any previous
     * one, so a second call changes the skill master's skill rather than adding another.
     */
    public void setSkillMasterSkill(GameActivity gameActivity, SkillType skillType) {
        if (isSkillMaster()) {
            locationContents.remove(getSkillMasterSkill());
        }
        locationContents.add(SkillGenerator.generateSkill(gameActivity, skillType));
    }

    public Skill getSkillMasterSkill() {
        return (Skill) LocationContent.getContentType(locationContents, LocationContentType.SKILL);
    }

    public boolean isSkillMaster() {
        return LocationContent.isContentType(locationContents, LocationContentType.SKILL);
    }

    public Chest getChest() {
        return (Chest) LocationContent.getContentType(locationContents, LocationContentType.CHEST);
    }

    public void setChest(Chest chest) {
        locationContents.add(chest);
    }

    public boolean isChest() {
        return LocationContent.isContentType(locationContents, LocationContentType.CHEST);
    }

    public void setPortal(Portal portal) {
        locationContents.add(portal);
    }

    public Portal getPortal() {
        return (Portal) LocationContent.getContentType(locationContents, LocationContentType.PORTAL);
    }

    public boolean isPortal() {
        return LocationContent.isContentType(locationContents, LocationContentType.PORTAL);
    }

    public Firecamp getFirecamp() {
        return (Firecamp) LocationContent.getContentType(locationContents, LocationContentType.FIRECAMP);
    }

    public void setFirecamp(Firecamp firecamp) {
        locationContents.add(firecamp);
    }

    public boolean isFirecamp() {
        return LocationContent.isContentType(locationContents, LocationContentType.FIRECAMP);
    }

    /**
     * tickFirecamp calls this once decreaseUses reports the camp used up.
     */
    public void removeFirecamp() {
        locationContents.remove(getFirecamp());
    }

    public Rock getRock() {
        return (Rock) LocationContent.getContentType(locationContents, LocationContentType.ROCK);
    }

    public void setRock(Rock rock) {
        locationContents.add(rock);
    }

    public boolean isRock() {
        return LocationContent.isContentType(locationContents, LocationContentType.ROCK);
    }

    public void removeRock() {
        locationContents.remove(getRock());
    }


    public Tree getTree() {
        return (Tree) LocationContent.getContentType(locationContents, LocationContentType.TREE);
    }

    public void setTree(Tree tree) {
        locationContents.add(tree);
    }

    public boolean isTree() {
        return LocationContent.isContentType(locationContents, LocationContentType.TREE);
    }

    public void removeTree() {
        locationContents.remove(getTree());
    }

    public void setFishingSpot(FishingSpot fishingSpot) {
        locationContents.add(fishingSpot);
    }

    public boolean isFishingSpot() {
        return LocationContent.isContentType(locationContents, LocationContentType.FISHING_SPOT);
    }

    public Grave getGrave() {
        return (Grave) LocationContent.getContentType(locationContents, LocationContentType.GRAVE);
    }

    public void setGrave(Grave grave) {
        locationContents.add(grave);
    }

    public boolean isGrave() {
        return LocationContent.isContentType(locationContents, LocationContentType.GRAVE);
    }

    public void removeGrave() {
        locationContents.remove(getGrave());
    }

    public XSpot getXSpot() {
        return (XSpot) LocationContent.getContentType(locationContents, LocationContentType.X_SPOT);
    }

    public void setXSpot(XSpot xSpot) {
        locationContents.add(xSpot);
    }

    public boolean isXSpot() {
        return LocationContent.isContentType(locationContents, LocationContentType.X_SPOT);
    }

    public Jeweler getJeweler() {
        return (Jeweler) LocationContent.getContentType(locationContents, LocationContentType.JEWELER);
    }

    public void setJeweler(Jeweler jeweler) {
        locationContents.add(jeweler);
    }

    public boolean isJeweler() {
        return LocationContent.isContentType(locationContents, LocationContentType.JEWELER);
    }

    public void removeXSpot() {
        locationContents.remove(getXSpot());
    }

    public Fisherman getFisherman() {
        return (Fisherman) LocationContent.getContentType(locationContents, LocationContentType.FISHERMAN);
    }

    public void setFisherman(Fisherman fisherman) {
        locationContents.add(fisherman);
    }

    public boolean isFisherman() {
        return LocationContent.isContentType(locationContents, LocationContentType.FISHERMAN);
    }

    public Miner getMiner() {
        return (Miner) LocationContent.getContentType(locationContents, LocationContentType.MINER);
    }

    public void setMiner(Miner miner) {
        locationContents.add(miner);
    }

    public boolean isMiner() {
        return LocationContent.isContentType(locationContents, LocationContentType.MINER);
    }

    public Furrier getFurrier() {
        return (Furrier) LocationContent.getContentType(locationContents, LocationContentType.FURRIER);
    }

    public void setFurrier(Furrier furrier) {
        locationContents.add(furrier);
    }

    public boolean isFurrier() {
        return LocationContent.isContentType(locationContents, LocationContentType.FURRIER);
    }

    public Lumberjack getLumberjack() {
        return (Lumberjack) LocationContent.getContentType(locationContents, LocationContentType.LUMBERJACK);
    }

    public void setLumberjack(Lumberjack lumberjack) {
        locationContents.add(lumberjack);
    }

    public boolean isLumberjack() {
        return LocationContent.isContentType(locationContents, LocationContentType.LUMBERJACK);
    }

    public TreasureHunter getTreasureHunter() {
        return (TreasureHunter) LocationContent.getContentType(locationContents, LocationContentType.TREASURE_HUNTER);
    }

    public void setTreasureHunter(TreasureHunter treasureHunter) {
        locationContents.add(treasureHunter);
    }

    public boolean isTreasureHunter() {
        return LocationContent.isContentType(locationContents, LocationContentType.TREASURE_HUNTER);
    }

    public Island getIsland() {
        return island;
    }

    /**
     * Needed after loading a saved game, because the island field is transient and comes back
     * null.
     */
    public void setIsland(Island island) {
        this.island = island;
    }

    /**
     * Returns the live backing list; adding to it directly bypasses the replace logic of
     * setMonster and the similar setters.
     */
    public List<LocationContent> getLocationContents() {
        return locationContents;
    }

    public void removeChest() {
        locationContents.remove(getChest());
    }

    public Prophet getProphet() {
        return (Prophet) LocationContent.getContentType(locationContents, LocationContentType.PROPHET);
    }

    public void setProphet(Prophet prophet) {
        locationContents.add(prophet);
    }

    public boolean isProphet() {
        return LocationContent.isContentType(locationContents, LocationContentType.PROPHET);
    }

    public Gemologist getGemologist() {
        return (Gemologist) LocationContent.getContentType(locationContents, LocationContentType.GEMOLOGIST);
    }

    public void setGemologist(Gemologist gemologist) {
        locationContents.add(gemologist);
    }

    public boolean isGemologist() {
        return LocationContent.isContentType(locationContents, LocationContentType.GEMOLOGIST);
    }

    /**
     * Overwrites the turn counter but not the growth and restock timers, so a turn set below them
     * delays growth until the turn again passes a timer by its required gap.
     */
    public void setTurn(int turn) {
        lp.setTurn(turn);
    }

    public void setBank(Bank bank) {
        locationContents.add(bank);
    }

    public boolean isBank() {
        return LocationContent.isContentType(locationContents, LocationContentType.BANK);
    }
}
