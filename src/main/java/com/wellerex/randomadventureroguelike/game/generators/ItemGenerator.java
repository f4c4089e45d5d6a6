/*
 * Static factory methods that build game items: random monster drops by level, crafted items from
 * a Craft recipe, potions with computed prices, tools with a use count, and single items such as
 * treasure maps, teleport stones, eggs and seasonal gear. Many methods roll a random number to
 * pick an item kind, then pass the context, level and ore type to that item's constructor. Shared
 * helpers such as generatePotion, generateTool and generateRandomWeapon are reused by the drop,
 * craft and druid paths. The class has no fields, so calls share no state and can come in any
 * order.
 */
package com.wellerex.randomadventureroguelike.game.generators;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.enums.ArmorType;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.OreType;
import com.wellerex.randomadventureroguelike.game.enums.PotionType;
import com.wellerex.randomadventureroguelike.game.enums.ToolType;
import com.wellerex.randomadventureroguelike.game.enums.WeaponType;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.general.constants.Fishes;
import com.wellerex.randomadventureroguelike.game.items.Craft;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Armor;
import com.wellerex.randomadventureroguelike.game.items.impl.Backpack;
import com.wellerex.randomadventureroguelike.game.items.impl.Boat;
import com.wellerex.randomadventureroguelike.game.items.impl.Bone;
import com.wellerex.randomadventureroguelike.game.items.impl.DeathPotion;
import com.wellerex.randomadventureroguelike.game.items.impl.Egg;
import com.wellerex.randomadventureroguelike.game.items.impl.FireWeaponEffectItem;
import com.wellerex.randomadventureroguelike.game.items.impl.Fish;
import com.wellerex.randomadventureroguelike.game.items.impl.Food;
import com.wellerex.randomadventureroguelike.game.items.impl.Gem;
import com.wellerex.randomadventureroguelike.game.items.impl.GlassBottle;
import com.wellerex.randomadventureroguelike.game.items.impl.IceWeaponEffectItem;
import com.wellerex.randomadventureroguelike.game.items.impl.Leather;
import com.wellerex.randomadventureroguelike.game.items.impl.Mushroom;
import com.wellerex.randomadventureroguelike.game.items.impl.Orb;
import com.wellerex.randomadventureroguelike.game.items.impl.Ore;
import com.wellerex.randomadventureroguelike.game.items.impl.Plank;
import com.wellerex.randomadventureroguelike.game.items.impl.Plant;
import com.wellerex.randomadventureroguelike.game.items.impl.PoisonWeaponEffectItem;
import com.wellerex.randomadventureroguelike.game.items.impl.Potion;
import com.wellerex.randomadventureroguelike.game.items.impl.QuestItem;
import com.wellerex.randomadventureroguelike.game.items.impl.Skin;
import com.wellerex.randomadventureroguelike.game.items.impl.SpiritPotion;
import com.wellerex.randomadventureroguelike.game.items.impl.SpiritSpell;
import com.wellerex.randomadventureroguelike.game.items.impl.Stick;
import com.wellerex.randomadventureroguelike.game.items.impl.StringItem;
import com.wellerex.randomadventureroguelike.game.items.impl.TeleportStone;
import com.wellerex.randomadventureroguelike.game.items.impl.Tool;
import com.wellerex.randomadventureroguelike.game.items.impl.Torch;
import com.wellerex.randomadventureroguelike.game.items.impl.TreasureMap;
import com.wellerex.randomadventureroguelike.game.items.impl.Weapon;
import com.wellerex.randomadventureroguelike.game.items.impl.Wood;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.skills.CombatSkillGenerator;
import com.wellerex.randomadventureroguelike.game.utils.ColorUtils;
import com.wellerex.randomadventureroguelike.game.utils.ItemUtils;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

public class ItemGenerator {

    /**
     * Both the ore and the weapon kind are fixed here before construction: the ore comes from the
     * level and the kind is random. Elsewhere the Weapon constructor is given null for these.
     */
    public static Item generateRandomWeapon(Context context, int level) {
        return new Weapon(context, level, OreType.getOreTypeByLevel(level), WeaponType.randomWeaponType());
    }

    /**
     * Only POTION, ARMOR and WEAPON map to an item here, so any other type the random pick returns
     * gives null, and callers must handle a null result. Potions from this path are always HEAL,
     * and armor or weapon get null ore and kind for their constructors to settle.
     */
    public static Item generateItemByLevel(GameActivity context, int level) {
        ItemType type = ItemType.randomCommonItemType();

        switch (type) {
            case POTION:
                return generatePotion(context, PotionType.HEAL);
            case ARMOR:
                return new Armor(context, level, null, null);
            case WEAPON:
                return new Weapon(context, level, null, null);
            default:
                return null;
        }
    }

