/*
 * Builds the equipment screen from the player's current gear: one line for the backpack, one for
 * each of seven armor slots and one for the primary weapon. Each line shows an icon and either the
 * item's text or a none label, plus info and unequip buttons when the slot holds something. Every
 * line is inserted at the top of the list, so the screen shows the reverse of the call order. The
 * three line builders share this pattern but differ in how they detect an empty slot and which
 * icon they use. The screen ends with a single back option.
 */
package com.wellerex.randomadventureroguelike.android.ui.shower;

import android.text.Html;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.creators.Buttons;
import com.wellerex.randomadventureroguelike.android.ui.creators.ImageViews;
import com.wellerex.randomadventureroguelike.android.ui.creators.LinearLayouts;
import com.wellerex.randomadventureroguelike.android.ui.creators.RelativeLayouts;
import com.wellerex.randomadventureroguelike.android.ui.creators.TextViews;
import com.wellerex.randomadventureroguelike.game.enums.ArmorType;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.ItemUsage;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.enums.WeaponType;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.items.impl.Armor;
import com.wellerex.randomadventureroguelike.game.items.impl.Backpack;
import com.wellerex.randomadventureroguelike.game.items.impl.Weapon;
import com.wellerex.randomadventureroguelike.game.options.Option;

import java.util.Map;

/**
 * Has no fields, so a new instance made for each call carries no state between showings.
 */
public class ShowerEquipment {
    public void showEquipment(final GameActivity main) {

        main.clearOutput();
        main.hideDirections();

        main.getMapView()
                .setText(Html.fromHtml("<font color=\"#FFFFFF\">" + main.getString(R.string.text_equipment) + "</font>"));

        LinearLayout equipmentLayout = LinearLayouts.createVerticalLinearLayout(main);

        main.getTvOutputLayout().addView(equipmentLayout);

        LinearLayout equipmentScrollViewLayout = LinearLayouts.createVerticalLinearLayout(main);
        equipmentLayout.addView(equipmentScrollViewLayout);

        // The backpack is added first, so later insertions at index 0 push it to the bottom. With
        // the calls below, the screen reads weapon, RING, HEAD, NECK, BODY, HANDS, LEGS, FEET,
        // backpack from top to bottom.
        createBackpackLine(main, null, null, equipmentScrollViewLayout);

        Map<ArmorType, Armor> armorMap = main.getGame().getPlayer().getEquipment().getArmorAsMap();

        // buttonsLayout is passed as null; the builder only uses that parameter after putting a
        // new layout into it.
        createEquipmentArmorLine(main, null, armorMap, ArmorType.FEET, null, equipmentScrollViewLayout);

        createEquipmentArmorLine(main, null, armorMap, ArmorType.LEGS, null, equipmentScrollViewLayout);

        createEquipmentArmorLine(main, null, armorMap, ArmorType.HANDS, null, equipmentScrollViewLayout);

        createEquipmentArmorLine(main, null, armorMap, ArmorType.BODY, null, equipmentScrollViewLayout);

        createEquipmentArmorLine(main, null, armorMap, ArmorType.NECK, null, equipmentScrollViewLayout);

        createEquipmentArmorLine(main, null, armorMap, ArmorType.HEAD, null, equipmentScrollViewLayout);

        createEquipmentArmorLine(main, null, armorMap, ArmorType.RING, null, equipmentScrollViewLayout);

        createWeaponLine(main, equipmentScrollViewLayout);

        main.hideDirections();

        // The option list is cleared before BACK is added, so only the back choice remains as an
        // option button.
        main.getGame().clearOptions();
        Option backOption = new Option(main, OptionType.BACK);
        main.getGame().getOptionsList().add(backOption);
        main.setOptionsButtons(main.getGame().getOptionsList());

    }

    /**
     * Builds the weapon line. The weapon must be non-null; an empty hand is a Weapon whose type is
     * NONE, which shows the none label and gets no buttons.
     */
    private void createWeaponLine(final GameActivity main, LinearLayout equipmentScrollViewLayout) {
        RelativeLayout equipmentLayoutLine;
        LinearLayout nameLayout;
        ImageView weaponIV;
        TextView equipmentTV;
        Weapon weapon = main.getGame().getPlayer().getEquipment().getPrimaryWeapon();
        equipmentLayoutLine = RelativeLayouts.createItemLineLayout(main);
        nameLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
        nameLayout.setGravity(Gravity.LEFT);

        // The icon comes from the equipped weapon itself, even when its type is NONE.
        weaponIV = ImageViews.createItemIcon(main, weapon);

        String none = main.getString(R.string.text_none);
        String coloredSemicolon = "<font color=\"#FFFFFF\">: </font>";
        equipmentTV = TextViews.createTextView(main,
                coloredSemicolon + (!weapon.getWeaponType().equals(WeaponType.NONE) ? weapon.toString(main) : none));

        nameLayout.addView(weaponIV);
        nameLayout.addView(equipmentTV);

        equipmentLayoutLine.addView(nameLayout);

        if (!weapon.getWeaponType().equals(WeaponType.NONE)) {
            LinearLayout buttonsLayout = LinearLayouts.createHorizontalLinearLayout(main);
            buttonsLayout.setGravity(Gravity.RIGHT);

            // Weapons use the UNWIELD usage, while armor and backpack use UNEQUIP.
            Button unequipButton = Buttons.createItemUsageButton(main, weapon, ItemUsage.UNWIELD);

            Button infoButton = Buttons.createInfoButton(main, weapon);

            // The shared params object gets its margin after being set on the unequip button, so
            // both buttons end up with the same right margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            unequipButton.setLayoutParams(params);
            params.setMargins(0, 0, 2, 0);
            infoButton.setLayoutParams(params);

            // Info is added before unequip, so it sits to the left of it in the right-aligned row.
            buttonsLayout.addView(infoButton);
            buttonsLayout.addView(unequipButton);
            equipmentLayoutLine.addView(buttonsLayout);
        }

        // Index 0 puts this line above everything added so far, and the separator at index 1 sits
        // right below it.
        equipmentScrollViewLayout.addView(equipmentLayoutLine, 0);
        equipmentScrollViewLayout.addView(TextViews.createItemSeparatorTV(main), 1);
    }

