/*
 * Builds the pets screen in the game activity: it clears the output, hides directions, leaves Back
 * as the only option, sets a colored title on the map view, then adds a sort row and one row per
 * pet. showPets is the entry point and also the redraw path, because both sort listeners call it
 * again after sorting. The listeners keep the pet list obtained on the call that built them and
 * pass it to SortUtils.sortPets, so the rebuilt screen shows that list's new order. addPet inserts
 * every row at index 0 of a shared inner layout, so the last row added appears first.
 */
package com.wellerex.randomadventureroguelike.android.ui.shower;

import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.creators.Buttons;
import com.wellerex.randomadventureroguelike.android.ui.creators.LinearLayouts;
import com.wellerex.randomadventureroguelike.android.ui.creators.RelativeLayouts;
import com.wellerex.randomadventureroguelike.android.ui.creators.TextViews;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Pet;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.enums.SortType;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.utils.SortUtils;

import java.util.List;

public class ShowerPets {

    private static final String TAG = "ShowerPets";

    public static void showPets(final GameActivity main) {
        Game game = main.getGame();
        final List<Pet> petList = game.getPlayer().getPetList();
        main.clearOutput();
        main.hideDirections();

        // Options are cleared before Back is added, so the options buttons show only Back and
        // nothing from the previous screen.
        game.clearOptions();
        Option backOption = new Option(main, OptionType.BACK);
        game.getOptionsList().add(backOption);
        main.setOptionsButtons(game.getOptionsList());

        main.getMapView().setText(Html.fromHtml(
                "<font color=\"#00f0f0\">" + main.getString(R.string.text_pets) + "</font>"));

        // mainLayout holds the sort row first and the pet list second, so the sort buttons always
        // stay above the pets.
        LinearLayout mainLayout = LinearLayouts.createVerticalLinearLayout(main);
        main.getTvOutputLayout().addView(mainLayout);

        //*********SORT BUTTONS*********
        createSortButtons(main, petList, mainLayout);

        // A separate inner layout is needed because addPet inserts at index 0; inserting straight
        // into mainLayout would push the pet rows above the sort buttons.
        LinearLayout layout = LinearLayouts.createVerticalLinearLayout(main);
        mainLayout.addView(layout);

        // Each row goes in at the top, so the list shows in reverse order; the A-Z sorter sorts
        // Z to A for that.
        for (Pet pet : petList) {
            addPet(main, layout, pet, false);
        }

        // The active pet is added last, so it goes in at the top above the listed pets.
        if (game.getPlayer().getActivePet() != null) {
            addPet(main, layout, game.getPlayer().getActivePet(), true);
        }
    }

    /**
     * Builds one pet row: the name sits on the left inside a margin layout, and a right-aligned
     * group holds an info button and, unless active is true, a button to make this pet active.
     */
    private static void addPet(final GameActivity main, LinearLayout layout, final Pet pet,
                               boolean active) {
        RelativeLayout petLineLayout = RelativeLayouts.createItemLineLayout(main);
        final LinearLayout marginLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
        final TextView petTV = TextViews.createPetNameTV(main, pet, active);
        // Left padding of 10 keeps the name text off the row's left edge.
        petTV.setPadding(10, 0, 0, 0);
        marginLayout.addView(petTV);
        petLineLayout.addView(marginLayout);
        LinearLayout activePetLayout = LinearLayouts.createHorizontalLinearLayout(main);
        activePetLayout.setGravity(Gravity.RIGHT);
        Button infoButton = Buttons.createPetInfoButton(main, pet);
        activePetLayout.addView(infoButton);
        if (!active) { //If pet already is active pet, do not show Active Pet Button
            Button petActiveButton = Buttons.createActivePetButton(main, pet);
            activePetLayout.addView(petActiveButton);
        }
        petLineLayout.addView(activePetLayout);

        // Inserting the row at 0 and its separator at 1 keeps each separator directly below its
        // own row; for example, adding A then B gives B, separator, A, separator.
        layout.addView(petLineLayout, 0);
        layout.addView(TextViews.createItemSeparatorTV(main), 1);
    }

    /**
     * Adds a horizontal row of two buttons to layout; each click sorts petList by its own SortType
     * and redraws the whole screen.
     */
    private static void createSortButtons(final GameActivity main, final List<Pet> petList, LinearLayout layout) {
        LinearLayout sortLayout = LinearLayouts.createHorizontalLinearLayout(main);
        layout.addView(sortLayout);
        final Button sortAZ = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_az));
        sortAZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SortUtils.sortPets(petList, SortType.ALPHABETICAL);
                // showPets clears the output and rebuilds everything, so the new order appears and
                // the sort buttons are recreated with fresh listeners.
                ShowerPets.showPets(main);
            }
        });
        final Button sortLevel = Buttons.createSimpleButton(main, main.getString(R.string.text_sort_level));
        sortLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SortUtils.sortPets(petList, SortType.LEVEL);
                ShowerPets.showPets(main);
            }
        });
        // A single LayoutParams object is given to both sort buttons; both use WRAP_CONTENT size.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        sortAZ.setLayoutParams(layoutParams);
        layoutParams.setMargins(0, 0, 2, 0);
        sortLevel.setLayoutParams(layoutParams);
        sortLayout.addView(sortAZ);
        sortLayout.addView(sortLevel);
    }
}
