/*
 * Models the player character and the rules that change it from turn to turn. It covers movement
 * between locations, hunger, health, mana, poison, temporary potion boosts, experience and levels,
 * gold, skills, abilities, pets and the merchants and druids the player has met. Most numbers are
 * kept in a PlayerStats object that this class wraps. Equipment and inventory are combined here
 * into derived values such as attack, defense, speed and inventory capacity. The game calls tick
 * once per turn and moveToNextLocation after setting nextLocation, and changes are reported to the
 * game's main activity as HTML-formatted text and toasts. The game reference is transient and the
 * island is static, so neither comes back through deserialization; setGame and setIsland have to
 * restore them before any method that uses them runs.
 */
package com.wellerex.randomadventureroguelike.game.entities;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Experience;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.IslandMap;
import com.wellerex.randomadventureroguelike.game.actions.Action;
import com.wellerex.randomadventureroguelike.game.actions.CastSkill;
import com.wellerex.randomadventureroguelike.game.actions.UsePotion;
import com.wellerex.randomadventureroguelike.game.enums.AbilityType;
import com.wellerex.randomadventureroguelike.game.enums.ArmorType;
import com.wellerex.randomadventureroguelike.game.enums.Direction;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.enums.OreType;
import com.wellerex.randomadventureroguelike.game.enums.QuestType;
import com.wellerex.randomadventureroguelike.game.enums.SkillType;
import com.wellerex.randomadventureroguelike.game.enums.ToolType;
import com.wellerex.randomadventureroguelike.game.enums.WeaponEffect;
import com.wellerex.randomadventureroguelike.game.enums.WeaponType;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.io.Printer;
import com.wellerex.randomadventureroguelike.game.items.Craft;
import com.wellerex.randomadventureroguelike.game.items.Equipment;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.ItemsManager;
import com.wellerex.randomadventureroguelike.game.items.impl.Armor;
import com.wellerex.randomadventureroguelike.game.items.impl.Food;
import com.wellerex.randomadventureroguelike.game.items.impl.Gem;
import com.wellerex.randomadventureroguelike.game.items.impl.Potion;
import com.wellerex.randomadventureroguelike.game.items.impl.Relic;
import com.wellerex.randomadventureroguelike.game.items.impl.TeleportStone;
import com.wellerex.randomadventureroguelike.game.items.impl.Torch;
import com.wellerex.randomadventureroguelike.game.items.impl.WeaponEffectItem;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Druid;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Merchant;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Quest;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Skill;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Stash;
import com.wellerex.randomadventureroguelike.game.quests.QuestManager;
import com.wellerex.randomadventureroguelike.game.skills.Ability;
import com.wellerex.randomadventureroguelike.game.skills.SkillGenerator;
import com.wellerex.randomadventureroguelike.game.sound.Sound;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

// Player - Holds information about the player
public class Player implements Serializable {

    /**
     * Shared by every Player instance, so setting it for one player replaces it for all. Static
     * fields are never serialized, so the island is not part of saved player data; islandId is the
     * persisted link to it.
     */
    public static transient Island island;
    /**
     * The location the player is currently in. moveToNextLocation replaces it with nextLocation,
     * and setLocation replaces it directly.
     */
    private Location location;
    /**
     * Kept in step with location by setLocation and moveToNextLocation. setCoordinates changes it
     * on its own, as initialize does when it places a new player at 0,0.
     */
    private Coordinates coordinates;
    private String name;
    private Equipment equipment;
    private Inventory inventory;
    private PlayerStats playerStats;
    /**
     * A counter held directly on the player and separate from the quests-completed count in
     * PlayerStats; only its getter and setter touch it here.
     */
    private int questsDone;
    private List<Quest> quests;
    /**
     * Incremented once per tick and stamped onto the current location by moveToNextLocation.
     */
    private int turn = 0;
    /**
     * Must be set with setNextLocation before moveToNextLocation runs, because that method calls
     * equals on it and a null value would throw a NullPointerException.
     */
    private Location nextLocation;
    /**
     * Holds at most one skill per SkillType. addSkill keeps the first skill stored for a type and
     * ignores later ones.
     */
    private Map<SkillType, Skill> skills;
    /**
     * May be null on a loaded player, so getAbilities, getAbilityByType and addAbility each create
     * an empty map first; other code should read it only through those accessors.
     */
    private Map<AbilityType, Ability> abilities;
    private List<Craft> craftsList;
    private List<Pet> petList;
    private Pet activePet;
    private List<Merchant> merchantList;
    private List<Druid> druidList;
    /**
     * Transient, so it is null after deserialization until setGame is called. Nearly every method
     * that shows text or plays a sound goes through it.
     */
    private transient Game game;
    /**
     * The serialized id of the static island. setIsland and initialize keep it matched to the
     * island's own id.
     */
    private String islandId;
    private Stash stash;
    /**
     * Decides the starting stash capacity and whether the player starts with stone armor; it is
     * copied from the game in initialize.
     */
    private int difficulty; // 0 - easy, 1 - difficult
    /**
     * Copied from the preferences in initialize and exposed through its getter and setter; this
     * class does nothing else with it.
     */
    private int extraDanger;
    private boolean permadeath = true;
    private int merchantsCompleted = 0;
    private int druidsCompleted = 0;
    private int islandsVisited = 1;
    private int islandsCompleted = 0;
    private int currentMainQuest = 0;
    /**
     * Banked gold is kept apart from the carried gold in PlayerStats. The bank methods below
     * change only this field.
     */
    private long bankGold;

    /**
     * The game is assigned before initialize runs because initialize reads the difficulty, the
     * preferences and the starting stats from it.
     */
    public Player(final Game game, final String name, final Island island) {
        super();
        this.game = game;
        this.name = name;
        initialize(island);
    }

