/*
 * Builds the inventory screen. It shows a title with the number of carried items against the
 * maximum, then a sort row, then one row per inventory item: an icon and name in a horizontal
 * scroll view, with a group of action buttons on the right. prepareButtonsLayout picks those
 * buttons from the item's type, and prepareIconAndTextLayout adds a touch listener that fades them
 * while the name area is pressed or dragged. The sort buttons sort the player's item inventory
 * through SortUtils and call show again, which clears and rebuilds everything. The game's options
 * are reset to a single back option.
 */
package com.wellerex.randomadventureroguelike.android.ui.shower;

import android.text.Html;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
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
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.enums.ItemUsage;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.enums.SortType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Egg;
import com.wellerex.randomadventureroguelike.game.items.impl.Fish;
import com.wellerex.randomadventureroguelike.game.items.impl.Food;
import com.wellerex.randomadventureroguelike.game.items.impl.Gem;
import com.wellerex.randomadventureroguelike.game.items.impl.Relic;
import com.wellerex.randomadventureroguelike.game.items.impl.SpiritSpell;
import com.wellerex.randomadventureroguelike.game.items.impl.TeleportStone;
import com.wellerex.randomadventureroguelike.game.items.impl.Torch;
import com.wellerex.randomadventureroguelike.game.items.impl.TreasureMap;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.utils.SortUtils;

public class ShowerInventory {

