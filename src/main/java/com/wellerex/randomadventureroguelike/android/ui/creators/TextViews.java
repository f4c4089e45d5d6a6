/*
 * Builds the game's Android TextViews, whose text is HTML markup with colored font tags that
 * Html.fromHtml parses. createTextView is the shared base: most factories compose a markup string,
 * pass it there, then adjust gravity, padding or size. Only the armor and weapon chooser views
 * build their TextView directly. Item labels can get a price suffix and, for weapons and armor, a
 * colored "(first, second)" comparison against the player's equipped gear. That comparison is
 * built by chained appends: the first-stat helper opens the parenthesis and the caller closes it.
 * All methods are static and share no state.
 */
package com.wellerex.randomadventureroguelike.android.ui.creators;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.CollectionsActivity;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.entities.Pet;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ArmorType;
import com.wellerex.randomadventureroguelike.game.enums.CollectionType;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.generators.data.MonsterData;
import com.wellerex.randomadventureroguelike.game.items.Craft;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.StackableItem;
import com.wellerex.randomadventureroguelike.game.items.impl.Armor;
import com.wellerex.randomadventureroguelike.game.items.impl.Weapon;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Skill;
import com.wellerex.randomadventureroguelike.game.skills.Ability;
import com.wellerex.randomadventureroguelike.game.skills.CombatSkill;
import com.wellerex.randomadventureroguelike.game.utils.ColorUtils;

import java.util.Map;

public class TextViews {

