/*
 * Builds the small ImageViews used by the game and collections screens, and picks the drawable for
 * an item. Each create method makes a new ImageView and sets its image. It then gives the view
 * RelativeLayout params aligned to the parent's top and overwrites their size with a fixed pixel
 * size: 50 by 50 for icons, 125 by 125 for the monster image. Item icons are shown through the
 * activity's image loader, while the others call setImageResource directly. ShopItemAdapter also
 * calls getItemIconDrawable to choose its row icons.
 */
package com.wellerex.randomadventureroguelike.android.ui.creators;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.CollectionsActivity;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.CombatSkillType;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Armor;
import com.wellerex.randomadventureroguelike.game.items.impl.Food;
import com.wellerex.randomadventureroguelike.game.items.impl.Ore;
import com.wellerex.randomadventureroguelike.game.items.impl.Potion;
import com.wellerex.randomadventureroguelike.game.items.impl.Tool;
import com.wellerex.randomadventureroguelike.game.items.impl.Weapon;

public class ImageViews {

    private static final String TAG = "ImageViews";

    public static ImageView createItemIcon(GameActivity activity, Item item) {

        ImageView item_icon_imageview = new ImageView(activity);


        // The drawable id comes from getItemIconDrawable. The image loader then displays it, with
        // icon_cancel passed as its extra drawable argument.
        int iconId = ImageViews.getItemIconDrawable(item);

        activity.getTcImageLoader().display(iconId, item_icon_imageview, R.drawable.icon_cancel);

        // The params start as MATCH_PARENT and are then resized to 50 px. Width and height are
        // changed on the params object already set on the view, and the first layout pass picks
        // that up because the view is not attached yet.
        android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget
            .RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        item_icon_imageview.setLayoutParams(layoutParams);
        item_icon_imageview.getLayoutParams().width = 50;
        item_icon_imageview.getLayoutParams().height = 50;
        // Only 5 px of padding, on the right, unlike the 10 px side padding of the fixed-resource
        // icons below.
        item_icon_imageview.setPadding(0, 0, 5, 0);

        return item_icon_imageview;
    }

    /**
     * Same as the Item overload, but takes a drawable id the caller already has instead of
     * deriving it from an item.
     */
    public static ImageView createItemIcon(GameActivity activity, int iconDrawableId) {

        ImageView item_icon_imageview = new ImageView(activity);

        activity.getTcImageLoader().display(iconDrawableId, item_icon_imageview, R.drawable.icon_cancel);

        android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget
            .RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        item_icon_imageview.setLayoutParams(layoutParams);
        item_icon_imageview.getLayoutParams().width = 50;
        item_icon_imageview.getLayoutParams().height = 50;
        item_icon_imageview.setPadding(0, 0, 5, 0);

        return item_icon_imageview;
    }

    /**
     * The seen, killed, fished, gathered, pet and black collection icons differ only in their
     * drawable and, for the black icon, a colour filter. Their 50 px box and padding are the same.
     */
    public static View createMonsterSeenIcon(CollectionsActivity activity) {

        ImageView monster_seen_icon_imageview = new ImageView(activity);
        monster_seen_icon_imageview.setImageResource(R.drawable.icon_eye);

        android.widget.RelativeLayout.LayoutParams layoutParams = new android
            .widget.RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        monster_seen_icon_imageview.setLayoutParams(layoutParams);
        monster_seen_icon_imageview.getLayoutParams().width = 50;
        monster_seen_icon_imageview.getLayoutParams().height = 50;
        // setAdjustViewBounds keeps the drawable's aspect ratio inside the 50 px box, and the 10
        // px padding on both sides spaces neighbouring icons apart.
        monster_seen_icon_imageview.setAdjustViewBounds(true);
        monster_seen_icon_imageview.setPadding(10, 0, 10, 0);

        return monster_seen_icon_imageview;

    }

    public static View createMonsterKilledIcon(CollectionsActivity activity) {

        ImageView killed_icon = new ImageView(activity);
        killed_icon.setImageResource(R.drawable.icon_skull);

        android.widget.RelativeLayout.LayoutParams layoutParams = new android
            .widget.RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        killed_icon.setLayoutParams(layoutParams);
        killed_icon.getLayoutParams().width = 50;
        killed_icon.getLayoutParams().height = 50;
        killed_icon.setAdjustViewBounds(true);
        killed_icon.setPadding(10, 0, 10, 0);

        return killed_icon;

    }

    public static View createFishedFishIcon(CollectionsActivity activity) {

        ImageView fish_icon_imageview = new ImageView(activity);
        fish_icon_imageview.setImageResource(R.drawable.icon_fish);

        android.widget.RelativeLayout.LayoutParams layoutParams = new android
            .widget.RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        fish_icon_imageview.setLayoutParams(layoutParams);
        fish_icon_imageview.getLayoutParams().width = 50;
        fish_icon_imageview.getLayoutParams().height = 50;
        fish_icon_imageview.setAdjustViewBounds(true);
        fish_icon_imageview.setPadding(10, 0, 10, 0);

        return fish_icon_imageview;

    }

    public static ImageView createMonsterImage(GameActivity activity) {

        ImageView monsterImage = new ImageView(activity);
        monsterImage.setImageResource(R.drawable.icon_skull);

        android.widget.RelativeLayout.LayoutParams layoutParams = new android
            .widget.RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        monsterImage.setLayoutParams(layoutParams);
        // Larger than the icons at 125 px square, using the skull drawable as the default monster
        // picture.
        monsterImage.getLayoutParams().width = 125;
        monsterImage.getLayoutParams().height = 125;
        monsterImage.setAdjustViewBounds(true);
        monsterImage.setPadding(10, 0, 10, 0);

        return monsterImage;

    }