    /**
     * Builds one armor slot line. armorMap must hold a non-null Armor for armorType; an empty slot
     * is an Armor of type NONE, which is shown with the none label and no buttons. buttonsLayout
     * is replaced by a new layout before use, so the value passed in is not read.
     */
    private void createEquipmentArmorLine(final GameActivity main, RelativeLayout equipmentRelativeLayout, Map<ArmorType, Armor> armorMap, ArmorType armorType, LinearLayout buttonsLayout, LinearLayout equipmentScrollViewLayout) {
        RelativeLayout equipmentLayoutLine;
        LinearLayout nameLayout;
        ImageView armorIV;
        TextView equipmentTV;
        Armor armor = armorMap.get(armorType);
        equipmentLayoutLine = RelativeLayouts.createItemLineLayout(main);
        nameLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
        nameLayout.setGravity(Gravity.LEFT);

        // The icon comes from a generated placeholder item for the slot type, so an empty slot
        // still gets a slot-specific icon.
        armorIV = ImageViews.createItemIcon(main, ItemGenerator.generateEquipmentFakeItem(armorType));

        String none = main.getString(R.string.text_none);
        String coloredSemicolon = "<font color=\"#FFFFFF\">: </font>";
        equipmentTV = TextViews.createTextView(main,
                coloredSemicolon + (!armor.getArmorType().equals(ArmorType.NONE) ? armor.toString(main) : none));

        nameLayout.addView(armorIV);
        nameLayout.addView(equipmentTV);

        equipmentLayoutLine.addView(nameLayout);

        if (!armor.getArmorType().equals(ArmorType.NONE)) {
            buttonsLayout = LinearLayouts.createHorizontalLinearLayout(main);
            buttonsLayout.setGravity(Gravity.RIGHT);

            Button infoButton = Buttons.createInfoButton(main, armor);
            Button unequipButton = Buttons.createItemUsageButton(main, armor, ItemUsage.UNEQUIP);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            unequipButton.setLayoutParams(params);
            params.setMargins(0, 0, 2, 0);
            infoButton.setLayoutParams(params);

            buttonsLayout.addView(infoButton);
            buttonsLayout.addView(unequipButton);
            equipmentLayoutLine.addView(buttonsLayout);
        }

        equipmentScrollViewLayout.addView(equipmentLayoutLine, 0);
        equipmentScrollViewLayout.addView(TextViews.createItemSeparatorTV(main), 1);
    }

    /**
     * Builds the backpack line. Here an empty slot is a null backpack rather than a NONE type, so
     * the null check guards both the label and the buttons. The buttonsLayout passed in is
     * replaced before use.
     */
    private void createBackpackLine(final GameActivity main, RelativeLayout equipmentRelativeLayout, LinearLayout buttonsLayout, LinearLayout equipmentScrollViewLayout) {
        RelativeLayout equipmentLayoutLine;
        LinearLayout nameLayout;
        ImageView backpackIV;
        TextView equipmentTV;
        Backpack backpack = main.getGame().getPlayer().getEquipment().getBackpack();
        equipmentLayoutLine = RelativeLayouts.createItemLineLayout(main);
        nameLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
        nameLayout.setGravity(Gravity.LEFT);

        // The icon is taken from the BACKPACK item type, not from the backpack, so it still works
        // when the backpack is null.
        backpackIV = ImageViews.createItemIcon(main, ItemType.BACKPACK.getIconId());

        String none = main.getString(R.string.text_none);
        String coloredSemicolon = "<font color=\"#FFFFFF\">: </font>";
        equipmentTV = TextViews.createTextView(main,
                coloredSemicolon + (backpack != null ? backpack.toString(main) : none));

        nameLayout.addView(backpackIV);
        nameLayout.addView(equipmentTV);

        equipmentLayoutLine.addView(nameLayout);

        if (backpack != null) {
            Button infoButton = Buttons.createInfoButton(main, backpack);

            Button unequipButton = Buttons.createItemUsageButton(main, backpack, ItemUsage.UNEQUIP);

            buttonsLayout = LinearLayouts.createHorizontalLinearLayout(main);
            buttonsLayout.setGravity(Gravity.RIGHT);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            unequipButton.setLayoutParams(params);
            params.setMargins(0, 0, 2, 0);
            infoButton.setLayoutParams(params);

            buttonsLayout.addView(infoButton);
            buttonsLayout.addView(unequipButton);
            equipmentLayoutLine.addView(buttonsLayout);
        }

        // showEquipment adds this line first, so each later insertion pushes it down and it ends
        // at the bottom of the screen.
        equipmentScrollViewLayout.addView(equipmentLayoutLine, 0);
        equipmentScrollViewLayout.addView(TextViews.createItemSeparatorTV(main), 1);
    }
}
