/*
 * Builds the crafting recipes for items. Each static array lists the ingredient item types for one
 * recipe. Each factory creates a Craft with a name from the activity's string resources and a
 * result item type (potions also get a PotionType). It then adds the ingredients in array order
 * and sets a buy cost. The typed weapon, armor and tool overloads start from the plain recipe,
 * then set the subtype, rebuild the name and set the cost again. The arrays are shared static
 * objects, so changing an element changes every recipe built from that array afterwards.
 */
package com.wellerex.randomadventureroguelike.game.items;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.enums.ArmorType;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.OreType;
import com.wellerex.randomadventureroguelike.game.enums.PotionType;
import com.wellerex.randomadventureroguelike.game.enums.ToolType;
import com.wellerex.randomadventureroguelike.game.enums.WeaponType;

import static com.wellerex.randomadventureroguelike.game.enums.ItemType.*;

public class CraftGenerator {
    /**
     * The leather, string, glass bottle and plank recipes each turn one raw resource into an
     * intermediate item that the boat, backpack, potion and bottle recipes below use as an
     * ingredient.
     */
    public static final ItemType[] leatherIngredients = {SKIN};
    public static final ItemType[] stringIngredients = {PLANT};
    public static final ItemType[] glassBottle = {SAND};
    public static final ItemType[] plank = {WOOD};
    /**
     * Weapons and tools need the same resources, but they use separate arrays, so either list can
     * change without affecting the other.
     */
    public static final ItemType[] weaponIngredients = {WOOD, ORE};
    public static final ItemType[] armorIngredients = {LEATHER, ORE};
    public static final ItemType[] toolIngredients = {WOOD, ORE};
    /**
     * Only STICK is taken directly here; PLANK comes from WOOD, STRING from PLANT and LEATHER from
     * SKIN, through the recipes above.
     */
    public static final ItemType[] boatIngredients = {PLANK, STRING, STICK, LEATHER};
    /**
     * Every potion recipe ends in GLASSBOTTLE, which is itself crafted from SAND, so each potion
     * costs at least one SAND in raw resources.
     */
    public static final ItemType[] antidotePotion = {MUSHROOM, PLANT, GLASSBOTTLE};
    public static final ItemType[] healPotion = {PLANT, FOOD, GLASSBOTTLE};
    public static final ItemType[] manaPotion = {PLANT, FISH, GLASSBOTTLE};
    public static final ItemType[] petPotion = {PLANT, BONE, GLASSBOTTLE};
    /**
     * createAttackPotionCraft pairs this list with PotionType.STRENGTH; there is no separate
     * attack potion type.
     */
    public static final ItemType[] attackPotion = {ORE, MUSHROOM, GLASSBOTTLE};
    public static final ItemType[] defensePotion = {ORE, SKIN, GLASSBOTTLE};
    public static final ItemType[] speedPotion = {ORE, PLANT, GLASSBOTTLE};
    public static final ItemType[] torch = {STICK, COAL};
    public static final ItemType[] backpack = {LEATHER, STRING};
    public static final ItemType[] spiritSpell = {BONE, RELIC, GEM};
    public static final ItemType[] spiritPotion = {GLASSBOTTLE, SPIRITESSENCE};
    public static final ItemType[] deathPotion = {GLASSBOTTLE, DEATHESSENCE};
    public static final ItemType[] poisonBottle = {MUSHROOM, BONE, GLASSBOTTLE};
    /**
     * TORCH is itself crafted from STICK and COAL, so a fire bottle takes SAND twice in raw terms:
     * once directly and once through the glass bottle.
     */
    public static final ItemType[] fireBottle = {SAND, TORCH, GLASSBOTTLE};
    public static final ItemType[] iceBottle = {SNOWFLAKE, SKIN, GLASSBOTTLE};

    /**
     * Example: the boat craft registers PLANK, STRING, STICK and LEATHER in that order and has a
     * buy cost of 1000.
     */
    public static Craft createBoatCraft(RARActivity activity) {
        Craft craft = new Craft(activity.getString(R.string.text_item_boat), BOAT);
        for (ItemType itemType : boatIngredients) {
            craft.addResourceNeeded(itemType);
        }
        craft.setBuyCost(1000);
        return craft;
    }

    public static Craft createLeatherCraft(RARActivity activity) {
        Craft craft = new Craft(activity.getString(R.string.text_item_leather), LEATHER);
        for (ItemType itemType : leatherIngredients) {
            craft.addResourceNeeded(itemType);
        }
        craft.setBuyCost(200);
        return craft;
    }

