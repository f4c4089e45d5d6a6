/*
 * Builds the island-selection screen. It shows one row per main island location type. When an
 * island of that type is stored, the row shows its name, danger and percentage explored, along
 * with buttons to sail to it or to discover a new island of that type. show first refreshes the
 * island manager with the player's current island, then reads every stored IslandData to fill the
 * rows. The go button hands the current island and the target id to SaveIsland. The discover
 * button saves the game, generates a replacement island and drops the old island's data, asking
 * for confirmation first when an island of that type is already stored.
 */
package com.wellerex.randomadventureroguelike.android.ui.shower;

import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.creators.Buttons;
import com.wellerex.randomadventureroguelike.android.ui.creators.LinearLayouts;
import com.wellerex.randomadventureroguelike.android.ui.creators.RelativeLayouts;
import com.wellerex.randomadventureroguelike.android.ui.creators.ScrollViews;
import com.wellerex.randomadventureroguelike.android.ui.creators.TextViews;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.IslandData;
import com.wellerex.randomadventureroguelike.game.enums.LocationType;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.generators.IslandGenerator;
import com.wellerex.randomadventureroguelike.game.io.asynctasks.SaveIsland;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

import java.util.List;

public class ShowerIsland {

    public static void show(final GameActivity main) {
        final Game game = main.getGame();

        // Stores the player's current island first so the IslandData read below reflects its
        // latest state, such as how much of it has been explored.
        game.getIslandManager().addIslandOrUpdate(game.getPlayer().getIsland());

        main.clearOutput();
        main.hideDirections();

        main.getMapView().setText(Html.fromHtml("<font color=\"#FFFFFF\">" + main.getString(R.string.text_choose_island) + ": </font>"));

        LinearLayout layout = LinearLayouts.createVerticalLinearLayout(main);
        layout.setPadding(10, 10, 10, 10);

        ScrollView scrollView = ScrollViews.createChooseIslandScrollView(main);

        List<IslandData> allIsleData = game.getIslandManager().getAllIslandData();

        LocationType mainLocationType = game.getPlayer().getIsland().getMainLocationType();

        // Rows are keyed by main location type, so a type with no stored island still gets a row,
        // holding only the discover button.
        for (final LocationType iType : LocationType.MAIN_ISLAND_LOCATION_TYPES) {

            boolean isMain = false;
            String mainStar = "";

            // The row for the type of the island the player is on gets a star; isMain later
            // disables that row's go button.
            if(iType.equals(mainLocationType)){
                mainStar = "<font color=\"#00f0f0\">* </font>";
                isMain = true;
            }

            String islName = iType.getText(main);

            String iColor = iType.getColor();
            String clearFont = "</font>";

            String typeTV = iColor + islName + clearFont;

            boolean btnShow = false;
            String isleName = null;
            int isleDanger = 0;
            int isleExplored = 0;
            String oldIslandId = null;

            // Scans all stored data for an entry whose type string matches this enum value's
            // toString; if several match, the last one's values win. When nothing matches, btnShow
            // stays false and oldIslandId stays null.
            for (IslandData isleData : allIsleData) {
                if (isleData.getType().equals(iType.toString())) {
                    allIsleData.indexOf(isleData);
                    isleName = isleData.getName();
                    isleDanger = isleData.getDanger();
                    isleExplored = isleData.getPercentageExplored();
                    oldIslandId = isleData.getId();
                    btnShow = true;
                }
            }

            String percColor;

            // Fully explored islands show their percentage in green and the rest in cyan; e.g. 100
            // gives green and 99 gives cyan.
            if (isleExplored >= 100) {
                percColor = "<font color=\"#00ff00\">";
            } else {
                percColor = "<font color=\"#00f0f0\">";
            }

            String statsTV = mainStar + typeTV;

            // Stats are appended only for a stored island, so an empty type row shows just the
            // star (if any) and the coloured type name.
            if (btnShow) {
                statsTV += "<font color=\"#FFFFFF\"> - </font><font color=\"#00f0f0\">"
                        + isleName + "</font><font color=\"#FFFFFF\"> ["
                        + main.getString(R.string.text_danger) + ": </font><font color=\"#ff0000\">"
                        + isleDanger + "</font><font color=\"#FFFFFF\">] </font>"
                        + percColor + isleExplored + "</font><font color=\"#FFFFFF\"> %</font>";
            }

            final String finalIslandId = oldIslandId;

            LinearLayout lineL = LinearLayouts.createHorizontalLinearLayout(main);
            RelativeLayout lineLayout = RelativeLayouts.createItemLineLayout(main);

            TextView tv = prepareNameTextView(main, statsTV);
            lineLayout.addView(tv);

            LinearLayout buttonsLayout = LinearLayouts.createHorizontalLinearLayout(main);
            buttonsLayout.setGravity(Gravity.RIGHT);

            // The go button exists only when a stored island of this type was found, since
            // clicking it needs that island's id.
            if (btnShow) {

                Button btnGo = prepareGoButton(main, game, isMain, typeTV, finalIslandId);
                buttonsLayout.addView(btnGo);
            }

            // Added in every row; with no stored island of this type, the null oldIslandId is
            // passed on as it is.
            Button btnForgetDiscover = prepareDiscoverNewButton(main, iType, btnShow, finalIslandId);
            buttonsLayout.addView(btnForgetDiscover);

            buttonsLayout.setGravity(Gravity.RIGHT);
            lineLayout.addView(buttonsLayout);

            lineL.addView(lineLayout);

            layout.addView(TextViews.createItemSeparatorTV(main));

            layout.addView(lineL);
        }

        scrollView.addView(layout);

        main.hideDirections();

        // Drops any earlier options so this screen offers only Back.
        game.clearOptions();

        Option backOption = new Option(main, OptionType.BACK);
        game.getOptionsList().add(backOption);
        main.setOptionsButtons(game.getOptionsList());

        // The scroll view is attached to the output only after all rows have been built into it.
        main.getTvOutputLayout().addView(scrollView);
    }

