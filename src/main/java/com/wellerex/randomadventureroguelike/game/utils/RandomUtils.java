/*
 * Supplies the game's random values: dice-style integers built on Math.random, picks from
 * resource-id arrays and lists, generated names, island parameters and random loot. All methods
 * are static and no fields are kept, so call order never matters. Several helpers build on the
 * fixed-range ones; for instance, potion amounts add two getRandomFifty rolls and island names
 * pass summed rolls to NameGenerator. getRandomItem layers two rolls to choose an item class, then
 * hands the level to the item constructors or to ItemGenerator.
 */
package com.wellerex.randomadventureroguelike.game.utils;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.enums.ArmorType;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.OreType;
import com.wellerex.randomadventureroguelike.game.enums.PotionType;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.general.constants.L;
import com.wellerex.randomadventureroguelike.game.general.constants.Plants;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.generators.NameGenerator;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Armor;
import com.wellerex.randomadventureroguelike.game.items.impl.Leather;
import com.wellerex.randomadventureroguelike.game.items.impl.Sand;
import com.wellerex.randomadventureroguelike.game.items.impl.Stick;
import com.wellerex.randomadventureroguelike.game.items.impl.StringItem;
import com.wellerex.randomadventureroguelike.game.items.impl.Wood;
import com.wellerex.randomadventureroguelike.game.location.Location;

import java.util.Arrays;
import java.util.List;

public class RandomUtils {

    /**
     * Math.random lies in [0,1), so this is true slightly under half the time; exactly 0.5 gives
     * false.
     */
    public static boolean getRandomBoolean() {
        return Math.random() > 0.5;
    }

    /**
     * Returns 1 to max inclusive: the product lies in [0,max), truncation gives 0 to max-1, then 1
     * is added. For max 6 this is a die roll.
     */
    public static int getRandom(int max) {
        return (int) (Math.random()*max)+1;
    }

    /**
     * Returns min to max-1, so max itself is never reached. Example: min 3 and max 5 give a
     * product in [0,2), so 3 or 4. With max equal to min the result is always min.
     */
    public static int getRandom(int min, int max) {
        return min + (int) (Math.random() * ((max-min)));
    }

    /**
     * The fixed-range helpers from here to getRandomHundred return 1 to N inclusive with equal
     * odds, N being the number in the name.
     */
    public static int getRandomThree() {
        return (int) (Math.random()*3)+1;
    }

    public static int getRandomFive() {
        return (int) (Math.random()*5)+1;
    }

    public static int getRandomTen() {
        return (int) (Math.random()*10)+1;
    }

    public static int getRandomTwenty() {
        return (int) ((Math.random()*20)+1);
    }

    public static int getRandomFifty() {
        return (int) (Math.random()*50)+1;
    }

    public static int getRandomHundred() {
        return (int) (Math.random()*100)+1;
    }

    /**
     * Builds an HTML-coloured name from the ore colour prefix from ColorUtils, the ore text, a
     * closing font tag, a white font tag and then the localised piece name; the return closes the
     * white tag. NONE replaces the whole string with the none text, and the closing tag is still
     * appended. StringUtils.escapeColor turns this markup back into plain text.
     */
    public static String getRandomArmorName(Context context, ArmorType armorType, OreType oreType) {
        String result = ColorUtils.getOreColor(oreType)+ oreType.getText(context) + "</font><font color=\"#FFFFFF\">";
        switch (armorType) {
            case HEAD:
                result += " " + context.getString(R.string.text_armor_helmet);
                break;
            case BODY:
                result += " " + context.getString(R.string.text_armor_plate);
                break;
            case HANDS:
                result += " " + context.getString(R.string.text_armor_gloves);
                break;
            case LEGS:
                result += " " + context.getString(R.string.text_armor_pants);
                break;
            case FEET:
                result += " " + context.getString(R.string.text_armor_boots);
                break;
            case NECK:
                result += " " + context.getString(R.string.text_armor_amulet);
                break;
            case RING:
                result += " " + context.getString(R.string.text_ring);
                break;
            case NONE:
                result = context.getString(R.string.text_none);
                break;
        }
        return result + "</font>";
    }

    public static String getRandomVillagerDialog(Context context) {
        // Truncating random times length gives an index from 0 to length-1, so each dialog is
        // equally likely; an empty array would throw.
        return context.getString(L.DIALOG_LIST[(int) (Math.random() * L.DIALOG_LIST.length)]);
    }

    public static String getRandomVillagerName() {
        // Passes NameGenerator 1 + (1..3) + (1..5), which is 3 to 9.
        return NameGenerator.generateName(1+getRandomThree()+getRandomFive());
    }

    public static int getRandomPlantId() {
        // Returns an index into Plants.PLANTS_NAMES, from 0 to length-1, not the name itself.
        return (int) (Math.random() * Plants.PLANTS_NAMES.length);
    }

    public static String getRandomQuestItemName(GameActivity context) {
        return context.getString(L.QUEST_ITEMS_NAMES[(int) (Math.random() * L.QUEST_ITEMS_NAMES.length)]);
    }

    public static ItemType getRandomMerchantItemType( ) {
        // Each of the three types has a one-in-three chance.
        final List<ItemType> list = Arrays.asList(ItemType.LEATHER,ItemType.STRING,ItemType.PLANK);
        return list.get((int) (Math.random() * list.size()));
    }