    /**
     * Creates every collection and sub-object, then applies the difficulty-dependent setup. The
     * difficulty must be stored before the stash capacity is chosen, because the capacity is
     * picked by reading getDifficulty.
     */
    private void initialize(final Island island) {
        playerStats = new PlayerStats();
        equipment = new Equipment();
        inventory = new Inventory();
        quests = new ArrayList<>();
        merchantList = new ArrayList<>();
        druidList = new ArrayList<>();
        skills = new HashMap<>();
        abilities = new HashMap<>();
        craftsList = new ArrayList<>();
        petList = new ArrayList<>();
        // Assigning the static field here replaces the island seen by every Player, not just this
        // one.
        Player.island = island;
        this.islandId = island.getId();
        stash = new Stash();
        setDifficulty(game.getDifficulty());
        // Difficulty 0 takes the easy capacity from the preferences, 1 takes the difficult
        // capacity, and any other value falls back to 25 slots.
        int stashCapacity = getDifficulty() == 0 ? game.getMain().getPreferencesManager().getStashCapacityEasy() :
                getDifficulty() == 1 ? game.getMain().getPreferencesManager().getStashCapacityDifficult() : 25;
        setExtraDanger(game.getMain().getPreferencesManager().getExtraDanger());
        stash.setSize(stashCapacity);

        // set initial player stats
        setGold(1000);
        // Starting base stats come from the game. getAttack, getDefense and getSpeed each multiply
        // these base values by 10, so a starting attack of 2 counts as 20 before weapon damage is
        // added.
        setBaseAttack(game.getStartingAttack());
        setDefense(game.getStartingDefense());
        setBaseSpeed(game.getStartingSpeed());

        // On easy only, the player starts with level-1 stone armor on the head, body and legs,
        // which raises getTotalResistance and therefore getDefense from the first turn.
        if (getDifficulty() == 0) { // give player armor in easy
            getEquipment().setHead(new Armor(game.getMain(), 1, OreType.STONE, ArmorType.HEAD));
            getEquipment().setBody(new Armor(game.getMain(), 1, OreType.STONE, ArmorType.BODY));
            getEquipment().setLegs(new Armor(game.getMain(), 1, OreType.STONE, ArmorType.LEGS));
        }

        // set initial coordinates
        setCoordinates(new Coordinates(0, 0));

        // Every new player starts knowing a level-1 craft skill. It goes through addSkill, so the
        // skills map gets its craft-type entry here.
        addSkill(SkillGenerator.generateCraftSkill(game.getMain(), 1));
    }

    /**
     * Does nothing to the position when nextLocation equals the current location. Otherwise it
     * moves in, gives 1 experience for a first visit, adds travel hunger, and only if the player
     * survives updates coordinates, opens any quest and checks quests. The turn stamp at the end
     * is applied in both cases.
     */
    public void moveToNextLocation() {
        if (!nextLocation.equals(location)) {
            location = nextLocation; // change to next location
            if (!location.isVisited()) {
                location.setVisited(true);
                // The first-visit experience can trigger a level-up, which restores health to 100.
                // That happens before the travel hunger below is applied.
                addExperience(1);
            }
            // Travel hunger can kill the player; in that case addHungerByDistance has already
            // reported the death through game.playerDead.
            addHungerByDistance();

            // If the player died on the way, location already points to the new place but
            // coordinates keep the old value, and no quest is opened.
            if (isAlive()) { // if not dead, then change coordinates
                coordinates = location.getCoordinates();

                // The quest is opened and then removed from the location, so coming back to the
                // same place does not open it a second time.
                if (location.isQuest()) {
                    location.getQuest().openQuest(game.getMain());
                    location.removeQuest();
                }

                QuestManager.checkQuestsInLocation(this);
            }

        }

        // Records the current turn on the location, whether or not the player actually moved.
        location.setNewTurnVisited(turn);
    }

    // Updates player once every turn
    public void tick() {
        // The order matters. The turn counter advances first, then invisibility, skill mana drain,
        // torch and egg updates run, then hunger, then poison, and the temporary potion timers
        // count down last.
        turn++;
        tickInvisibility();
        tickSkills();
        ItemsManager.tickTorch(game, this);
        ItemsManager.checkEggs(game, this);

        // Hunger at 100 is the cap, so here the sum of two random rolls is added and the part
        // above 100 becomes damage inside addHunger. Below the cap only 1 point is added, so
        // hunger 99 becomes 100 without damage.
        if (playerStats.getHunger() >= 100)
            addHunger(RandomUtils.getRandomFive() + RandomUtils.getRandomThree());
        else
            addHunger(1);

        // Poison damage and potion expiry come after hunger, so one tick can hurt the player both
        // from hunger and from poison.
        checkPoison();
        tickTemporaryPotionStats();
    }

    /**
     * While Sense Danger is on, it costs 1 mana per tick. When mana reaches 0 it is clamped there,
     * the skill is switched off and a toast reports it.
     */
    private void tickSkills() {
        if (isSenseDangerActive()) {
            increaseMana(-1);
            if (getMana() <= 0) {
                setMana(0);
                setSenseDangerActive(false);
                game.toastSenseDangerDeactivated();
            }
        }
    }

    // checks if player is poisoned and deals the damage
    private void checkPoison() {
        // Poison is not cured here; it lasts until removePoison or setPoisoned(false) is called.
        // Each tick deals 1 or 2 damage, because 1 plus a value in [0, 2) is truncated to 1 or 2.
        if (getPlayerStats().isPoisoned()) {
            damage((int) (1 + Math.random() * 2));
            Sound.playHitSound(game);
            game.getMain().addText("<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_hurt_by) + " </font><font color=\"#f000f0\">" + game.getMain().getString(R.string.text_poison) + "</font><font color=\"#FFFFFF\">!</font>");
        }
    }

    /**
     * Lowers health directly by the amount, with no defense and no floor. hit and the hunger
     * methods apply their own limits before calling it.
     */
    private void damage(int amount) {
        getPlayerStats().increaseHealth(-amount);
    }

    /**
     * Base defense plus any potion bonus, times 10, plus the total resistance of the worn
     * equipment. For example, base 2, potion 1 and resistance 5 give (2 + 1) * 10 + 5 = 35.
     */
    public int getDefense() {
        return (getBaseDefense() + playerStats.getTemporaryDefenseIncrease()) * 10 + getEquipment().getTotalResistance();
    }

    /**
     * Same pattern as defense, with the equipment speed total added after the multiply-by-10. The
     * sum is computed as a float and then truncated to int.
     */
    public int getSpeed() {
        return (int) ((getBaseSpeed() + playerStats.getTemporarySpeedIncrease()) * 10 + equipment.getTotalSpeed() * 1.0f);
    }