    public static Craft createStringCraft(RARActivity activity) {
        Craft craft = new Craft(activity.getString(R.string.text_item_string), STRING);
        for (ItemType itemType : stringIngredients) {
            craft.addResourceNeeded(itemType);
        }
        craft.setBuyCost(200);
        return craft;
    }

    /**
     * This is the only factory here that sets an ore quality; it uses STONE, and the typed weapon
     * overload inherits it. The armor and tool crafts leave the ore quality at whatever Craft sets
     * by default.
     */
    public static Craft createWeaponCraft(RARActivity activity) {
        Craft craft = new Craft(activity.getString(R.string.text_weapon), WEAPON);
        for (ItemType itemType : weaponIngredients) {
            craft.addResourceNeeded(itemType);
        }
        craft.setOreQuality(OreType.STONE);
        craft.setBuyCost(750);
        return craft;
    }

    /**
     * Reusing the plain factory keeps the ingredients and the STONE ore quality identical for
     * typed and untyped weapons. The cost of 750 is set in both places, so changing only one of
     * them makes the two differ.
     */
    public static Craft createWeaponCraft(RARActivity activity, WeaponType weaponType) {
        Craft craft = createWeaponCraft(activity);
        craft.setWeaponType(weaponType);
        // The name is rebuilt from the resource string rather than appended to the current one,
        // giving "<weapon text> - <type text>" with no doubled prefix.
        craft.setName(activity.getString(R.string.text_weapon) + " - " + weaponType.getText(activity));
        craft.setBuyCost(750);
        return craft;
    }

    /**
     * Armor uses LEATHER instead of WOOD and costs 500.
     */
    public static Craft createArmorCraft(RARActivity activity) {
        Craft craft = new Craft(activity.getString(R.string.text_armor), ARMOR);
        for (ItemType itemType : armorIngredients) {
            craft.addResourceNeeded(itemType);
        }
        craft.setBuyCost(500);
        return craft;
    }

    /**
     * This overload takes a GameActivity and passes it to the RARActivity version, which compiles
     * only because a GameActivity can be used where an RARActivity is expected.
     */
    public static Craft createArmorCraft(GameActivity activity, ArmorType armorType) {
        Craft craft = createArmorCraft(activity);
        craft.setArmorType(armorType);
        craft.setName(activity.getString(R.string.text_armor) + " - " + armorType.getText(activity));
        craft.setBuyCost(500);
        return craft;
    }

    /**
     * The tool factories accept only a GameActivity, unlike the weapon ones; a caller holding only
     * an RARActivity cannot build a tool craft.
     */
    public static Craft createToolCraft(GameActivity activity) {
        Craft craft = new Craft(activity.getString(R.string.text_tool), TOOL);
        for (ItemType itemType : toolIngredients) {
            craft.addResourceNeeded(itemType);
        }
        craft.setBuyCost(1000);
        return craft;
    }

    /**
     * The name follows the same "<tool text> - <type text>" pattern as weapons and armor, and the
     * cost of 1000 repeats the base value.
     */
    public static Craft createToolCraft(GameActivity activity, ToolType toolType) {
        Craft craft = createToolCraft(activity);
        craft.setToolType(toolType);
        craft.setName(activity.getString(R.string.text_tool) + " - " + toolType.getText(activity));
        craft.setBuyCost(1000);
        return craft;
    }

    /**
     * The three-argument constructor attaches the PotionType; the result item type stays POTION
     * for every potion recipe.
     */
    public static Craft createHealPotionCraft(RARActivity activity) {
        Craft craft = new Craft(activity.getString(R.string.text_heal_potion), POTION, PotionType.HEAL);
        for (ItemType itemType : healPotion) {
            craft.addResourceNeeded(itemType);
        }
        craft.setBuyCost(250);
        return craft;
    }

    public static Craft createManaPotionCraft(RARActivity activity) {
        Craft craft = new Craft(activity.getString(R.string.text_mana_potion), POTION, PotionType.MANA);
        for (ItemType itemType : manaPotion) {
            craft.addResourceNeeded(itemType);
        }
        craft.setBuyCost(250);
        return craft;
    }

    public static Craft createPetPotionCraft(RARActivity activity) {
        Craft craft = new Craft(activity.getString(R.string.text_pet_potion), POTION, PotionType.PET);
        for (ItemType itemType : petPotion) {
            craft.addResourceNeeded(itemType);
        }
        craft.setBuyCost(250);
        return craft;
    }