    public static Fish generateFish(RARActivity context) {
        // Math.random() is below 1, so the index runs from 0 to length minus 1. For example, with
        // 10 names a roll of 0.99 gives index 9.
        int index = (int) (Math.random() * Fishes.FISHES_NAMES.length);
        return new Fish(context, index);
    }

    public static Item generateMonsterDropByLevel(Context context, int level) {
        // The comparisons are strict, so the roll is read from the top band down. A roll of 980
        // gives an epic drop, 900 a rare one, 800 an uncommon one and 500 a common one. A roll of
        // exactly 975 falls to rare and exactly 850 to uncommon.
        int random = RandomUtils.getRandom(1000);

        // epic drop 2.5%
        if (random > 975)
            return generateMonsterEpicDrop(context, level);
            // rare drop 12.5%
        else if (random > 850)
            return generateMonsterRareDrop(context);
            // uncommon drop 10%
        else if (random > 750)
            return generateMonsterUncommonDrop(context, level);
            // common drop 75%
        else
            return generateMonsterCommonDrop(context, level);
    }

    private static Item generateMonsterCommonDrop(Context context, int level) {
        // Math.random() * 2.0 is below 2, so the cast gives index 0 or 1. Armor and a HEAL potion
        // are equally likely.
        ItemType type = (new ItemType[]{ItemType.ARMOR, ItemType.POTION})[(int) (Math.random() * 2.0)];
        switch (type) {
            case POTION:
                return generatePotion(context, PotionType.HEAL);
            case ARMOR:
                return new Armor(context, level, null, null);
            case BONE:
                return new Bone(context);
            default:
                return null;
        }
    }

    private static Item generateMonsterUncommonDrop(Context context, int level) {
        // The array has one entry and the cast of a value below 1.0 is always 0, so this returns a
        // weapon of the given level through generateRandomWeapon.
        ItemType type = (new ItemType[]{ItemType.WEAPON})[(int) (Math.random() * 1.0)];
        switch (type) {
            case WEAPON:
                return generateRandomWeapon(context, level);
            case MUSHROOM:
                return new Mushroom(context);
            case WOOD:
                return new Wood(context);
            case ORE:
                return generateRandomOre(context, level);
            default:
                return null;
        }
    }

    private static Item generateMonsterRareDrop(Context context) {
        // The four material kinds are equally likely, one in four each, since the index is 0 to 3.
        ItemType type = (new ItemType[]{ItemType.GLASSBOTTLE, ItemType.STRING, ItemType.LEATHER, ItemType.TORCH})[(int) (Math.random() * 4.0)];

        switch (type) {
            case GLASSBOTTLE:
                return new GlassBottle(context);
            case STRING:
                return new StringItem(context);
            case LEATHER:
                return new Leather(context);
            case TORCH:
                return new Torch(context);
            default:
                return null;
        }
    }

    private static Item generateMonsterEpicDrop(Context context, int level) {
        // With a single entry the index is always 0, so every epic drop is a new Gem.
        ItemType type = (new ItemType[]{ItemType.GEM})[(int) (Math.random() * 1.0)];
        switch (type) {
            case GEM:
                return new Gem(context);
            default:
                return null;
        }
    }

    public static Item generateRandomTool(GameActivity context, int level) {
        // Half the time no tool is made and the caller gets null. When a tool is made, its ore is
        // chosen from the level through the three-argument overload.
        boolean result = RandomUtils.getRandomBoolean();
        if (result) {
            return generateTool(context, ToolType.randomToolType(), level);
        }
        return null;
    }

    public static Tool generateTool(RARActivity context, ToolType type, OreType oreType, int level){

        // A null ore falls back to the ore that matches the level, so the crafting path can pass a
        // recipe without an ore quality.
        if(oreType == null) oreType = OreType.getOreTypeByLevel(level);
        // Uses are a random part, plus three times the ore multiplier, plus one. For example, a
        // roll of 2 with a multiplier of 2 gives 2 + 6 + 1 = 9 uses.
        int tries = RandomUtils.getRandomThree() + ItemUtils.getOreMultiplier(oreType) * 3 + 1;

        // The name is font markup. The color tag from ColorUtils wraps the ore text and is closed
        // by the first </font>, then the tool type follows in its own fixed-color font tag.
        Tool tool = new Tool(ItemType.TOOL, ColorUtils.getOreColor(oreType) + oreType.getText(context) + "</font> <font color=\"#7BFF84\">" + type.getText(context) + "</font>", oreType);
        tool.setUsesLeft(tries);
        tool.setToolType(type);
        return tool;
    }

