/*
 * Builds a crafting shop that holds one recipe for each armor type except NONE and RING, one for
 * each weapon type except NONE, and one for each tool type. It then adds a fixed list of potion,
 * material, boat, torch and effect recipes. CraftGenerator makes every recipe from the given
 * activity, and they are added in this order: armor, weapons, tools, potions, extras, effects.
 */
package com.wellerex.randomadventureroguelike.game.generators;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ArmorType;
import com.wellerex.randomadventureroguelike.game.enums.ToolType;
import com.wellerex.randomadventureroguelike.game.enums.WeaponType;
import com.wellerex.randomadventureroguelike.game.items.CraftGenerator;
import com.wellerex.randomadventureroguelike.game.location.Craftshop;

public class CraftShopGenerator {

    // ------ Crafting Table Locations ------ //

    public static Craftshop generateCraftshop(GameActivity context) {
        Craftshop craftshop = new Craftshop();

        for (ArmorType armorType : ArmorType.values()) {
            // Every other ArmorType value gets a recipe, so a new enum constant is picked up here
            // unless this check excludes it.
            if (!armorType.equals(ArmorType.NONE) && !armorType.equals(ArmorType.RING)) {
                craftshop.addCraft(CraftGenerator.createArmorCraft(context, armorType));
            }
        }

        for (WeaponType weaponType : WeaponType.values()) {
            if (!weaponType.equals(WeaponType.NONE)) {
                craftshop.addCraft(CraftGenerator.createWeaponCraft(context, weaponType));
            }
        }

        // Unlike armor and weapons, no tool value is filtered out, so each ToolType constant
        // yields exactly one recipe.
        for (ToolType toolType : ToolType.values()) {
            craftshop.addCraft(CraftGenerator.createToolCraft(context, toolType));
        }

        // POTIONS
        craftshop.addCraft(CraftGenerator.createSpeedPotionCraft(context));
        craftshop.addCraft(CraftGenerator.createDefensePotionCraft(context));
        craftshop.addCraft(CraftGenerator.createAttackPotionCraft(context));
        craftshop.addCraft(CraftGenerator.createPetPotionCraft(context));
        craftshop.addCraft(CraftGenerator.createAntidotePotionCraft(context));
        craftshop.addCraft(CraftGenerator.createManaPotionCraft(context));
        craftshop.addCraft(CraftGenerator.createHealPotionCraft(context));


        // -- Extras -- //
        craftshop.addCraft(CraftGenerator.createBackpackCraft(context));
        craftshop.addCraft(CraftGenerator.createLeatherCraft(context));
        craftshop.addCraft(CraftGenerator.createStringCraft(context));
        craftshop.addCraft(CraftGenerator.createGlassBottleCraft(context));
        craftshop.addCraft(CraftGenerator.createBoatCraft(context));
        craftshop.addCraft(CraftGenerator.createTorchCraft(context));
        craftshop.addCraft(CraftGenerator.createPlankCraft(context));


        // The ice, fire and poison recipes are added last, after the extras.
        craftshop.addCraft(CraftGenerator.createIceEffectCraft(context));
        craftshop.addCraft(CraftGenerator.createFireEffectCraft(context));
        craftshop.addCraft(CraftGenerator.createPoisonCraft(context));


        return craftshop;
    }

}