    /**
     * At 125, the antidote is the cheapest potion. Heal, mana and pet potions cost 250, and the
     * three stat potions cost 750.
     */
    public static Craft createAntidotePotionCraft(RARActivity activity) {
        Craft craft = new Craft(activity.getString(R.string.text_antidote_potion), POTION, PotionType.ANTIDOTE);
        for (ItemType itemType : antidotePotion) {
            craft.addResourceNeeded(itemType);
        }
        craft.setBuyCost(125);
        return craft;
    }

    public static Craft createAttackPotionCraft(RARActivity activity) {
        Craft craft = new Craft(activity.getString(R.string.text_attack_potion), POTION, PotionType.STRENGTH);
        for (ItemType itemType : attackPotion) {
            craft.addResourceNeeded(itemType);
        }
        craft.setBuyCost(750);
        return craft;
    }

    /**
     * The defense potion uses ORE and SKIN, the same pattern as attack (ORE, MUSHROOM) and speed
     * (ORE, PLANT).
     */
    public static Craft createDefensePotionCraft(RARActivity activity) {
        Craft craft = new Craft(activity.getString(R.string.text_defense_potion), POTION, PotionType.DEFENSE);
        for (ItemType itemType : defensePotion) {
            craft.addResourceNeeded(itemType);
        }
        craft.setBuyCost(750);
        return craft;
    }

    public static Craft createSpeedPotionCraft(RARActivity activity) {
        Craft craft = new Craft(activity.getString(R.string.text_speed_potion), POTION, PotionType.SPEED);
        for (ItemType itemType : speedPotion) {
            craft.addResourceNeeded(itemType);
        }
        craft.setBuyCost(750);
        return craft;
    }

    /**
     * At 150, the plank is the cheapest recipe in this class.
     */
    public static Craft createPlankCraft(RARActivity activity) {
        Craft craft = new Craft(activity.getString(R.string.text_item_plank), PLANK);
        for (ItemType itemType : plank) {
            craft.addResourceNeeded(itemType);
        }
        craft.setBuyCost(150);
        return craft;
    }

    /**
     * The glass bottle costs 400, more than any single potion that uses it.
     */
    public static Craft createGlassBottleCraft(RARActivity activity) {
        Craft craft = new Craft(activity.getString(R.string.text_item_glassbottle), GLASSBOTTLE);
        for (ItemType itemType : glassBottle) {
            craft.addResourceNeeded(itemType);
        }
        craft.setBuyCost(400);
        return craft;
    }

    public static Craft createTorchCraft(RARActivity activity) {
        Craft craft = new Craft(activity.getString(R.string.text_item_torch), TORCH);
        for (ItemType itemType : torch) {
            craft.addResourceNeeded(itemType);
        }
        craft.setBuyCost(400);
        return craft;
    }

    /**
     * At 6000, the backpack is the most expensive recipe in this class, well above the 4000 of the
     * effect bottles.
     */
    public static Craft createBackpackCraft(RARActivity activity) {
        Craft craft = new Craft(activity.getString(R.string.text_item_backpack), BACKPACK);
        for (ItemType itemType : backpack) {
            craft.addResourceNeeded(itemType);
        }
        craft.setBuyCost(6000);
        return craft;
    }

    /**
     * The ingredients come from poisonBottle, but the result is POISONEFFECT with the poison
     * effect name.
     */
    public static Craft createPoisonCraft(RARActivity activity) {
        Craft craft = new Craft(activity.getString(R.string.text_item_poison_effect), POISONEFFECT);
        for (ItemType itemType : poisonBottle) {
            craft.addResourceNeeded(itemType);
        }
        craft.setBuyCost(4000);
        return craft;
    }

    /**
     * The result type is FIREEFFECT; the fireBottle ingredients include a TORCH and a GLASSBOTTLE.
     */
    public static Craft createFireEffectCraft(RARActivity activity) {
        Craft craft = new Craft(activity.getString(R.string.text_item_fire_effect), FIREEFFECT);
        for (ItemType itemType : fireBottle) {
            craft.addResourceNeeded(itemType);
        }
        craft.setBuyCost(4000);
        return craft;
    }

    /**
     * The result type is ICEEFFECT; the snowflake and skin are combined with a glass bottle, and
     * the cost matches the other effect bottles.
     */
    public static Craft createIceEffectCraft(RARActivity activity) {
        Craft craft = new Craft(activity.getString(R.string.text_item_ice_effect), ICEEFFECT);
        for (ItemType itemType : iceBottle) {
            craft.addResourceNeeded(itemType);
        }
        craft.setBuyCost(4000);
        return craft;
    }
}
