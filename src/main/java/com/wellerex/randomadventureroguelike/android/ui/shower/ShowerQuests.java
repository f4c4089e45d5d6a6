/*
 * Shows the quests screen as one vertical list with three sections in a fixed order: numbered
 * quests, then merchants, then druids. Each section has a colored header and a separator, then a
 * text line and separator per entry, and the merchant and druid sections are preceded by a
 * one-space blank line. Merchant and druid lines show a colored uppercase label, the dialog, the
 * coordinates, and the island name in parentheses when it is not empty. The player's lists are
 * only read, never changed, and the options are reduced to Back after the content is built.
 */
package com.wellerex.randomadventureroguelike.android.ui.shower;

import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.creators.LinearLayouts;
import com.wellerex.randomadventureroguelike.android.ui.creators.TextViews;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Druid;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Merchant;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Quest;
import com.wellerex.randomadventureroguelike.game.options.Option;

public class ShowerQuests {

    public static void showQuests(final GameActivity main) {
        Game game = main.getGame();
        main.clearOutput();
        main.hideDirections();

        main.getMapView().setText(Html.fromHtml(
                "<font color=\"#FFFFFF\">" + main.getString(R.string.text_quests_and_merchants) + "</font>"));

        // The outer layout is added to the output area first, and the inner layout then holds
        // every section in order.
        LinearLayout mainLayout = LinearLayouts.createVerticalLinearLayout(main);
        main.getTvOutputLayout().addView(mainLayout);

        LinearLayout layout = LinearLayouts.createVerticalLinearLayout(main);
        mainLayout.addView(layout);

        //*****QUESTS******
        TextView questsTextView = TextViews.createTextView(main,
                "<font color=\"#9F47BD\">" + main.getString(R.string.text_quests) + "</font>");
        layout.addView(questsTextView);
        layout.addView(TextViews.createItemSeparatorTV(main));

        // count is raised before it is used, so numbering starts at 1: the first quest shows as
        // "1. " followed by its description.
        int count = 0;
        for (Quest quest: game.getPlayer().getQuests()) {
            count++;
            // questLayout wraps the quest text so the line is laid out by a left-gravity vertical
            // layout.
            LinearLayout questLayout = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
            TextView questTV = TextViews.createTextView(main, count + ". " + quest.getDescription());
            questLayout.addView(questTV);
            layout.addView(questLayout);
            layout.addView(TextViews.createItemSeparatorTV(main));
        }

        //**********MERCHANTS*********
        TextView dummyTextView = TextViews.createTextView(main, " ");
        TextView merchantTextView = TextViews.createTextView(main,
                "<font color=\"#FFD700\">" + main.getString(R.string.text_merchants) + "</font>");
        layout.addView(dummyTextView);
        layout.addView(merchantTextView);
        layout.addView(TextViews.createItemSeparatorTV(main));
        for (Merchant merchant : game.getPlayer().getMerchantList()) {
            LinearLayout merchantLayout = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
            // The merchant line is built as HTML: a gold uppercase label, a white colon, the
            // dialog, a space, then coordinates via toString; for example, a label "Merchant"
            // becomes "MERCHANT: " followed by the dialog text.
            String merchantText = "<font color=\"#f0f000\">"
                    + main.getString(R.string.text_merchant).toUpperCase() + "</font>"
                    + "<font color=\"#FFFFFF\">: </font>"
                    + merchant.getDialog() + " "
                    + merchant.getCoordinates().toString();
            // An empty island name skips the parenthesised part; a null name would throw here,
            // because equalsIgnoreCase is called on it.
            if (!merchant.getIslandName().equalsIgnoreCase("")) {
                merchantText = merchantText + "<font color=\"#FFFFFF\"> (</font>"
                        + "<font color=\"#00f0f0\">" + merchant.getIslandName() +"</font>"
                        + "<font color=\"#FFFFFF\">)";
            }
            TextView merchantTV = TextViews.createTextView(main, merchantText);
            layout.addView(merchantTV);
            // merchantLayout is added after the text view, so it sits below that entry's line and
            // above its separator.
            layout.addView(merchantLayout);
            layout.addView(TextViews.createItemSeparatorTV(main));
        }

        //**********DRUIDS*********
        dummyTextView = TextViews.createTextView(main, " ");
        TextView druidTextView = TextViews.createTextView(main,
                "<font color=\"#00ff00\">" + main.getString(R.string.text_druids) + "</font>");
        layout.addView(dummyTextView);
        layout.addView(druidTextView);
        layout.addView(TextViews.createItemSeparatorTV(main));
        for (Druid druid : game.getPlayer().getDruidList()) {
            LinearLayout druidLayout = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
            // Druid lines use the same format as merchant lines, with a green label in place of
            // the gold one.
            String druidText = "<font color=\"#0EFF09\">"
                    + main.getString(R.string.text_druid).toUpperCase() + "</font>"
                    + "<font color=\"#FFFFFF\">: </font>"
                    + druid.getDialog() + " "
                    + druid.getCoordinates().toString();
            // As with merchants, an empty island name leaves the line without parentheses.
            if (!druid.getIslandName().equalsIgnoreCase("")) {
                druidText = druidText + "<font color=\"#FFFFFF\"> (</font>"
                        + "<font color=\"#00f0f0\">" + druid.getIslandName() + "</font>"
                        + "<font color=\"#FFFFFF\">)</font>";
            }
            TextView druidTV = TextViews.createTextView(main, druidText);
            layout.addView(druidTV);
            layout.addView(druidLayout);
            layout.addView(TextViews.createItemSeparatorTV(main));
        }

        main.hideDirections();
        // Clearing the options before adding Back leaves Back as the only option button on this
        // screen.
        game.clearOptions();
        Option backOption = new Option(main, OptionType.BACK);
        game.getOptionsList().add(backOption);
        main.setOptionsButtons(game.getOptionsList());
    }
}