    /**
     * The attack, defense and speed boosts each count down on their own. A turns-left value of 0
     * means no boost is active. When a count drops from 1 to 0, that boost amount is reset to 0
     * and a toast says the stat is back to normal.
     */
    private void tickTemporaryPotionStats() {
        int tempAttackTurnsLeft = playerStats.getTemporaryAttackTurnsLeft();
        if (tempAttackTurnsLeft > 0) {
            tempAttackTurnsLeft--;
            getPlayerStats().setTemporaryAttackTurnsLeft(tempAttackTurnsLeft);
            if (tempAttackTurnsLeft <= 0) {
                getPlayerStats().setTemporaryAttackIncrease(0);
                game.getMain().makeToast("<font color=\"#ff1a1a\">" + game.getMain().getString(R.string.text_attack) + "</font><font color=\"#FFFFFF\"> " + game.getMain().getString(R.string.text_back_to_normal) + "...");
            }
        }
        int tempDefenseTurnsLeft = playerStats.getTemporaryDefenseTurnsLeft();
        if (tempDefenseTurnsLeft > 0) {
            tempDefenseTurnsLeft--;
            playerStats.setTemporaryDefenseTurnsLeft(tempDefenseTurnsLeft);
            if (tempDefenseTurnsLeft <= 0) {
                playerStats.setTemporaryDefenseIncrease(0);
                game.getMain().makeToast("<font color=\"#f523f5\">" +
                        game.getMain().getString(R.string.text_defense) + "</font><font color=\"#FFFFFF\"> " +
                        game.getMain().getString(R.string.text_back_to_normal) + "...");
            }
        }
        int tempSpeedTurnsLeft = playerStats.getTemporarySpeedTurnsLeft();
        if (tempSpeedTurnsLeft > 0) {
            tempSpeedTurnsLeft--;
            playerStats.setTemporarySpeedTurnsLeft(tempSpeedTurnsLeft);
            if (tempSpeedTurnsLeft <= 0) {
                playerStats.setTemporarySpeedIncrease(0);
                game.getMain().makeToast("<font color=\"#00e6e6\">" + game.getMain().getString(R.string.text_speed) + "</font><font color=\"#FFFFFF\"> " +
                        game.getMain().getString(R.string.text_back_to_normal) + "...");
            }
        }
    }