    /**
     * Static, so the sort handlers can call it again with only the activity; every value it uses
     * comes from main and its game.
     */
    public static void show(final GameActivity main) {

        final Game game = main.getGame();

        main.clearOutput();
        main.hideDirections();
        // The title is followed by a count such as (3/10) when getItemsInventory holds 3 items and
        // getMaxItems returns 10, with the numbers in green and the brackets and slash in white.
        main.getMapView().setText(
                Html.fromHtml("<font color=\"#CC6600\">" + main.getString(R.string.text_inventory) +
                        "</font><font color=\"#FFFFFF\"> (</font><font color=\"#00ff00\">" +
                        game.getPlayer().getItemsInventory().size() + "</font><font color=\"#FFFFFF\">/</font><font color=\"#00ff00\">" +
                        game.getPlayer().getMaxItems() + "</font><font color=\"#FFFFFF\">)</font>")
        );

        LinearLayout mainView = LinearLayouts.createVerticalLinearLayout(main);
        main.getTvOutputLayout().addView(mainView);

        /* For sort */
        LinearLayout horizontalLayout = LinearLayouts.createHorizontalLinearLayout(main);
        mainView.addView(horizontalLayout);
        // This screen has no mode, so both sort handlers always sort the player's item inventory.
        Button sortByNameAZButton = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_az));
        sortByNameAZButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SortUtils.sortItems(game.getPlayer().getItemsInventory(), SortType.ALPHABETICAL);
                show(main);
            }
        });
        final Button sortByTypeButton = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_type));
        sortByTypeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SortUtils.sortItems(game.getPlayer().getItemsInventory(), SortType.TYPE);
                show(main);
            }
        });
        // One params object serves both sort buttons, with the 2-pixel right margin set after the
        // A–Z button has received it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        sortByNameAZButton.setLayoutParams(params);
        params.setMargins(0, 0, 2, 0);
        sortByTypeButton.setLayoutParams(params);
        /* END For sort */

        horizontalLayout.addView(sortByNameAZButton);
        horizontalLayout.addView(sortByTypeButton);

        LinearLayout itemsView = LinearLayouts.createVerticalLinearLayout(main);
        mainView.addView(itemsView);
        // With an empty item list the loop adds no rows, and only the title, the sort row and the
        // back option remain.
        for (Item i : game.getPlayer().getInventory().getItemList()) {
            final Item item = i;
            RelativeLayout lineLayout = RelativeLayouts.createItemLineLayout(main);

            // The buttons layout is built first because the scroll view's layout rules below refer
            // to its id.
            final LinearLayout buttonsLayout = prepareButtonsLayout(main, game, item);

            HorizontalScrollView itemScroll = prepareIconAndTextLayout(main, item, buttonsLayout);

            // These rules place the scroll view relative to buttonsLayout through its id, so both
            // must be children of the same line layout, as they are below.
            RelativeLayout.LayoutParams paramsitemScroll = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramsitemScroll.addRule(RelativeLayout.ALIGN_LEFT, buttonsLayout.getId());
            paramsitemScroll.addRule(RelativeLayout.LEFT_OF, buttonsLayout.getId());
            paramsitemScroll.addRule(RelativeLayout.ALIGN_START, buttonsLayout.getId());
            itemScroll.setLayoutParams(paramsitemScroll);

            lineLayout.addView(itemScroll);
            lineLayout.addView(buttonsLayout);

            // Each row is inserted at index 0 and its separator at index 1, so the list shows the
            // items in reverse order, each followed by its separator: for items A, B, C the
            // children end up as C, sep, B, sep, A, sep.
            itemsView.addView(lineLayout, 0);
            itemsView.addView(TextViews.createItemSeparatorTV(main), 1);
        }

        main.hideDirections();
        // Clearing before the add leaves BACK as the only option handed to setOptionsButtons.
        game.clearOptions();

        final Option option = new Option(main, OptionType.BACK);
        game.getOptionsList().add(option);
        main.setOptionsButtons(game.getOptionsList());

    }

    /**
     * Wraps the item icon and name in a horizontal scroll view and returns it; buttonsLayout is
     * passed in only so the touch listener can change its transparency.
     */
    private static HorizontalScrollView prepareIconAndTextLayout(GameActivity main, Item item, final LinearLayout buttonsLayout) {
        LinearLayout iconTextLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
        ImageView itemIV = ImageViews.createItemIcon(main, item);
        // The name is built with OptionType.SELL, as on the trader sell lists.
        TextView itemTV = TextViews.createItemNameTV(main, item, OptionType.SELL);
        itemTV.setGravity(Gravity.CENTER_VERTICAL);
        // The text and its container are both vertically centred so the name lines up with the
        // icon.
        iconTextLayout.setGravity(Gravity.CENTER_VERTICAL);
        iconTextLayout.addView(itemIV);
        iconTextLayout.addView(itemTV);

        final HorizontalScrollView itemScroll = new HorizontalScrollView(main);
        // itemTV and itemIV are inside this ScrollView
        itemScroll.addView(iconTextLayout);

        // Get the MotionEvents to set the buttonsLayout Alpha
        iconTextLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Action ACTION_DOWN OR ACTION_MOVE
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN
                        || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    // An alpha of 0.2 leaves the buttons at one fifth opacity while the name is
                    // pressed or dragged; an UP or CANCEL event falls into the else branch and
                    // restores 1.0.
                    buttonsLayout.setAlpha(0.2f);
                } else {
                    // Any other action
                    buttonsLayout.setAlpha(1.0f);
                }

                // Returning true consumes the event, so after ACTION_DOWN the listener keeps
                // receiving the rest of the gesture.
                return true;
            }
        });
        return itemScroll;
    }

    /**
     * Builds the right-aligned action group: an info button first, then the buttons for the item's
     * type, and a drop button last. Types the switch does not handle, and EGG, get only info and
     * drop.
     */
    private static LinearLayout prepareButtonsLayout(GameActivity main, Game game, Item item) {
        LinearLayout buttonsLayout = LinearLayouts.createHorizontalLinearLayout(main);
        buttonsLayout.setGravity(Gravity.RIGHT);

        Button infoButton = Buttons.createInfoButton(main, item);
        buttonsLayout.addView(infoButton);

        // The casts below assume that the item's class matches its type, for example that a FOOD
        // item is a Food; a mismatch throws ClassCastException.
        switch (item.getType()) {
            case FIREEFFECT:
            case ICEEFFECT:
            case POISONEFFECT: {
                buttonsLayout.addView(Buttons.createItemUsageButton(main, item, ItemUsage.USE));
                break;
            }

            case FOOD: {
                Food food = (Food) item;
                Button eatButton = Buttons.createItemUsageButton(main, food, ItemUsage.EAT);
                buttonsLayout.addView(eatButton);
                // The cook button needs all three conditions: the food is uncooked, its damage
                // done is above 0, and the player stands at a fire camp. For example, raw food
                // with damage done 3 gets eat and cook at a fire camp but only eat elsewhere, and
                // food with damage done 0 never gets cook.
                if (!food.isCooked() && food.getDamageDone() > 0 && game.getPlayer().getLocation().isFirecamp()) {
                    Button cookButton = Buttons.createItemUsageButton(main, food, ItemUsage.COOK);
                    buttonsLayout.addView(cookButton);
                }
                break;
            }
            case FISH: {
                Fish fish = (Fish) item;
                Button eatButton = Buttons.createItemUsageButton(main, fish, ItemUsage.EAT);
                buttonsLayout.addView(eatButton);
                break;
            }
            case RELIC: {
                Relic relic = (Relic) item;
                buttonsLayout.addView(Buttons.createItemUsageButton(main, relic, ItemUsage.USE));
                break;
            }
            case GEM: {
                Gem gem = (Gem) item;
                buttonsLayout.addView(Buttons.createItemUsageButton(main, gem, ItemUsage.USE));
                break;
            }
            case POTION: {
                buttonsLayout.addView(Buttons.createItemUsageButton(main, item, ItemUsage.USE));
                break;
            }
            case TELEPORT_STONE: {
                TeleportStone ts = (TeleportStone) item;
                Button teleportButton = Buttons.createItemUsageButton(main, ts, ItemUsage.USE);
                buttonsLayout.addView(teleportButton);
                break;
            }
            case EGG: {
                Egg egg = (Egg) item;
                break;
            }
            case ARMOR: {
                // ARMOR and BACKPACK both get EQUIP, while WEAPON gets WIELD.
                buttonsLayout.addView(Buttons.createItemUsageButton(main, item, ItemUsage.EQUIP));
                break;
            }
            case TORCH: {
                Torch torch = (Torch) item;
                // The torch shows a single toggle button: DEACTIVATE when it is active, ACTIVATE
                // otherwise.
                if (torch.isActive()) {
                    buttonsLayout.addView(Buttons.createItemUsageButton(main, torch, ItemUsage.DEACTIVATE));
                } else {
                    buttonsLayout.addView(Buttons.createItemUsageButton(main, torch, ItemUsage.ACTIVATE));
                }
                break;
            }
            case WEAPON: {
                buttonsLayout.addView(Buttons.createItemUsageButton(main, item, ItemUsage.WIELD));
                break;
            }
            case TREASURE_MAP: {
                TreasureMap tm = (TreasureMap) item;
                Button useButton = Buttons.createItemUsageButton(main, tm, ItemUsage.USE);
                buttonsLayout.addView(useButton);
                break;
            }
            case SPIRITSPELL: {
                SpiritSpell spell = (SpiritSpell) item;
                Button useButton = Buttons.createItemUsageButton(main, spell, ItemUsage.USE);
                buttonsLayout.addView(useButton);
                break;
            }
            case BACKPACK: {
                Button useButton = Buttons.createItemUsageButton(main, item, ItemUsage.EQUIP);
                buttonsLayout.addView(useButton);
                break;
            }
        }

        // DROP is added after the switch, so it is the last button in every row.
        buttonsLayout.addView(Buttons.createItemUsageButton(main, item, ItemUsage.DROP));
        return buttonsLayout;
    }

}