    /**
     * Builds the row's HTML text view. The dimension resource comes back in pixels and is divided
     * by the screen density to get the value given to setTextSize, which reads it as scaled
     * pixels; e.g. 32 px at density 2.0 gives 16. The int cast drops any fraction.
     */
    private static TextView prepareNameTextView(GameActivity main, String statsTV) {

        TextView tv = TextViews.createTextView(main, statsTV);
        float textSizeDpi = main.getResources().getDimension(R.dimen.island_type_text_size);
        tv.setTextSize((int) (textSizeDpi / main.getResources().getDisplayMetrics().density));
        tv.setPadding(10, 0, 0, 0);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        return tv;
    }

    /**
     * Creates the button that replaces this type's island with a newly generated one; btnShow says
     * whether one is already stored and so whether the player must confirm first.
     */
    private static Button prepareDiscoverNewButton(final GameActivity main, final LocationType iType, final boolean btnShow, final String oldIslandId) {
        String forgetCurrentIsland = main.getString(R.string.text_discover_new_island);
        Button btnForgetDiscover = Buttons.createSimpleButton(main, forgetCurrentIsland);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        btnForgetDiscover.setLayoutParams(params);

        btnForgetDiscover.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Sound.playSelectSound(main.getGame());
                // Forgetting a stored island needs confirmation, so discovery then runs from the
                // prompt callback; with nothing stored it runs at once.
                if (btnShow) {
                    main.getPrompter().promptMessageWithCallback(main,
                            main.getString(R.string.text_discover_new_island_forget_current_island),
                            new GameActivity.GameActivityResultCallback() {
                                @Override
                                public void onResultCallback() {
                                    discoverNewIsland(main, oldIslandId, iType);
                                }
                            });
                } else {
                    discoverNewIsland(main, oldIslandId, iType);
                }
            }
        });

        return btnForgetDiscover;
    }

    /**
     * Saves the game, generates a new island of the given type and registers it with the manager,
     * then removes everything tied to oldIslandId, which is null when no island of this type was
     * stored. It then starts the sailing prompt for the new island and counts one more island
     * visited.
     */
    private static void discoverNewIsland(GameActivity main, String oldIslandId, LocationType iType) {
        // save before generating the new island
        main.saveGame(false);
        Island island = IslandGenerator.generateIslandByType(main.getGame(), false, iType);
        main.getGame().getIslandManager().update(island);

        main.getGame().removeAllIslandIdStuff(oldIslandId);

        main.getPrompterTimer().promptSailing(main, island);

        main.getGame().getPlayer().increaseIslandsVisited();
    }

    /**
     * Creates the go button for a stored island; a click plays the select sound and passes the
     * player's current island and the chosen island's id to SaveIsland.
     */
    private static Button prepareGoButton(final GameActivity main, final Game game, 
            boolean isMain, String typeTV, final String finalIslandId) {
        Button btnGo = Buttons.createSimpleButton(main, main.getString(R.string.text_go_exc));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 5, 0);
        btnGo.setLayoutParams(params);

        btnGo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Sound.playSelectSound(game);
                new SaveIsland(main, game.getPlayer().getIsland(), finalIslandId);
            }
        });

        // The player is already on an island of this type, so this row's go button is blocked.
        if(isMain){
            btnGo.setEnabled(false);
        }

        return btnGo;
    }

}