    public static Item generateTool(RARActivity context, ToolType type, int level){

        // Passing null ore makes the overload derive the ore from the level.
        return generateTool(context, type, null, level);
    }

    public static Item generateRandomOre(Context context, int level) {
        return new Ore(context, level);
    }

    /**
     * Dispatches on the recipe's item type. Types with no case here give null.
     */
    public static Item generateCraftItem(GameActivity context, int level, int playerLevel, Craft craft) {

        ItemType type = craft.getType();

        switch (type) {
            case POTION:
                return generatePotion(context, craft.getPotionType());
            case ARMOR:
                // Crafted gear level is the integer average of player and recipe level. For
                // example, player 10 and craft 5 give (10 + 5) / 2 = 7. The recipe supplies the
                // ore and the armor slot.
                return new Armor(context, (playerLevel + craft.getCraftLevel()) / 2, craft.getOreQuality(), craft.getArmorType());
            case WEAPON:
                // Uses the same averaged level as armor, with the recipe's ore and weapon kind.
                return new Weapon(context, (playerLevel + craft.getCraftLevel()) / 2, craft.getOreQuality(), craft.getWeaponType());
            case WOOD:
                return new Wood(context);
            case GLASSBOTTLE:
                return new GlassBottle(context);
            case STRING:
                return new StringItem(context);
            case LEATHER:
                return new Leather(context);
            case TORCH:
                return new Torch(context);
            case SKIN:
                return new Skin(context);
            case FOOD:
                return new Food(context);
            case PLANT:
                return new Plant(context);
            case STICK:
                return new Stick(context);
            case PLANK:
                return new Plank(context);
            case TOOL:
                // Tools use the recipe level alone, not the average. A null ore quality falls back
                // to the level-based ore inside generateTool.
                return generateTool(context, craft.getToolType(), craft.getOreQuality(), craft.getCraftLevel());
            case BOAT:
                return new Boat(context);
            case DEATHPOTION:
                return new DeathPotion(ItemType.DEATHPOTION, context.getString(R.string.text_item_deathpotion));
            case SPIRITPOTION:
                return new SpiritPotion(ItemType.SPIRITPOTION, context.getString(R.string.text_item_spiritpotion));
            case SPIRITSPELL:
                return new SpiritSpell(ItemType.SPIRITSPELL, context.getString(R.string.string_text_spiritspell));
            case BACKPACK:
                // Backpacks and the three weapon-effect items take the recipe level directly.
                return new Backpack(context, craft.getCraftLevel());
            case POISONEFFECT:
                return new PoisonWeaponEffectItem(context, craft.getCraftLevel());
            case FIREEFFECT:
                return new FireWeaponEffectItem(context, craft.getCraftLevel());
            case ICEEFFECT:
                return new IceWeaponEffectItem(context, craft.getCraftLevel());
            default:
                return null;
        }
    }

    public static Item generateDruidPotion(GameActivity context) {

        int random = RandomUtils.getRandomHundred();
        // 10% heal potion, otherwise a random potion type
        if (random >= 90) {
            return generatePotion(context, PotionType.HEAL);
        }

        // Null lets generatePotion pick a random type, which may itself be HEAL.
        return generatePotion(context, null);
    }

    public static Item generatePotion(Context context, PotionType potionType) {
        // A null type means any random potion type.
        if (potionType == null)
            potionType = PotionType.getRandomType();

        Potion potion = new Potion(ItemType.POTION, potionType, context.getString(R.string.text_item_potion));

        switch (potionType) {
            case HEAL:
            case MANA:
                // Heal and mana sell for twice the amount plus a random extra below the amount.
                // For example, an amount of 20 gives a price from 40 up to just under 60,
                // truncated by the cast.
                potion.setSellPrice((int) (potion.getPotionAmount() * 2 + (Math.random() * potion.getPotionAmount())));
                break;
            case PET:
                // Pet potions get a fixed price, and their amount and turns are zeroed.
                potion.setSellPrice(200);
                potion.setPotionAmount(0);
                potion.setTurns(0);
                break;
            case ANTIDOTE:
                potion.setSellPrice(150);
                break;
            default: {
                // Other types sell for turns times a factor from 1 up to 3, plus 100, plus twenty
                // times the amount, plus a random part below the amount. For example, 5 turns and
                // amount 10 give 5 to 15, plus 100, plus 200, plus 0 to 10, so the price runs from
                // 305 to just under 325.
                potion.setSellPrice((int) (potion.getTurns() * (Math.random() * 2 + 1) + 100 + (potion.getPotionAmount() * 2 * 10 + (Math.random() * potion.getPotionAmount()))));
            }
        }
        // The buy price is always twice the sell price, set after every branch so it uses the
        // final sell price.
        potion.setBuyPrice(potion.getSellPrice() * 2);
        return potion;
    }