    /**
     * Counts invisibility down by one per tick. With 2 turns left, the first tick leaves 1 and the
     * second leaves 0, clamps the value there and shows the "no longer invisible" toast.
     */
    private void tickInvisibility() {
        if (isInvisible()) {
            decreaseInvisibleTurns();
            if (getInvisibleTurns() <= 0) {
                setInvisibleTurns(0);
                game.getMain().makeToast("<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_you_are_no_longer_invisible) + "</font>");
            }
        }
    }

    // Eats food
    public void eatFood(Food food) {
        // Hunger counts up from 0, which means full, so eating subtracts the food's fill value and
        // floors the result at 0. For example, hunger 30 and fill 50 give 0, not -20.
        int fill = food.getHungerFill();
        int newHunger = playerStats.getHunger() - fill;
        if (newHunger <= 0) newHunger = 0;
        playerStats.setHunger(newHunger);
        // Food with a damage value hurts the player and has a 50 percent chance to poison them;
        // setPoisoned only shows a toast if the player was not already poisoned.
        if (food.getDamageDone() > 0) {
            damage(food.getDamageDone());
            if (RandomUtils.getRandomBoolean()) setPoisoned(true);
        }
    }

    // adds reward after killing a monster
    public void addMonsterKilledReward(Monster monster, boolean winBattleFromInvasion) {
        // Adds the monster's gold and experience. The experience is scaled by
        // Experience.getExperienceToAdd from the monster's level and the player's level, and it
        // can trigger a level-up through addExperience.
        Sound.playGoldSound(game);
        addGold(monster.getGoldGiven());
        int totalExp = Experience.getExperienceToAdd(monster.getExperienceGiven(), monster.getLevel(), playerStats.getLevel());
        addExperience(totalExp);

        if (monster.getItemDropped() != null) {
            game.getMain().makeToast("<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_obtained) + " </font>" + "<font color=\"#f0f000\">" + monster.getGoldGiven() + "</font><font color=\"#FFFFFF\"> " + game.getMain().getString(R.string.text_gold) + "<font color=\"#FFFFFF\">!</font></font>");
        }

        // Increments the lifetime kill count shown by getMonstersKilled.
        playerStats.setMonstersKilled(playerStats.getMonstersKilled() + 1);

        if (winBattleFromInvasion) {
            // When the win comes from an invasion battle, the active pet also gets experience,
            // scaled against the pet's own level. This branch needs activePet to be set.
            int extraExp = Experience.getExperienceToAdd(monster.getExperienceGiven(), monster.getLevel(), getActivePet().getLevel());
            activePet.addExperience(game, extraExp);
        }
    }

    // Uses skill and applies skill's effect
    public void useSkill(Skill skill) {
        // All skill effects are handled by CastSkill; this is only the player-side entry point.
        CastSkill.castSkill(this, skill);
    }

    // Heals player; returns the amount over the maximum if capped, otherwise the amount given
    public int heal(int amount) {
        // Health is capped at 100. For example, health 90 healed by 25 gives 115, so health is set
        // to 100 and 15 is returned.
        int health = playerStats.getHealth() + amount;
        if (health > 100) {
            amount = health - 100;
            health = 100;
        }
        playerStats.setHealth(health);
        return amount;
    }

    // Heals player's mana; returns the amount over the maximum if capped, otherwise the amount given
    public int healMana(int amount) {
        // Mana follows the same cap at 100. For example, mana 80 plus 50 gives 130, so mana
        // becomes 100 and 30 is returned.
        int mana = playerStats.getMana() + amount;
        if (mana > 100) {
            amount = mana - 100;
            mana = 100;
        }
        playerStats.setMana(mana);
        return amount;
    }

    // Removes the player's poison
    public boolean removePoison() {
        // Writes PlayerStats directly instead of going through setPoisoned, so no "healed poison"
        // toast is shown. The boolean lets the caller tell whether there was anything to cure.
        if (playerStats.isPoisoned()) {
            playerStats.setPoisoned(false);
            return true;
        }
        return false;
    }

    /**
     * Each potion method overwrites both the bonus and its turn count instead of adding to them. A
     * second defense potion therefore replaces the first one's amount and restarts its timer.
     */
    public void increaseDefensePotion(Potion potion) {
        playerStats.setTemporaryDefenseIncrease(potion.getPotionAmount());
        playerStats.setTemporaryDefenseTurnsLeft(potion.getTurns());
    }

    public void increaseSpeedPotion(Potion potion) {
        playerStats.setTemporarySpeedIncrease(potion.getPotionAmount());
        playerStats.setTemporarySpeedTurnsLeft(potion.getTurns());
    }

    public void increaseAttackPotion(Potion potion) {
        playerStats.setTemporaryAttackIncrease(potion.getPotionAmount());
        playerStats.setTemporaryAttackTurnsLeft(potion.getTurns());
    }

    // Hits player and deals damage
    public int hit(int dmg, int poisonPower) {
        // Defense is subtracted first, then the remainder is scaled. For example, dmg 100 against
        // defense 40 leaves 60, which becomes a value from 45 up to just under 60 before
        // truncation. The amount actually dealt is returned.
        int damageDone = dmg - getDefense();
        damageDone = (int) (0.75f * damageDone + Math.random() * 0.25 * damageDone); // damage is randomized between 75 and 100%
        // When defense absorbs everything, a coin flip decides between a small random amount from
        // getRandomTwo and no damage at all.
        if (damageDone <= 0) {
            if (RandomUtils.getRandomBoolean())
                damageDone = RandomUtils.getRandomTwo();
            else
                damageDone = 0;
        }
        // A hit never takes the player below 1 health while they have more than 1. For example,
        // health 10 and a rolled 15 is reduced to 9, which leaves 1. At health 1 or below this
        // limit no longer applies.
        if (getHealth() > 1)
            if (getHealth() - damageDone < 1)
                damageDone = getHealth() - 1;
        damage(damageDone);
        return damageDone;
    }

    /**
     * Adding items, including the capacity check, is done by ItemsManager.
     */
    public boolean checkAddItem(Item item) {
        return ItemsManager.checkAddItem(game, this, item);
    }

    /**
     * Builds a new list on every call, holding the inventory items flagged as craft ingredients;
     * changing the returned list does not change the inventory.
     */
    public List<Item> getItemsToCraft() {
        List<Item> itemsToCraft = new ArrayList<>();
        for (Item item : getInventory().getItemList()) {
            if (item.isToCraft()) {
                itemsToCraft.add(item);
            }
        }
        return itemsToCraft;
    }

    // Checks if the player has reached his inventory capacity
    public boolean isInventoryFull() {
        // Compares against getInventorySize, which includes any backpack. Because it uses >=, an
        // inventory holding exactly its capacity counts as full.
        return inventory.getItemList().size() >= getInventorySize();
    }

    public void usePotion(Potion potion) {
        // The potion leaves the inventory only when UsePotion reports that it was actually used.
        if (UsePotion.use(getGame().getMain(), this, potion)) {
            removeItem(potion);
        }
    }

    // Adds hunger from traveling
    private void addHungerByDistance() {
        // (int)(Math.random() * 5) gives 0 to 4, and integer division by 2 maps these to 0, 0, 1,
        // 1, 2. So a move adds 0 hunger with chance 2/5, 1 with chance 2/5 and 2 with chance 1/5.
        int hungerFromTurn = (int) (Math.random() * 5) / 2;
        int newHunger = playerStats.getHunger() + hungerFromTurn;
        // Each hunger point above 100 costs 1 health here, unlike addHunger, which halves the
        // excess. For example, hunger 99 plus 2 gives 101, so the player takes 1 damage and hunger
        // is set to 100.
        if (newHunger > 100) {
            int hungerResidue = newHunger - 100;
            damage(hungerResidue);
            setHunger(100);
            if (isDead())
                game.playerDead("<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_died_of_hunger) + "...</font>");
        } else {
            playerStats.setHunger(newHunger);
        }
    }

    // Increases hunger (hunger = 0 means full)
    public void addHunger(int newAmount) {
        // Adds hunger and turns any excess above 100 into damage, vibration and a log message,
        // then stores hunger capped at 100.
        int hungerAmount = playerStats.getHunger() + newAmount;

        // For example, hunger 100 plus 7 gives 107, so (107 - 100) / 2 + 1 = 4 damage. The value
        // is computed even when hunger stays at or below 100, but it is used only in the branch
        // below.
        int hungerOverPercentage = (hungerAmount - 100) / 2 + 1; // 1 damage for every 2 points over 100, plus 1
        if (hungerAmount > 100) {
            damage(hungerOverPercentage);
            game.vibrate();
            game.getMain().addText("<br/>" + getName() + "<font color=\"#FFFFFF\"> " + game.getMain().getString(R.string.text_gets_hurt_for) + " <font color=\"#ff0000\">" + hungerOverPercentage + "</font> <font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_damage_caused_by_hunger) + "</font>");
            hungerAmount = 100;
        }

        // The death check runs whether or not this call dealt damage, so any call made while
        // health is 0 or below reports the hunger death through game.playerDead.
        if (isDead())
            game.playerDead("<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_died_of_hunger) + "...</font>");

        playerStats.setHunger(hungerAmount);
    }

    // Checks if the player has a pick
    public boolean hasPick() {
        // Each has-tool check passes the matching ToolType to ItemsManager.hasTool; the four
        // methods below follow the same pattern.
        return ItemsManager.hasTool(this, ToolType.PICK);
    }

    // Checks if the player has a fishing rod
    public boolean hasFishingRod() {
        return ItemsManager.hasTool(this, ToolType.FISHING_ROD);
    }

    // Checks if the player has an axe
    public boolean hasAxe() {
        return ItemsManager.hasTool(this, ToolType.AXE);
    }

    // Checks if the player has a shovel
    public boolean hasShovel() {
        return ItemsManager.hasTool(this, ToolType.SHOVEL);
    }

    // Checks if the player has a skinning knife
    public boolean hasSkinningKnife() {
        return ItemsManager.hasTool(this, ToolType.SKINNING_KNIFE);
    }

    // Increases player's experience by amount
    public void addExperience(int experience) {
        // Adds to both the current-level experience and the lifetime total. The current value is
        // what checkExperience compares against the level threshold.
        playerStats.increaseExperience(experience);
        playerStats.increaseTotalExperience(experience);
        // At most one level is gained per call. With 100 needed and 90 held, adding 30 gives 120,
        // which raises the level and resets experience to 0, so the extra 20 are not carried over.
        if (checkExperience(playerStats.getExperience())) {
            Printer.printLevelUp(game, this);
        }
    }

    // Checks if enough experience to level up
    private boolean checkExperience(int experience) {
        // Level 100 is the maximum. At that level experience keeps building up, but no further
        // level-up happens and false is returned.
        if (experience >= Experience.getExpNeededByLevel(playerStats.getLevel())) {
            if (playerStats.getLevel() < 100) {
                increaseLevel();
                playerStats.setExperience(0);
                return true;
            }
        }
        return false;
    }

    // Increases level, restores health and opens the level up dialog
    public void increaseLevel() {
        // A level-up restores full health. The stat point is not added here; it is applied later
        // through levelUp when the dialog answer comes back.
        playerStats.setLevel(playerStats.getLevel() + 1);
        playerStats.setHealth(100);

        if (isAlive()) {
            // The main activity is passed to openLevelUp, which opens the level-up dialog through
            // the navigator.
            openLevelUp(game.getMain());
        }
    }

    public Stash getStash() {
        return stash;
    }

    public void setStash(Stash stash) {
        this.stash = stash;
    }

    public void removeItem(Item item) {
        inventory.remove(item);
    }

    /**
     * Carried gold is reduced through a negative increase, and no balance check is made here.
     * Callers such as acceptSkillMaster compare against getGold first.
     */
    public void removeGold(long monsterGold) {
        playerStats.increaseGold(-monsterGold);
    }

    public void addGold(long goldToAdd) {
        playerStats.increaseGold(goldToAdd);
    }

    /**
     * A skill whose type is already known is ignored, so an existing skill, with its level, is
     * never replaced through this method.
     */
    public void addSkill(Skill skill) {
        if (!skills.containsKey(skill.getType())) {
            skills.put(skill.getType(), skill);
        }
    }

    public void addAbility(Ability ability) {
        // Same first-wins rule as addSkill, after making sure the map exists.
        if (abilities == null) abilities = new HashMap<>();
        if (!abilities.containsKey(ability.getType())) {
            abilities.put(ability.getType(), ability);
        }
    }

    /**
     * These change the base stats. Each base point is worth 10 in getAttack, getDefense and
     * getSpeed.
     */
    public void increaseAttack(int attack) {
        playerStats.increaseBaseAttack(attack);
    }

    public void increaseDefense(int defense) {
        playerStats.increaseBaseDefense(defense);
    }

    /**
     * Only the inventory's own limit grows; backpack capacity is added separately in
     * getInventorySize and getMaxItems.
     */
    public void increaseInventorySize(int size) {
        inventory.increaseInventorySize(size);
    }

    public void increaseSpeed(int speed) {
        playerStats.increaseBaseSpeed(speed);
    }

    public void increaseQuestsCompleted() {
        playerStats.increaseQuestsCompleted(1);
    }

    public void setSenseDangerActive(boolean senseDangerActive) {
        playerStats.setSenseDangerActive(senseDangerActive);
    }

    public boolean isSenseDangerActive() {
        return playerStats.isSenseDangerActive();
    }

    /**
     * Reads the static island, so it reflects whatever island was set most recently for any
     * player.
     */
    public IslandMap getMap() {
        return island.getIslandMap();
    }

    public void setNextLocation(Location nextLocation) {
        this.nextLocation = nextLocation;
    }

    public Location getNextLocation() {
        return nextLocation;
    }

    public Map<AbilityType, Ability> getAbilities() {
        if (abilities == null) abilities = new HashMap<>();
        return abilities;
    }

    public int getMonstersKilled() {
        return playerStats.getMonstersKilled();
    }

    public int getQuestsCompleted() {
        return playerStats.getQuestsCompleted();
    }

    /**
     * The player counts as invisible exactly while the turn counter is above 0.
     */
    public boolean isInvisible() {
        return playerStats.getInvisibleTurns() > 0;
    }

    public void setInvisibleTurns(int invisibleTurns) {
        playerStats.setInvisibleTurns(invisibleTurns);
    }

    public int getInvisibleTurns() {
        return playerStats.getInvisibleTurns();
    }

    /**
     * Lowers the count by one without a floor; tickInvisibility clamps it to 0 when it runs out.
     */
    public void decreaseInvisibleTurns() {
        playerStats.setInvisibleTurns(playerStats.getInvisibleTurns() - 1);
    }

    public int getBaseSpeed() {
        return playerStats.getBaseSpeed();
    }

    public void setBaseSpeed(int baseSpeed) {
        playerStats.setBaseSpeed(baseSpeed);
    }

    public Map<SkillType, Skill> getSkills() {
        return skills;
    }

    public void setSkills(Map<SkillType, Skill> skills) {
        this.skills = skills;
    }

    public Game getGame() {
        return game;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    /**
     * Gives the same capacity as getInventorySize: the inventory limit plus the backpack size when
     * a backpack is equipped.
     */
    public int getMaxItems() {
        int maxItems = inventory.getMaxItems();
        if (equipment.getBackpack() != null) maxItems += equipment.getBackpack().getSize();
        return maxItems;
    }

    /**
     * Returns the name wrapped in an HTML font tag, not the raw name, because callers put it
     * straight into formatted text. A null name is replaced by the default and stored.
     */
    public String getName() {
        if (name == null) name = "Player";
        return "<font color=\"#00f0f0\">" + name + "</font>";
    }

    /**
     * Returns the inventory's list itself, so changes to it change the inventory directly.
     */
    @Deprecated
    public List<Item> getItemsInventory() {
        return inventory.getItemList();
    }

    public long getGold() {
        return playerStats.getGold();
    }

    public void setGold(long gold) {
        playerStats.setGold(gold);
    }

    public int getHealth() {
        return playerStats.getHealth();
    }

    public void setHealth(int health) {
        playerStats.setHealth(health);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBaseAttack(int attack) {
        playerStats.setBaseAttack(attack);
    }

    /**
     * Base attack plus any potion bonus, times 10, plus the primary weapon's damage. For example,
     * base 3, bonus 2 and weapon damage 15 give 65. This needs a primary weapon to be equipped.
     */
    public int getAttack() {
        return (int) ((getBaseAttack() + playerStats.getTemporaryAttackIncrease()) * 10.0f + equipment.getPrimaryWeapon().getDamage() * 1.0f);
    }

    public void setDefense(int defense) {
        playerStats.setBaseDefense(defense);
    }

    public int getLevel() {
        return playerStats.getLevel();
    }

    public void setLevel(int level) {
        playerStats.setLevel(level);
    }

    public int getExperience() {
        return playerStats.getExperience();
    }

    public Equipment getEquipment() {
        return equipment;
    }

    public void setEquipment(Equipment equipment) {
        this.equipment = equipment;
    }

    public int getBaseAttack() {
        return playerStats.getBaseAttack();
    }

    public int getBaseDefense() {
        return playerStats.getBaseDefense();
    }

    public int getHunger() {
        return playerStats.getHunger();
    }

    public void setHunger(int hunger) {
        playerStats.setHunger(hunger);
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Unlike setCoordinates, this also copies the location's coordinates, so the location must not
     * be null.
     */
    public void setLocation(Location location) {
        this.location = location;
        this.coordinates = location.getCoordinates();
    }

    public List<Quest> getQuests() {
        return quests;
    }

    public void setQuests(List<Quest> quests) {
        this.quests = quests;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    // Returns the amount of experience needed to level up
    public int getExperienceNeeded() {
        // The threshold for the current level, the same one checkExperience uses.
        return Experience.getExpNeededByLevel(playerStats.getLevel());
    }

    /**
     * For example, 45 experience out of 200 needed gives 22.5, truncated to 22. A threshold of 0
     * or less returns 100, which avoids dividing by zero.
     */
    public int getExperiencePercentage() {
        int expNeeded = getExperienceNeeded();
        if (expNeeded > 0) {
            return (int) ((getExperience() / (float) expNeeded) * 100.0f);
        } else {
            return 100;
        }
    }

    public int getTotalExperience() {
        return playerStats.getTotalExperience();
    }

    /**
     * Returns only an opening font tag, red below 50 health and green otherwise; the caller has to
     * add the text and the closing tag.
     */
    public String getHealthColor() {
        if (getHealth() < 50) return "<font color=\"#ff0000\">";
        else return "<font color=\"#00ff00\">";
    }

    /**
     * A linear search over the known skills by display name. Objects.equals accepts a null name,
     * and null is returned when no skill matches.
     */
    public Skill getSkillByName(String skillName) {
        for (Skill skill : skills.values()) {
            if (Objects.equals(skillName, skill.getName())) return skill;
        }
        return null;
    }

    public Ability getAbilityByType(AbilityType abilityType) {
        if (abilities == null) abilities = new HashMap<>();
        return abilities.get(abilityType);
    }

    /**
     * isDead and isAlive are exact opposites around health 0, so health 0 counts as dead.
     */
    public boolean isDead() {
        return playerStats.getHealth() <= 0;
    }

    public boolean isAlive() {
        return playerStats.getHealth() > 0;
    }

    /**
     * Adds without checking for duplicates, so the same craft can appear more than once.
     */
    public void addCraft(Craft craft) {
        craftsList.add(craft);
    }

    // Returns true if player is poisoned, false if not
    public boolean isPoisoned() {
        return playerStats.isPoisoned();
    }

    // Sets player poisoned state, notifying the player when it changes
    public void setPoisoned(boolean poisoned) {
        // A toast is shown only when the state actually changes; setting the same value again
        // changes nothing visible.
        boolean previousPoison = playerStats.isPoisoned();
        if (poisoned && !previousPoison) {
            game.getMain().makeToast("<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_got) + " </font><font color=\"#f000f0\">" + game.getMain().getString(R.string.text_poisoned) + "</font><font color=\"#FFFFFF\">!</font>");
        } else if (!poisoned && previousPoison) {
            game.getMain().makeToast("<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_healed) + " </font><font color=\"#f000f0\">" + game.getMain().getString(R.string.text_poison) + "</font><font color=\"#FFFFFF\">!</font>");
        }
        playerStats.setPoisoned(poisoned);
    }

    public int getTemporaryDefenseIncrease() {
        return playerStats.getTemporaryDefenseIncrease();
    }

    public int getTemporarySpeedIncrease() {
        return playerStats.getTemporarySpeedIncrease();
    }

    public int getTemporaryAttackIncrease() {
        return playerStats.getTemporaryAttackIncrease();
    }

    public Island getIsland() {
        return island;
    }

    /**
     * Keeps the static island and the serialized islandId in sync; the island must not be null.
     */
    public void setIsland(Island island) {
        Player.island = island;
        setIslandId(island.getId());
    }

    public String getIslandId() {
        return islandId;
    }

    public void setIslandId(String islandId) {
        this.islandId = islandId;
    }

    public int getIslandsVisited() {
        return islandsVisited;
    }

    /**
     * A plain counter that starts at 1 for the starting island and goes up by one per call.
     */
    public void increaseIslandsVisited() {
        islandsVisited++;
    }

    public PlayerStats getPlayerStats() {
        return playerStats;
    }

    public List<Craft> getCraftsList() {
        return craftsList;
    }

    /**
     * A counter separate from getQuestsCompleted, which reads PlayerStats.
     */
    public int getQuestsDone() {
        return questsDone;
    }

    public void setQuestsDone(int questsDone) {
        this.questsDone = questsDone;
    }

    public List<Merchant> getMerchantList() {
        return merchantList;
    }

    /**
     * Raises all three base stats by 1, which adds 10 to each derived stat, then lowers the relic
     * count in the inventory by type.
     */
    public void useRelic(Relic item) {
        getPlayerStats().increaseBaseAttack(1);
        getPlayerStats().increaseBaseDefense(1);
        getPlayerStats().increaseBaseSpeed(1);
        game.getMain().makeToast("<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_increased_all_stats_by_one) + "</font>");
        getInventory().increaseItemAmountByType(ItemType.RELIC, -1L);
    }

    /**
     * The actual gem use waits for the player to choose armor or a weapon in the game's prompt.
     */
    public void useGem(Gem item) {
        game.promptChooseArmorWeaponGem(item);
    }

    /**
     * Toggles the torch on and off, showing the matching toast each time.
     */
    public void useTorch(Torch torch) {
        if (!torch.isActive()) {
            game.getMain().makeToast("<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_using) + " </font><font color=\"#98795F\">" + game.getMain().getString(R.string.text_item_torch) + "</font><font color=\"#FFFFFF\">!</font>");
            torch.setActive(true);
        } else {
            game.getMain().makeToast("<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_stopped_using) + " </font><font color=\"#98795F\">" + game.getMain().getString(R.string.text_item_torch) + "</font><font color=\"#FFFFFF\">!</font>");
            torch.setActive(false);
        }

    }

    /**
     * True when any torch in the inventory is switched on.
     */
    public boolean isTorchActive() {
        for (Item item : inventory.getItemList()) {
            if (item.getType().equals(ItemType.TORCH)) {
                Torch torch = (Torch) item;
                if (torch.isActive()) return true;
            }
        }
        return false;
    }

    /**
     * Travels to the stone's stored coordinates through the teleport-stone direction, points the
     * game's location and portal at them, consumes the stone, then sets the game to WAITING and
     * advances one turn with CONTINUE before showing where the player arrived.
     */
    public void useTeleportStone(Item item) {
        TeleportStone teleportStone = (TeleportStone) item;
        Coordinates coordinates = teleportStone.getCoordinates();
        Action.travel(game.getPlayer(), game.getLocation(), Direction.TELEPORT_STONE, game);
        game.setLocation(false, Direction.TELEPORT_STONE);
        game.setLocationPortal(teleportStone.getCoordinates());
        removeItem(item);
        game.setState(GameState.WAITING);
        game.makeTurn(OptionType.CONTINUE);
        game.getMain().makeToast("<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_teleported_to) + " </font>" + coordinates + "<font color=\"#FFFFFF\">!</font>");
    }

    public List<Pet> getPetList() {
        return petList;
    }

    public void setPetList(List<Pet> petList) {
        this.petList = petList;
    }

    public Pet getActivePet() {
        return activePet;
    }

    public void setActivePet(Pet activePet) {
        this.activePet = activePet;
    }

    /**
     * Only items of type QUEST_ITEM are compared with the quest's item, using equals.
     */
    public boolean hasQuestItem(Quest quest) {
        for (Item item : inventory.getItemList()) {
            if (item.getType().equals(ItemType.QUEST_ITEM)) {
                if (quest.getQuestItem().equals(item)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setMana(int mana) {
        getPlayerStats().setMana(mana);
    }

    public int getMana() {
        return getPlayerStats().getMana();
    }

    /**
     * Caps mana at 100 but sets no lower bound. Negative amounts, such as the -1 from tickSkills,
     * can take it below 0 unless the caller clamps it, as tickSkills does.
     */
    public void increaseMana(int manaAmount) {
        getPlayerStats().increaseMana(manaAmount);
        if (getPlayerStats().getMana() >= 100) {
            setMana(100);
        }
    }

    /**
     * The bar cost grows with level: level 5 costs 5 * 12 = 60 gold.
     */
    public int getBarCost() {
        return getLevel() * 12;
    }

    /**
     * Only builds the message with the inn cost and opens the dialog; the gold check happens in
     * acceptInn.
     */
    public void openInn(GameActivity activity) {
        String text = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_rest_in_the_inn) + " </font>" +
                "<font color=\"#FFD700\">" + getInnCost() + " </font><font color=\"#FFFFFF\">" + activity.getString(R.string.text_gold) + " " +
                "<font color=\"#FFFFFF\">.</font></font>";

        activity.getNavigator().openInnDialog(activity, text);
    }

    /**
     * The inn cost grows with level: level 5 costs 5 * 13 = 65 gold.
     */
    public int getInnCost() {
        return getLevel() * 13;
    }

    public void acceptInn(GameActivity activity) {
        // Only checks that the player can pay, then passes the cost to the prompter timer; no gold
        // is removed in this method.
        if (getGold() >= getInnCost()) {
            activity.getPrompterTimer().promptInnRestingMessage(activity, getInnCost());
        } else {
            activity.makeToast("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_you_dont_have_enough_gold) + "</font>");
        }
    }

    public void openBar(GameActivity activity) {
        int cost = getBarCost();
        String text = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_bar_prompter) + " </font>" +
                "<font color=\"#f0f000\">" + cost + "</font><font color=\"#FFFFFF\"> " + activity.getString(R.string.text_gold_caps) + "" +
                "<font color=\"#FFFFFF\">.</font></font>";

        activity.getNavigator().openBarDialog(activity, text);
    }

    public void acceptBar(GameActivity activity) {
        // Same pattern as the inn: check the gold here, then pass the cost to the prompter timer.
        if (getGold() >= getBarCost()) {
            activity.getPrompterTimer().promptBarEatingMessage(activity, getBarCost());
        } else {
            activity.makeToast("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_you_dont_have_enough_gold) + "</font>");
        }
    }

    /**
     * Builds one of two messages for the skill master at this location: that the skill is already
     * known, or an offer with the price. A null skills map is treated as not knowing the skill.
     */
    public void openSkillMaster(GameActivity activity) {
        Skill skill = location.getSkillMasterSkill();
        skill.getCost();

        String text;
        if (getSkills() != null) {
            if (getSkills().containsKey(skill.getType())) {
                text = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_skill_master_already) + " </font>" +
                        "<font color=\"#a2569c\">" + skill.toString() + "</font><font color=\"#FFFFFF\"> " + activity.getString(R.string.text_skill_master_skill) + "</font>";
            } else {
                text = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_skill_master_i_am_a_skill_master) + " </font>" + skill.toString() + "</font>" +
                        "<br/><br/><font color=\"#FFFFFF\">" + activity.getString(R.string.text_it_will_be) + " </font>" +
                        "<font color=\"#f0f000\">" + skill.getSkillMasterCost() + "</font>" +
                        "<font color=\"#FFFFFF\"> " + activity.getString(R.string.text_gold) + "</font>" +
                        "<font color=\"#FFFFFF\">.</font>";
            }
        } else {
            text = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_skill_master_i_am_a_skill_master) + " </font>" + skill.toString() + "</font>" +
                    "<br/><br/><font color=\"#FFFFFF\">" + activity.getString(R.string.text_it_will_be) + " </font>" +
                    "<font color=\"#f0f000\">" + skill.getSkillMasterCost() + "</font>" +
                    "<font color=\"#FFFFFF\"> " + activity.getString(R.string.text_gold) + "</font>" +
                    "<font color=\"#FFFFFF\">.</font>";
        }

        activity.getNavigator().openSkillMasterDialog(activity, text);
    }

    /**
     * Sells the location's skill master skill. Gold is checked first and then whether the skill is
     * already known; only when both checks pass is the skill added, the gold removed and the
     * player views refreshed.
     */
    public void acceptSkillMaster(GameActivity activity) {
        Skill skill = location.getSkillMasterSkill();
        int skillCost = skill.getSkillMasterCost();

        if (getGold() >= skillCost) {
            if (!getSkills().containsKey(skill.getType())) {
                Sound.playGoldReverseSound(activity.getGame());
                addSkill(skill);
                removeGold(skill.getSkillMasterCost());
                activity.makeToast("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_you_learn) + "</font> " + skill.toString() + "<font color=\"#FFFFFF\">!</font>");
                activity.updatePlayerViews(this);
            } else {
                activity.makeToast("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_you_already_know_the_skill) + "</font>");
            }
        } else {
            activity.makeToast("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_you_dont_have_enough_gold) + "</font>");
        }

    }

    private void openLevelUp(GameActivity activity) {
        activity.getNavigator().openLevelUpDialog(activity, this);
    }

    /**
     * The answer from the level-up dialog comes in as a string key. Any unmatched key still plays
     * the sound but changes no stat.
     */
    public void levelUp(GameActivity activity, String levelUpClicked) {
        Sound.playLevelUpSound(game);
        if (levelUpClicked.equals("levelUpAttack")) {
            increaseAttack(1);
        } else if (levelUpClicked.equals("levelUpDefense")) {
            increaseDefense(1);
        } else if (levelUpClicked.equals("levelUpSpeed")) {
            increaseSpeed(1);
        }
    }

    public List<Druid> getDruidList() {
        return druidList;
    }

    public void setDruidList(List<Druid> druidList) {
        this.druidList = druidList;
    }

    public boolean hasItem(ItemType type) {
        return inventory.hasItem(type);
    }

    public void removeItemByType(ItemType itemType) {
        inventory.removeItemByType(itemType);
    }

    /**
     * The inventory limit plus the backpack size when one is equipped. For example, 20 slots and a
     * backpack of 10 give 30.
     */
    public int getInventorySize() {
        if (equipment.getBackpack() != null) return inventory.getMaxItems() + equipment.getBackpack().getSize();
        else return inventory.getMaxItems();
    }

    public int getMerchantsCompleted() {
        return merchantsCompleted;
    }

    public void setMerchantsCompleted(int merchantsCompleted) {
        this.merchantsCompleted = merchantsCompleted;
    }

    public int getDruidsCompleted() {
        return druidsCompleted;
    }

    public void setDruidsCompleted(int druidsCompleted) {
        this.druidsCompleted = druidsCompleted;
    }

    public int getIslandsCompleted() {
        return islandsCompleted;
    }

    public void setIslandsCompleted(int islandsCompleted) {
        this.islandsCompleted = islandsCompleted;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setExtraDanger(int extraDanger) {
        this.extraDanger = extraDanger;
    }

    public int getExtraDanger() {
        return extraDanger;
    }

    /**
     * Passes the change to the inventory and returns its long result.
     */
    public long increaseItemAmountByType(ItemType type, long amount) {
        return inventory.increaseItemAmountByType(type, amount);
    }

    public Item getItemByType(ItemType type) {
        return inventory.getItemByType(type);
    }

    public List<Item> getItemTypeList(ItemType type) {
        return inventory.getItemTypeList(type);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public void setInventory(Inventory inventory) {
        this.inventory = inventory;
    }

    public int getTurn() {
        return turn;
    }

    public void setTurn(int turn) {
        this.turn = turn;
    }

    /**
     * True when any quest the player holds has the given type.
     */
    public boolean hasQuestType(final QuestType questType) {
        for (Quest quest : quests) {
            if (quest.getType().equals(questType)) {
                return true;
            }
        }
        return false;
    }

    public int getCurrentMainQuest() {
        return currentMainQuest;
    }

    public void setCurrentMainQuest(int currentMainQuest) {
        this.currentMainQuest = currentMainQuest;
    }

    /**
     * Needs an equipped primary weapon whose type is not NONE. The new effect replaces any effect
     * already on the weapon, and the item is consumed only when it is applied.
     */
    public void useWeaponEffect(GameActivity activity, WeaponEffectItem item) {
        if (getEquipment().getPrimaryWeapon() != null && !getEquipment().getPrimaryWeapon().getWeaponType().equals(WeaponType.NONE)) {
            getEquipment().getPrimaryWeapon().setWeaponEffect(new WeaponEffect(item.getEffect(), item.getTurns()));
            activity.makeToast("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_applied_effect_to_weapon) + "</font>");
            removeItem(item);
        } else {
            activity.makeToast("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_dont_have_an_equipped_weapon) + "</font>");
        }
    }

    /**
     * Matching merchants and druids are collected first and removed afterwards, because removing
     * from the list while looping over it with the enhanced for loop would throw
     * ConcurrentModificationException.
     */
    public void clearMerchantAndDruidsFromOldIsland(String oldIslandId) {
        List<Merchant> merchantsToRemove = new ArrayList<>();
        for (Merchant merchant : merchantList) {
            if (merchant.getIslandId().equals(oldIslandId)) {
                merchantsToRemove.add(merchant);
            }
        }
        for (Merchant merchant : merchantsToRemove) {
            merchantList.remove(merchant);
        }
        List<Druid> druidsToRemove = new ArrayList<>();
        for (Druid druid : druidList) {
            if (druid.getIslandId().equals(oldIslandId)) {
                druidsToRemove.add(druid);
            }
        }
        for (Druid druid : druidsToRemove) {
            druidList.remove(druid);
        }
    }

    /**
     * Moves matching merchants and druids over to the new island id and name in place. Nothing is
     * removed, so looping over the lists directly is fine.
     */
    public void updateMerchantAndDruidsIslandChangedName(String oldIslandId, String newIslandId, String newIslandName) {
        for (Merchant merchant : merchantList) {
            if (merchant.getIslandId().equals(oldIslandId)) {
                merchant.setIslandName(newIslandName);
                merchant.setIslandId(newIslandId);
            }
        }
        for (Druid druid : druidList) {
            if (druid.getIslandId().equals(oldIslandId)) {
                druid.setIslandName(newIslandName);
                druid.setIslandId(newIslandId);
            }
        }
    }

    public boolean isPermadeath() {
        return permadeath;
    }

    public void setPermadeath(boolean permadeath) {
        this.permadeath = permadeath;
    }

    public long getBankGold() {
        return bankGold;
    }

    public void setBankGold(long bankGold) {
        this.bankGold = bankGold;
    }

    /**
     * Only the bank balance changes; taking the gold from what the player carries is up to the
     * caller.
     */
    public void depositBankGold(long goldAmount) {
        bankGold += goldAmount;
    }

    /**
     * The balance is not checked here, so the caller has to make sure enough gold is banked.
     */
    public void removeBankGold(long goldAmount) {
        bankGold -= goldAmount;
    }
}