    /**
     * 7 veces de 15 se elige un item aleatorio, las otras 8 veces un palo.
     * Para el item aleatorio, integer 0:14 son misma posibilidad:
     *
     *  4 veces de 15: armadura
     *
     *  1 vez de 15: herramientas
     *
     *  1 vez de 15: minerales
     *
     *  2 veces de 15: armas
     *
     *  1 vez de 15: string
     *
     *  1 vez de 15: wood
     *
     *  1 vez de 15: leather
     *
     *  1 vez de 15: health potion
     *
     *  1 vez de 15: sand
     *
     *  1 vez de 15: ring
     *
     *  1 vez de 15: stick
     *
     * @param context Context
     * @param location {@link Location}
     * @param level level del item
     * @return {@link Item}
     */
    public static Item getRandomItem(GameActivity context, Location location, int level) {
        // The first roll is 0 to 14; values below 7 (7 in 15) go on to a second roll, and the rest
        // give a Stick. val is a running upper bound that each branch widens by its share.
        // Second-roll values 0-3 give armor, 4 a tool, 5 ore, 6-7 a weapon, 8 string, 9 wood, 10
        // leather, 11 a heal potion, 12 sand, 13 a ring and 14 a stick. Example: rand 7 fails <4,
        // <5 and <6, then passes <8, so a weapon is made.
        int cant = 15;
        int chance = 7;
        int rand = (int) (Math.random()*cant);
        if(rand<chance) {    //7/15 item aleatorio
            rand = (int) (Math.random()*cant);
            int val = 0;
            val += 4;
            if(rand<val) { //armor
                return new Armor(context, level, OreType.getOreTypeByLevel(level), ArmorType.randomArmorType());
            }
            val++;
            if(rand<val) { //tools
                return ItemGenerator.generateRandomTool(context, level);
            }
            val++;
            if(rand<val) { //ore
                return ItemGenerator.generateRandomOre(context, level);
            }
            val += 2;
            if(rand<val) { //weapon
                return ItemGenerator.generateRandomWeapon(context, level);
            }
            val++;
            if(rand<val) { //string
                return new StringItem(context);
            }
            val++;
            if(rand<val) { //wood
                return new Wood(context);
            }
            val++;
            if(rand<val) { //leather
                return new Leather(context);
            }
            val++;
            if(rand<val) { //heal potion
                return ItemGenerator.generatePotion(context, PotionType.HEAL);
            }
            val++;
            if(rand<val) { //sand
                return new Sand(context);
            }
            val++;
            if(rand<val) { //ring
                return new Armor(context, level, OreType.getOreTypeByLevel(level), ArmorType.RING);
            }
            // Only second-roll value 14 reaches here, so a Stick comes from 8/15 + 7/225 = 127/225
            // of all calls, about 56%.
            return new Stick(context); //stick
        }
        return new Stick(context);
    }

    public static int getRandomHealPotionAmount() {
        // Two rolls of 1 to 50 give 2 to 100, with middle values more likely than the ends.
        return getRandomFifty()+getRandomFifty();
    }

    public static int getRandomManaPotionAmount() {
        return getRandomFifty()+getRandomFifty();
    }

    public static int getRandomIncreasePotionAmount() {
        // Two rolls of 1 to 5 give 2 to 10.
        return getRandomFive()+getRandomFive();
    }

    public static String getRandomIslandName() {
        // Passes 1 plus three rolls of 1 to 3, which is 4 to 10.
        return NameGenerator.generateName(1 + getRandomThree() + getRandomThree() + getRandomThree());
    }

    public static int getRandomIslandSize() {
        // Three rolls give 3 to 15. Only a sum of 5 or 6 is kept; any other sum is replaced by a
        // fresh 5 to 9, so the result is always 5 to 9. Example: 2+1+3 = 6 is returned, while
        // 4+4+5 = 13 becomes 4 + (1..5).
        int result = getRandomFive() + getRandomFive() + getRandomFive();
        if(5 <= result && result <= 6) {
            return result;
        } else {
            return getRandomFive() + 4;
        }
    }

    public static int getRandomIslandMinMonsterLevel(int level) {
        // Subtracts a fraction in [0,5) and truncates. For level 10 the result runs from 5 to 10,
        // and it is 10 only when the random part is exactly 0.
        return (int) (level - (Math.random() * 5));
    }

    public static int getRandomIslandMaxMonsterLevel(int level) {
        // Adds a fraction in [0,3) and truncates, which gives level to level+2 for a positive
        // level; the result is then capped at 100.
        int maxLevel = (int) (level + (Math.random() * 3));
        if(maxLevel>100) {
            return 100;
        }
        return maxLevel;
    }

    public static String getRandomToRescueString(GameActivity context) {
        return context.getString(L.QUEST_RESCUE_NAMES[(int) (Math.random() * L.QUEST_RESCUE_NAMES.length)]);
    }

    public static Coordinates getRandomCoordinatesInIsland(Island island) {
        // A null island yields (0,0); otherwise x runs from 0 to width-1 and y from 0 to height-1.
        Coordinates coordinates = new Coordinates(0,0);
        if(island!= null) {
            coordinates = new Coordinates((int) (Math.random() * (island.getWidth())), (int) (Math.random() * island.getHeight()));
        }
        return coordinates;
    }

    public static int getRandomBackpackSize(int size) {
        // The random factor is an integer from 0 to 49, and size times that factor is divided by
        // 100 with integer division. Example: size 40 and factor 25 give 40*25/100 = 10, so the
        // result is 20. The range is 10 to 10 + size*49/100.
        return (10 + (size*(int) (Math.random() * 50)/100));
    }

    public static int getRandomThousand() {
        // Unlike the other fixed-range helpers this starts at zero, returning 0 to 999.
        return (int) (Math.random()*1000);
    }

    public static int getRandomTwo() {
        // Returns 1 or 2, each half the time.
        return (int) (Math.random()*2)+1;
    }
}