    /**
     * Gives a full-width, full-height view inside a LinearLayout. The text size comes from a pixel
     * dimension divided by screen density and truncated to int, then passed as sp: a 42-pixel
     * dimension at density 3.0 gives 14.
     */
    public static TextView createTextView(Activity activity, String text) {
        TextView textView = new TextView(activity);
        // Text is parsed as HTML, so any markup characters in names or strings become tags rather
        // than literal text.
        textView.setText(Html.fromHtml(text));
        textView.setTextSize((int) ((activity.getResources().getDimension(R.dimen.default_text_view_text_size))
                / activity.getResources().getDisplayMetrics().density));
        textView.setPadding(1, 0, 0, 0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(1, 0, 0, 0);
        textView.setLayoutParams(params);
        return textView;
    }

    /**
     * optionType must not be null, because equals is called on it. SELL and BUY append the unit
     * price, or, for stackable items, price times amount: a sell price of 5 with amount 3 shows
     * 15. Any other option shows the item text alone.
     */
    public static TextView createItemNameTV(GameActivity activity, Item item, OptionType optionType) {
        boolean isStackable = (item instanceof StackableItem);
        String text;
        if (optionType.equals(OptionType.SELL)) {
            if (!isStackable) {
                text = item.toString(activity) + "<font color=\"#FFFFFF\"> - </font><font color=\"#f0f000\">"
                        + item.getSellPrice() + "</font>";
            } else {
                text = item.toString(activity) + "<font color=\"#FFFFFF\"> - </font><font color=\"#f0f000\">"
                        + (item.getSellPrice() * item.getAmount()) + "</font>";
            }
        } else if (optionType.equals(OptionType.BUY)) {
            if (!isStackable) {
                text = item.toString(activity) + "<font color=\"#FFFFFF\"> - </font><font color=\"#f0f000\">"
                        + item.getBuyPrice() + "</font>";
            } else {
                text = item.toString(activity) + "<font color=\"#FFFFFF\"> - </font><font color=\"#f0f000\">"
                        + (item.getBuyPrice() * item.getAmount()) + "</font>";
            }
        } else {
            text = item.toString(activity);
        }
        // The stat comparison is appended for every option type, so activity.getGame().getPlayer()
        // must return a player.
        text = addDifferenceToWeaponOrArmor(item, text, activity.getGame().getPlayer());
        TextView itemName = createTextView(activity, text);
        itemName.setGravity(Gravity.START);
        itemName.setPadding(10, 0, 0, 0);
        return itemName;
    }

    /**
     * Dispatches on getType() and casts. An item reporting WEAPON or ARMOR must be a Weapon or
     * Armor instance, or the cast throws ClassCastException. All other item types get the text
     * back unchanged.
     */
    private static String addDifferenceToWeaponOrArmor(Item item, String text, Player player) {
        if (item.getType().equals(ItemType.WEAPON)) {
            return addDifferenceToWeapon((Weapon) item, text, player);
        } else if (item.getType().equals(ItemType.ARMOR)) {
            return addDifferenceToArmorOrRing((Armor) item, text, player);
        } else {
            return text;
        }
    }

    /**
     * Rings take their own path, which looks up the equipped ring under the RING key; every other
     * armor type uses its own slot.
     */
    private static String addDifferenceToArmorOrRing(Armor armor, String text, Player player) {
        if (armor.getArmorType().equals(ArmorType.RING)) {
            return addDifferenceToRing(text, player, armor);
        } else {
            return addDifferenceToArmor(text, player, armor);
        }
    }

    /**
     * Compares against the armor equipped in the same slot. An empty slot counts as zero, so the
     * raw stats are shown. Example: resistance 7 against 4 and speed 2 against 2 append " (+3,
     * 0)".
     */
    private static String addDifferenceToArmor(String text, Player player, Armor armor) {
        Map<ArmorType, Armor> map = player.getEquipment().getArmorAsMap();
        Armor equippedArmor = map.get(armor.getArmorType());

        // The first stat opens the parenthesis; the closing one comes from the return line below.
        text = getFirstStatDifferenceText(text,
                equippedArmor != null ? (armor.getResistance() - equippedArmor.getResistance()) : armor.getResistance());
        text = getSecondStatDifferenceText(text,
                equippedArmor != null ? (armor.getSpeed() - equippedArmor.getSpeed()) : armor.getSpeed());
        return text + "<font color=\"#FFFFFF\">)</font>";
    }

    /**
     * Damage and speed are compared only against the primary weapon. Unlike armor, there is no
     * null fallback.
     */
    private static String addDifferenceToWeapon(Weapon weapon, String text, Player player) {
        Weapon equippedWeapon = player.getEquipment().getPrimaryWeapon();

        text = getFirstStatDifferenceText(text, weapon.getDamage() - equippedWeapon.getDamage());
        text = getSecondStatDifferenceText(text, weapon.getSpeed() - equippedWeapon.getSpeed());
        return text + "<font color=\"#FFFFFF\">)</font>";
    }

    /**
     * Gives the same "(resistance, speed)" layout as other armor, using the ring slot's equipped
     * item.
     */
    private static String addDifferenceToRing(String text, Player player, Armor ring) {
        Map<ArmorType, Armor> map = player.getEquipment().getArmorAsMap();
        Armor equippedRing = map.get(ArmorType.RING);

        text = getRingResistanceDifference(text, ring, equippedRing);
        text = getRingSpeedDifference(text, ring, equippedRing);
        return text + "<font color=\"#FFFFFF\">)</font>";
    }

    /**
     * The ammy parameter holds the equipped ring. When it is null, the new ring's own value is
     * shown.
     */
    private static String getRingResistanceDifference(String text, Armor ring, Armor ammy) {
        return getFirstStatDifferenceText(text,
                ammy != null ? (ring.getResistance() - ammy.getResistance()) : ring.getResistance());
    }

    private static String getRingSpeedDifference(String text, Armor ring, Armor ammy) {
        return getSecondStatDifferenceText(text,
                ammy != null ? (ring.getSpeed() - ammy.getSpeed()) : ring.getSpeed());
    }

    /**
     * Appends " (" and the difference. Positive values are green with an explicit "+". Negative
     * values are red and carry the minus sign from integer formatting. Zero is white "0". Example:
     * -2 appends " (" followed by red "-2".
     */
    private static String getFirstStatDifferenceText(String text, int difference) {
        if (difference > 0) {
            text += "<font color=\"#FFFFFF\"> (</font><font color=\"#00ff00\">+"
                    + difference + "</font>";
        } else if (difference < 0) {
            text += "<font color=\"#FFFFFF\"> (</font><font color=\"#ff0000\">"
                    + difference + "</font>";
        } else {
            text += "<font color=\"#FFFFFF\"> (0</font>";
        }
        return text;
    }

    /**
     * Same coloring as the first stat, but prefixed by a comma. The ")" is left to the caller so
     * that both helpers chain into one group.
     */
    private static String getSecondStatDifferenceText(String text, int difference) {
        if (difference > 0) {
            text += "<font color=\"#FFFFFF\">,</font><font color=\"#00ff00\"> +"
                    + difference + "</font>";
        } else if (difference < 0) {
            text += "<font color=\"#FFFFFF\">,</font><font color=\"#ff0000\"> "
                    + difference + "</font>";
        } else {
            text += "<font color=\"#FFFFFF\">, 0</font>";
        }
        return text;
    }

    /**
     * Default separator is one pixel high.
     */
    public static TextView createItemSeparatorTV(Activity activity) {
        return createItemSeparatorTV(activity, 1);
    }

    /**
     * Empty text with a 1sp size and a single line keeps the font from growing the view.
     * setHeight(size) in pixels then sets the thickness of the dark gray line.
     */
    public static TextView createItemSeparatorTV(Activity activity, int size) {
        TextView separator = createTextView(activity, "");
        separator.setTextSize(1);
        separator.setLines(1);
        separator.setHeight(size);
        separator.setBackgroundColor(Color.DKGRAY);
        return separator;
    }

    /**
     * Passive skills show only their name. Active skills below level 5 show level, progress toward
     * the next level and cost. At level 5 or above, the progress fraction is dropped, so 5 acts as
     * the displayed cap.
     */
    public static TextView createSkillNameTV(GameActivity activity, Skill skill) {
        String text;
        if (skill.isPassive()) {
            text = "<font color=\"#FFFFFF\">" + skill.getName()
                    + "</font>";
        } else if (skill.getLevel() < 5.0) {
            text = "<font color=\"#FFFFFF\">" + skill.getName() + " - "
                    + activity.getString(R.string.text_level_cap) + " </font><font color=\"#00f0f0\">"
                    + skill.getLevel() + "</font><font color=\"#FFFFFF\"> ("
                    + skill.getProgress() + "/" + skill.getNextLevelProgressNeeded() + ") - "
                    + activity.getString(R.string.text_cost_cap) + ": </font><font color=\"#6495ED\">"
                    + skill.getCost() + "</font>";
        } else {
            text = "<font color=\"#FFFFFF\">" + skill.getName() + " - "
                    + activity.getString(R.string.text_level_cap) + " </font><font color=\"#00f0f0\">"
                    + skill.getLevel() + "</font><font color=\"#FFFFFF\"> - "
                    + activity.getString(R.string.text_cost_cap) + ": </font><font color=\"#6495ED\">"
                    + skill.getCost() + "</font>";
        }
        return createTextView(activity, text);
    }

    /**
     * Below level 10 the label shows experience over experience needed for the next level. From
     * level 10 it shows the level alone.
     */
    public static TextView createAbilityNameTV(GameActivity activity, Ability ability) {
        String text;
        if (ability.getLevel() < 10) {
            text = "<font color=\"#FFFFFF\">" + ability.getName() + " - "
                    + activity.getString(R.string.text_level_cap) + " </font><font color=\"#00f0f0\">"
                    + ability.getLevel() + "</font><font color=\"#FFFFFF\"> (" + ability.getExperience()
                    + "/" + ability.getExpToNextLevel() + ")";
        } else {
            text = "<font color=\"#FFFFFF\">" + ability.getName() + " - "
                    + activity.getString(R.string.text_level_cap) + " </font><font color=\"#00f0f0\">"
                    + ability.getLevel() + "</font>";
        }
        return createTextView(activity, text);
    }

    /**
     * The monster's toString is used as markup, followed by a line break. The text size is derived
     * from the larger dimension, using the same pixel-to-sp conversion as createTextView.
     */
    public static TextView createMonsterName(GameActivity activity, Monster monster) {
        TextView name = createTextView(activity, monster + "<br/>");
        name.setTextSize((int) ((activity.getResources().getDimension(R.dimen.big_text_text_size))
                / activity.getResources().getDisplayMetrics().density));
        return name;
    }

    /**
     * ColorUtils supplies a string that is placed before the text and closed with "</font>", so it
     * has to open a font element. Non-monster numbers are shifted up by one: index 0 displays as
     * "1.". Monster numbers are shown as given.
     */
    public static TextView createCollectionName(CollectionsActivity activity, int number, String text, CollectionType
            collectionType, String condition) {
        String color = ColorUtils.getCollectionTypeColor(collectionType, condition);
        TextView name;
        if (!collectionType.equals(CollectionType.MONSTER)) {
            number += 1;
        }
        if (text != null) {
            text = "<font color=\"#FFFFFF\">" + number + ". </font>"
                    + color + text + "</font>";
        } else {
            // A null text shows the number with "?????" in white, and the color string is not
            // used.
            text = "<font color=\"#FFFFFF\">" + number + ". ?????</font>";
        }
        name = createTextView(activity, text);
        name.setTextSize((int) ((activity.getResources().getDimension(R.dimen.big_text_text_size))
                / activity.getResources().getDisplayMetrics().density));
        return name;
    }

    /**
     * Delegates with an empty condition string for the color lookup.
     */
    public static TextView createCollectionName(CollectionsActivity activity, int number, String text, CollectionType
            collectionType) {
        return createCollectionName(activity, number, text, collectionType, "");
    }

    /**
     * Stacks the description, base attack, defense and speed, type and alignment, then a kill
     * count, each label in white and each value in its own color. The alignment color comes from
     * ColorUtils and is closed by the following "</font>". Double breaks separate the description
     * and the kill count from the stat block.
     */
    public static TextView createMonsterDescriptionText(CollectionsActivity activity, MonsterData monsterData, int
            timesKilled) {
        String text = "<font color=\"#FFFFFF\">" + monsterData.getDescription()
                + "</font><br/><br/><font color=\"#FFFFFF\">" + activity.getString(R.string.text_base_attack_caps)
                + ": </font><font color=\"#ff1a1a\">" + monsterData.getAttack()

                + "</font><br/><font color=\"#FFFFFF\">" + activity.getString(R.string.text_base_defense_caps)
                + ": </font><font color=\"#f523f5\">" + monsterData.getDefense()

                + "</font><br/><font color=\"#FFFFFF\">" + activity.getString(R.string.text_base_speed_caps)
                + ": </font><font color=\"#00e6e6\">" + monsterData.getSpeed()

                + "</font><br/><font color=\"#FFFFFF\">" + activity.getString(R.string.text_type_caps)
                + ": </font><font color=\"#6495ED\">" + monsterData.getMonsterType()

                + "</font><br/><font color=\"#FFFFFF\">" + activity.getString(R.string.text_align_caps)
                + ": </font>" + ColorUtils.getMonsterAlignColor(monsterData.getAlign()) + monsterData.getAlign()

                + "</font><br/><br/><font color=\"#FFFFFF\">" + activity.getString(R.string.text_times_killed)
                + ": </font><font color=\"#ff0000\">"
                + timesKilled + "</font>";

        // The 20-pixel padding on all sides sets this block apart from the list rows built by the
        // other factories.
        TextView desc = createTextView(activity, text);
        desc.setPadding(20, 20, 20, 20);
        return desc;
    }

    /**
     * craftText is expected to be ready-made markup; it is passed through unchanged.
     */
    public static TextView createCraftNameTV(GameActivity activity, String craftText) {
        return createTextView(activity, craftText);
    }

    /**
     * Shows "Recipe: <craft> - <cost>", with the buy cost in gold.
     */
    public static TextView createCraftShopNameTV(GameActivity activity, Craft craft) {
        String text = "<font color=\"#FFFFFF\">"
                + activity.getString(R.string.text_recipe_caps) + ": </font>"
                + craft.toString() + "<font color=\"#FFFFFF\"> - </font><font color=\"#FFD700\">"
                + craft.getBuyCost() + "</font>";
        return createTextView(activity, text);
    }

    /**
     * The combat skill's toString supplies the whole markup.
     */
    public static TextView createCombatSkillNameTV(GameActivity activity, CombatSkill skill) {
        return createTextView(activity, skill.toString());
    }

    /**
     * Always starts at "100 %", colored by ColorUtils for a health value of 100, and centered
     * horizontally.
     */
    public static TextView createMonsterHealthTextView(GameActivity activity) {
        String text = "<font color=\"#FFFFFF\">"
                + activity.getString(R.string.text_health_caps) + ": </font>"
                + ColorUtils.getPlayerHealthColor(100) + "100 %</font>";
        TextView health = createTextView(activity, text);
        health.setGravity(Gravity.CENTER_HORIZONTAL);
        return health;
    }

    /**
     * A selected pet gets an "[active]" marker, its name, its monster name in parentheses and its
     * level in brackets. Any other pet shows only its name with the level in parentheses.
     */
    public static TextView createPetNameTV(GameActivity activity, Pet pet, boolean isSelected) {
        String text;
        if (isSelected) {
            text = "<font color=\"#FFFFFF\">[</font><font color=\"#ff0000\">"
                    + activity.getString(R.string.text_active) + "</font><font color=\"#FFFFFF\">] </font><font color=\"#00f0f0\">"
                    + pet.getName() + "</font><font color=\"#FFFFFF\"> (</font><font color=\"#00f0f0\">"
                    + pet.getMonsterName() + "</font><font color=\"#FFFFFF\">) " +
                    "</font><font color=\"#FFFFFF\">[</font><font color=\"#00ff00\">" + pet.getLevel() + "</font><font " +
                    "color=\"#FFFFFF\">]</font>";
            return createTextView(activity, text);
        } else {
            text = "<font color=\"#00f0f0\">" + pet.getName() + "</font><font color=\"#FFFFFF\"> (</font><font " +
                    "color=\"#00ff00\">" + pet.getLevel() + "</font><font color=\"#FFFFFF\">)</font>";
            return createTextView(activity, text);
        }
    }

    /**
     * Built without createTextView: a fixed 14sp size, one line and wrap_content sizing, so the
     * label takes only the width its text needs.
     */
    public static TextView createArmorChooseNameTV(GameActivity activity, Armor armor) {
        TextView armorTextView = new TextView(activity);
        armorTextView.setText(Html.fromHtml(armor.toString(activity)));
        armorTextView.setTextSize(14);
        armorTextView.setLines(1);
        armorTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return armorTextView;
    }

    /**
     * Like the armor chooser, but the size comes from the default dimension through the same
     * density conversion as createTextView.
     */
    public static TextView createWeaponChooseNameTV(GameActivity activity, Weapon weapon) {
        TextView weaponTextView = new TextView(activity);
        weaponTextView.setText(Html.fromHtml(weapon.toString(activity)));
        weaponTextView.setTextSize((int) ((activity.getResources().getDimension(R.dimen.default_text_view_text_size))
                / activity.getResources().getDisplayMetrics().density));
        weaponTextView.setLines(1);
        weaponTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return weaponTextView;
    }

}