    public static ImageView createCraftIcon(GameActivity activity, ItemType itemType) {

        ImageView craft_icon = new ImageView(activity);
        craft_icon.setImageResource(R.drawable.icon_craft);

        android.widget.RelativeLayout.LayoutParams layoutParams = new android
            .widget.RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        craft_icon.setLayoutParams(layoutParams);
        craft_icon.getLayoutParams().width = 50;
        craft_icon.getLayoutParams().height = 50;
        craft_icon.setAdjustViewBounds(true);
        craft_icon.setPadding(10, 0, 10, 0);

        return craft_icon;

    }


    public static View createGatheredPlantIcon(CollectionsActivity activity) {

        ImageView plant_icon_imageview = new ImageView(activity);
        plant_icon_imageview.setImageResource(R.drawable.icon_plant);

        android.widget.RelativeLayout.LayoutParams layoutParams = new android
            .widget.RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        plant_icon_imageview.setLayoutParams(layoutParams);
        plant_icon_imageview.getLayoutParams().width = 50;
        plant_icon_imageview.getLayoutParams().height = 50;
        plant_icon_imageview.setAdjustViewBounds(true);
        plant_icon_imageview.setPadding(10, 0, 10, 0);

        return plant_icon_imageview;

    }

    public static ImageView createCombatSkillIcon(Activity activity, CombatSkillType combatSkillType) {
        ImageView combat_skill_icon = new ImageView(activity);

        // Maps each combat skill type to its drawable, and HEAL reuses icon_potion2, the drawable
        // shared with strong potions. Any other type leaves the view without an image, though it
        // is still sized and padded like the rest.
        switch (combatSkillType) {
            case FIRE:
                combat_skill_icon.setImageResource(R.drawable.icon_combatskill_fire);
                break;
            case POISON:
                combat_skill_icon.setImageResource(R.drawable.icon_combatskill_poison);
                break;
            case ICE:
                combat_skill_icon.setImageResource(R.drawable.icon_combatskill_ice);
                break;
            case HEAL:
                combat_skill_icon.setImageResource(R.drawable.icon_potion2);
                break;
            default:
                break;
        }

        android.widget.RelativeLayout.LayoutParams layoutParams = new android
            .widget.RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        combat_skill_icon.setLayoutParams(layoutParams);
        combat_skill_icon.getLayoutParams().width = 50;
        combat_skill_icon.getLayoutParams().height = 50;
        combat_skill_icon.setAdjustViewBounds(true);
        combat_skill_icon.setPadding(10, 0, 10, 0);

        return combat_skill_icon;

    }

    public static int getItemIconDrawable(Item item) {
        // Tool, ore, weapon and armor items take their icon id from their subtype enum. Each cast
        // relies on getType matching the Item's class; otherwise it throws ClassCastException.
        switch (item.getType()) {
            case TOOL:
                Tool tool = (Tool) item;
                return tool.getToolType().getIconId();
            case ORE:
                Ore ore = (Ore) item;
                return ore.getOreType().getIconId();
            case FOOD:
                Food food = (Food) item;
                // Food that deals damage shows meat: a damage of 3 gives icon_meat, while 0 or
                // less gives icon_food.
                if (food.getDamageDone() > 0) {
                    return R.drawable.icon_meat;
                } else {
                    return R.drawable.icon_food;
                }
            case FISH:
                return R.drawable.icon_fish;
            case POTION:
                Potion potion = (Potion) item;
                // Only amounts strictly above 50 pick the second potion icon, so 51 gives
                // icon_potion2 and 50 gives icon_potion.
                if (potion.getPotionAmount() > 50) {
                    return R.drawable.icon_potion2;
                } else {
                    return R.drawable.icon_potion;
                }
            case WEAPON:
                Weapon weapon = (Weapon) item;
                return weapon.getWeaponType().getIconId();
            case ARMOR:
                Armor armor = (Armor) item;
                return armor.getArmorType().getIconId();
            default:
                // Any type without its own case falls back to the icon id stored on its ItemType.
                return item.getType().getIconId();
        }
    }


    /**
     * Uses the egg drawable, with the same 50 px box and padding as the other collection icons.
     */
    public static View createMonsterPetIcon(CollectionsActivity activity) {
        ImageView pet_icon_imageview = new ImageView(activity);
        pet_icon_imageview.setImageResource(R.drawable.icon_egg);

        android.widget.RelativeLayout.LayoutParams layoutParams = new android
            .widget.RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        pet_icon_imageview.setLayoutParams(layoutParams);
        pet_icon_imageview.getLayoutParams().width = 50;
        pet_icon_imageview.getLayoutParams().height = 50;
        pet_icon_imageview.setAdjustViewBounds(true);
        pet_icon_imageview.setPadding(10, 0, 10, 0);

        return pet_icon_imageview;
    }


    public static View createBlackIcon(CollectionsActivity activity) {

        ImageView blackIcon = new ImageView(activity);

        blackIcon.setImageResource(R.drawable.icon_question);

        android.widget.RelativeLayout.LayoutParams layoutParams = new android
            .widget.RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        blackIcon.setLayoutParams(layoutParams);
        blackIcon.getLayoutParams().width = 50;
        blackIcon.getLayoutParams().height = 50;
        blackIcon.setAdjustViewBounds(true);
        blackIcon.setPadding(10, 0, 10, 0);

        // A single-colour setColorFilter uses SRC_ATOP, so every visible pixel of the question
        // icon turns black while transparent areas stay clear, leaving a black silhouette.
        blackIcon.setColorFilter(Color.BLACK);

        return blackIcon;
    }
}