    public static Food generateFlesh(GameActivity context, Monster monster, int hunger) {
        Food food = new Food(context);
        food.setName(context.getString(R.string.text_item_a_chunk_of) + " " + monster.getName() + " " + context.getString(R.string.text_item_flesh));
        // Hunger fill runs from 1 to hunger × 5. For example, hunger 4 gives 1 to 20. Damage runs
        // from 1 to 4.
        food.setHungerFill((int) (Math.random() * (hunger * 5)) + 1);
        food.setDamageDone((int) (Math.random() * 4) + 1);
        food.setColor("<font color=\"#ff0000\">");
        // Runs after the name, fill, damage and color are set.
        food.calculateAndSetPrice();
        return food;
    }

    public static Item generateEquipmentFakeItem(ArmorType type) {

        // Gives a placeholder armor piece tagged with the requested slot, such as an empty
        // equipment entry for that type.
        Armor armor = Armor.getEmptyArmor();
        armor.setArmorType(type);
        return armor;
    }

    public static Item generateTreasureMap(RARActivity context, Location location, int level) {
        // The map stores a random point on the location's island and the island id, so the
        // treasure is tied to the island where the map was made.
        Coordinates coordinates = RandomUtils.getRandomCoordinatesInIsland(location.getIsland());
        return new TreasureMap(ItemType.TREASURE_MAP, context.getString(R.string.text_item_treasuremap), coordinates, location.getIsland().getId(), level);
    }

    public static Item generateTeleportStone(RARActivity context, Location location) {
        TeleportStone item = new TeleportStone(ItemType.TELEPORT_STONE, context.getString(R.string.text_item_teleportstone));
        // The stone points to the island's own teleport stone position, not to a random point.
        Coordinates coordinates = location.getIsland().getTeleportStoneCoordinates();
        item.setCoordinates(coordinates);
        return item;
    }

    public static Item generateBossItem(GameActivity context, int level) {

        OreType oreType = OreType.getOreTypeByLevel(level);

        // From level 95 up, the level-based ore is replaced by a coin flip between DIAMOND and
        // OBSIDIAN.
        if (level >= 95) {
            if (RandomUtils.getRandomBoolean())
                oreType = OreType.DIAMOND;
            else
                oreType = OreType.OBSIDIAN;
        }

        // A roll above 33 gives armor, otherwise a weapon. Both get null for the slot or kind,
        // leaving that choice to the constructor.
        if (RandomUtils.getRandomHundred() > 33) {
            return new Armor(context, level, oreType, null);
        } else {
            return new Weapon(context, level, oreType, null);
        }
    }

    public static Egg generateEgg(RARActivity context, int level) {
        // The last argument is 25 plus a value from 0 to 24, so it runs from 25 to 49.
        return new Egg(ItemType.EGG, context.getString(R.string.text_egg), level, (int) (Math.random() * 25) + 25);
    }

    public static QuestItem generateQuestItem(GameActivity context) {
        return new QuestItem(ItemType.QUEST_ITEM, context.getString(R.string.text_item_questitem), RandomUtils.getRandomQuestItemName(context));
    }

    public static Orb generateOrb(RARActivity context) {
        return new Orb(context);
    }

    public static Item generateSantaRandomItem(GameActivity context, int level) {
        int random = RandomUtils.getRandomTen();
        // A roll above 6 gives a candy-cane weapon with the level's ore. Any lower roll gives a
        // random seasonal armor piece.
        if (random > 6)
            return new Weapon(context, level, OreType.getOreTypeByLevel(level), WeaponType.CANDYCANE);

        else {
            return generateRandomSantaArmor(context, level);
        }
    }

    private static Item generateRandomSantaArmor(GameActivity context, int level) {
        ArmorType type = ArmorType.randomArmorType();
        OreType oreType = OreType.getOreTypeByLevel(level);
        Armor armor = new Armor(context, level, oreType, type);
        // The generated name is replaced with the seasonal name for that slot.
        armor.setName(StringUtils.getSantasArmorName(context, type));
        // Only rings get an extra iceblitz combat skill, scaled by level and the ore multiplier.
        if (armor.getArmorType().equals(ArmorType.RING))
            armor.setCombatSkill(CombatSkillGenerator.generateIceblitzCombatSkill(level, ItemUtils.getOreMultiplier(oreType)));
        return armor;
    }

    public static Backpack generateBackpack(GameActivity context, int playerLevel) {
        // The backpack is built from the player's level, while the crafting path passes the recipe
        // level instead.
        return new Backpack(context, playerLevel);
    }
}
