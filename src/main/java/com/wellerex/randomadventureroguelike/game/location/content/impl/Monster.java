/*
 * Holds one generated creature's stats, rewards and status flags, built from MonsterData at a
 * given level. Attack, defense, speed and gold are not stored scaled: their getters combine a
 * stored value with the current level through MathUtils or a multiply. Raising the level therefore
 * raises all four at once. hit lowers health, and health at or below zero counts as dead. Each
 * turn, tick regenerates living monsters and revives dead non-boss monsters once a kill turn above
 * zero is recorded. toString builds the HTML font markup that print and the burn and freeze toasts
 * reuse.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.enums.MonsterAlign;
import com.wellerex.randomadventureroguelike.game.enums.MonsterAttackType;
import com.wellerex.randomadventureroguelike.game.enums.MonsterType;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.generators.data.MonsterData;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Food;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.utils.ColorUtils;
import com.wellerex.randomadventureroguelike.game.utils.MathUtils;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

import java.io.Serializable;

// A monster found at a location.
public class Monster extends LocationContent implements Serializable {

    // ID of the monster data this monster was created from.
    private String id;
    /**
     * Chooses the name color in toString through ColorUtils.getMonsterAlignColor.
     */
    private MonsterAlign align;
    private MonsterType type;
    // Monster name.
    private String name;

    /**
     * experienceGiven is fixed when the monster is built. goldGiven is a per-level base that
     * getGoldGiven multiplies by the current level.
     */
    private int experienceGiven, goldGiven;

    /**
     * May be null. On each revival tick either replaces it with a new drop or sets it to null.
     */
    private Item itemDropped;
    // cached flesh item
    private Food corpseFoodGiven;

    /**
     * Zero means no kill turn is recorded, and tick skips the revival branch while it stays zero.
     */
    private long turnMonsterKilled = 0L;
    /**
     * getAttack scales the attack field. getDefense and getSpeed instead scale baseDefense and
     * baseSpeed, so the defense and speed fields do not feed those getters.
     */
    private int level = 1, attack = 1, defense = 1, speed = 1, baseAttack = 1, baseDefense = 1, baseSpeed = 1;
    private MonsterAttackType attackType;

    /**
     * Set by getCorpseItem and cleared on revival. print hides a dead monster's corpse line while
     * this is true.
     */
    private boolean chopped = false;
    /**
     * Once true, toString appends the level in parentheses after the name.
     */
    private boolean considered = false;
    private boolean inTrap = false;
    private boolean skinned = false;
    private boolean boss = false;
    private boolean burned = false;
    private boolean frozen = false;
    private boolean poisoned = false;
    private boolean fled = false;
    /**
     * Health runs on a 0 to 100 scale. increaseHealth clamps to that range, but setHealth and hit
     * do not, so health can go below zero.
     */
    private int health = 100;

    /**
     * Creates a new Monster, generated from a MonsterData object, and a specific level.
     * The experience given depends on the monster data and the level; the gold given is
     * the data's gold multiplier times 5, multiplied by the monster's level.
     *
     * @param game       the currentGame
     * @param level      the monster's starting level
     * @param mData      the monster data, what monster we are creating
     * @param isBossBool is this a boss monster or not
     */
    public Monster(Game game, int level, MonsterData mData, boolean isBossBool) {
        this.setContentType(LocationContentType.MONSTER);
        this.level = level;
        this.id = mData.getMonsterId();

        this.setName(mData.getName());
        this.type = mData.getMonsterType();
        this.align = mData.getAlign();
        this.baseAttack = mData.getAttack();
        this.attack = mData.getAttack();
        this.baseDefense = mData.getDefense();
        this.defense = mData.getDefense();
        this.baseSpeed = mData.getSpeed();
        this.speed = mData.getSpeed();

        // Computed once from the starting level, so later level-ups in tick leave experience
        // unchanged.
        this.experienceGiven = MathUtils.getMonsterExperienceGiven(mData, level);
        // Stores the per-level base. For example, a gold multiplier of 3 stores 15, and
        // getGoldGiven at level 4 returns 60.
        this.goldGiven = mData.getGoldMultiplier() * 5;
        this.attackType = mData.getAttackType();
        this.health = 100;

        // Boss monsters are never revived by tick.
        this.setBoss(isBossBool);
    }

    public int getAttack() {
        return MathUtils.getMonsterAttack(this.attack, level);
    }

    public int getTotalAttack() {
        return getAttack();
    }

    public void setAttack(int attack) {
        this.attack = attack;
    }

    /**
     * Hit the monster, effectively lowering its health.
     *
     * @param damage The amount of base damage inflicted by the player
     * @return the final damage points the monster receives
     */
    public int hit(int damage) {
        // Defense is taken off before the random scaling. The result can be zero or negative when
        // defense is at least the incoming damage.
        damage = damage - this.getDefense();

        // Scales the remaining damage to between 75% and just under 125%, then truncates. For
        // example, 20 damage against defense 8 leaves 12, which becomes 9 plus up to almost 6, so
        // 9 to 14.
        damage = (int) (damage * 0.75F + Math.random() * 0.5d * damage);

        // Negative or zero results become 1, so every hit removes at least 1 health.
        if (damage <= 0) {
            damage = 1;
        }

        // Not clamped, so health may go negative. isDead and isAlive both treat any value at or
        // below zero as dead.
        this.setHealth(this.getHealth() - (damage));
        return damage;
    }

    public int getExperienceGiven() {
        return experienceGiven;
    }

    public void setExperienceGiven(int experienceGiven) {
        this.experienceGiven = experienceGiven;
    }

    public int getGoldGiven() {
        return goldGiven * this.level;
    }

    public void setGoldGiven(int goldGiven) {
        this.goldGiven = goldGiven;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Chops up the corpse of a monster to obtain its flesh.
     *
     * @return the flesh obtained from the monster
     */
    public Food getCorpseItem(GameActivity activity, int amount) {
        // Marking the corpse chopped stops print from describing it. The generated flesh is also
        // cached in corpseFoodGiven.
        this.chopped = true;
        this.corpseFoodGiven = ItemGenerator.generateFlesh(activity, this, amount);
        return corpseFoodGiven;
    }

    public boolean isChopped() {
        return chopped;
    }

    public void setChopped(boolean chopped) {
        this.chopped = chopped;
    }

    public boolean isAlive() {
        return this.getHealth() > 0;
    }

    public void setItemDropped(Item itemDropped) {
        this.itemDropped = itemDropped;
    }

    public Item getItemDropped() {
        return itemDropped;
    }

    public boolean isConsidered() {
        return considered;
    }

    public void setConsidered(boolean considered) {
        this.considered = considered;
    }

    public Food getCorpseFoodGiven() {
        return corpseFoodGiven;
    }

    public void setCorpseFoodGiven(Food cachedFlesh) {
        this.corpseFoodGiven = cachedFlesh;
    }

    public int getSpeed() {
        // Reads baseSpeed. setSpeed writes the speed field, which this getter ignores, while
        // setBaseSpeed changes the result.
        return MathUtils.getMonsterSpeed(baseSpeed, level);
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public boolean isInTrap() {
        return inTrap;
    }

    public void setInTrap(boolean inTrap) {
        this.inTrap = inTrap;
    }

    public void setSkinned(boolean skinned) {
        this.skinned = skinned;
    }

    public boolean isSkinned() {
        return this.skinned;
    }

    public void increaseHealth(int returnInt) {
        // A negative argument lowers health. The clamps then keep the value between 0 and 100.
        this.health += returnInt;

        if (this.health > 100) {
            this.health = 100;
        }
        if (this.health <= 0) {
            this.health = 0;
        }
    }

    public int getDefense() {
        // Scales baseDefense by level. hit subtracts this value from incoming damage.
        return MathUtils.getMonsterBaseDefense(baseDefense, level);
    }

    public void setDefense(int defense) {
        this.defense = defense;
    }

    public MonsterType getType() {
        return type;
    }

    public void setType(MonsterType type) {
        this.type = type;
    }

    public MonsterAlign getAlign() {
        return align;
    }

    public void setAlign(MonsterAlign align) {
        this.align = align;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public MonsterAttackType getAttackType() {
        return attackType;
    }

    public void setAttackType(MonsterAttackType attack) {
        this.attackType = attack;
    }

    @Override
    public String toString() {
        String bossString = "";
        // Boss monsters get a bracketed BOSS prefix before the aligned name.
        if (this.isBoss()) {
            bossString = "<font color=\"#f0f000\">[</font>" +
                "<font color=\"#ff0000\">BOSS</font><font color=\"#f0f000\">] </font>";
        }
        // The level stays hidden until the monster has been considered.
        if (considered) {
            return bossString + ColorUtils.getMonsterAlignColor(this.align) + getName() +
                "</font><font color=\"#FFFFFF\"> (</font><font color=\"#ff0000\">" +
                level + "</font><font color=\"#FFFFFF\">)</font>";
        }
        return bossString + ColorUtils.getMonsterAlignColor(this.align) + getName() + "</font>";
    }

    public boolean isBurned() {
        return burned;
    }

    public void setBurned(Game game, boolean burned) {
        this.burned = burned;
        // Both branches show a toast built from toString, so the name markup, boss tag and level
        // visibility all carry into the message.
        if (!burned) {
            game.getMain().makeToast(this.toString() + "<font color=\"#FFFFFF\"> " +
                game.getMain().getString(R.string.text_combat_is_no_longer_burned) +
                "</font><font color=\"#FFFFFF\">!</font>");
            return;
        } else {
            game.getMain().makeToast(this.toString() +
                "<font color=\"#FFFFFF\"> " +
                game.getMain().getString(R.string.text_is_burned) +
                "</font><font color=\"#FFFFFF\">!</font>");
        }
    }

    public boolean isFrozen() {
        return frozen;
    }

    public void setFrozen(Game game, boolean frozen) {
        // Updates the flag first, then shows a toast for the new state, just as setBurned does.
        this.frozen = frozen;
        if (!frozen) {
            game.getMain().makeToast(this.toString() + "<font color=\"#FFFFFF\"> " +
                game.getMain().getString(R.string.text_combat_is_no_longer_frozen) +
                "</font><font color=\"#FFFFFF\">!</font>");
            return;
        } else {
            game.getMain().makeToast(this.toString() +
                "<font color=\"#FFFFFF\"> " +
                game.getMain().getString(R.string.text_is_frozen) +
                "</font><font color=\"#FFFFFF\">!</font>");
        }
    }

    public boolean isPoisoned() {
        return poisoned;
    }

    public void setPoisoned(boolean poisoned) {
        this.poisoned = poisoned;
    }

    public boolean isFled() {
        return fled;
    }

    public void setFled(boolean fled) {
        this.fled = fled;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getHealth() {
        return health;
    }

    public void setHealth(int health) {
        this.health = health;
    }

    public boolean isDead() {
        return health <= 0;
    }

    public boolean isBoss() {
        return boss;
    }

    public void setBoss(boolean boss) {
        this.boss = boss;
    }

    @Override
    public void print(GameActivity activity) {
        // A dead monster that has been chopped prints nothing.
        if (this.isDead() && !this.isChopped()) {
            activity.addText("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_theres_the_corpse_of) +
                StringUtils.getAOrAn(this.getName()) +
                "</font>" + this.toString() + "<font color=\"#FFFFFF\">.</font>");
        } else if (!this.isDead()) {
            // For a living monster, the article comes from the content type's name rather than the
            // monster's own name.
            activity.addText("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_theres) +
                StringUtils.getAOrAn(this.getContentType().toString()) +
                "</font>" + this.toString() + "</font> <font color=\"#FFFFFF\">" +
                activity.getString(R.string.text_here) + "</font><font color=\"#FFFFFF\">.</font>");
        }
    }

    public int getBaseAttack() {
        // Returns the level-scaled attack, the same value as getAttack, not the raw baseAttack
        // field.
        return getAttack();
    }

    public void setBaseAttack(int baseAttack) {
        this.baseAttack = baseAttack;
    }

    public int getBaseDefense() {
        return baseDefense;
    }

    public void setBaseDefense(int baseDefense) {
        this.baseDefense = baseDefense;
    }

    public int getBaseSpeed() {
        return baseSpeed;
    }

    public void setBaseSpeed(int baseSpeed) {
        this.baseSpeed = baseSpeed;
    }

    /**
     * Everything that has to be "ticked" i.e. executed once every turn, for monsters.
     * E.g. dead monsters respawning, living monsters regenerating health, and monsters
     * below the player's level occasionally leveling up.
     *
     * @param turnLong the current turn of the game
     */
    public void tick(GameActivity activity, long turnLong) {
        // If a turn was set to when the monster was killed, the monster is dead, is not a
        // boss, and at least 75 turns plus a random amount have passed, resurrect it.
        if (this.getTurnMonsterKilled() > 0 && this.isDead() && !this.isBoss()) {
            // The random part is drawn again on every tick, so the exact revival turn varies from
            // check to check.
            if ((turnLong - this.getTurnMonsterKilled()) >= (75 + RandomUtils.getRandomTwenty())) {
                this.setHealth(100);
                // Writes the current turn into the kill-turn field, keeping it above zero so this
                // branch stays active after revival.
                this.setTurnMonsterKilled(turnLong);
                this.setChopped(false);
                this.setSkinned(false);
                // On resurrection, roughly a 25% chance to carry a newly generated drop, otherwise none.
                if (RandomUtils.getRandomBoolean() && RandomUtils.getRandomBoolean()) {
                    this.setItemDropped(ItemGenerator.generateMonsterDropByLevel(activity, this.getLevel()));
                } else {
                    this.setItemDropped(null);
                }
            }
        } else if (this.isAlive() && this.getHealth() < 100) {
            this.increaseHealth(RandomUtils.getRandomTen());
        }
        // Rarely level up the monster by 1 if below the player's level and not on the first island
        if (this.level < activity.getGame().getPlayer().getLevel() && RandomUtils.getRandomHundred() <= 1 && !activity.getGame().getPlayer().getIsland().isFirstIsland()) {
            // A level-up raises attack, defense, speed and gold through their getters, but not
            // experience.
            this.level++;
        }
    }

    public long getTurnMonsterKilled() {
        return turnMonsterKilled;
    }

    public void setTurnMonsterKilled(long turnMonsterKilled) {
        this.turnMonsterKilled = turnMonsterKilled;
    }

}
