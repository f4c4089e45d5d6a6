/*
 * Defines the choices the game can offer the player, from travel directions and combat to shops,
 * gathering, quests and menu screens. Each constant pairs an opening font-color tag with a string
 * resource id. getText joins the tag, the localized label and a closing tag, so callers receive a
 * ready colored snippet of HTML-style markup. Plain navigation and menu options are mostly white,
 * while related services share a hue, such as gold for buying, selling, merchants, the gambler and
 * the bank.
 */
package com.wellerex.randomadventureroguelike.game.enums;

import android.app.Activity;

import com.wellerex.randomadventureroguelike.R;

public enum OptionType {

    /**
     * Each first argument is only the opening tag, and getText supplies the matching close, so a
     * color string must stay a bare opening tag without its own closing part.
     */
    NONE("<font color=\"#FFFFFF\">", R.string.text_optiontype_none),
    WAIT("<font color=\"#FFFFFF\">", R.string.text_optiontype_wait),
    INN("<font color=\"#2A93FF\">", R.string.text_optiontype_inn),
    COMBAT("<font color=\"#ff0000\">", R.string.text_optiontype_combat),
    RUN("<font color=\"#FFFFFF\">", R.string.text_optiontype_run),
    TRAVEL("<font color=\"#FFFFFF\">", R.string.text_optiontype_travel),
    TRAVELNORTH("<font color=\"#FFFFFF\">", R.string.text_optiontype_north),
    TRAVELEAST("<font color=\"#FFFFFF\">", R.string.text_optiontype_east),
    TRAVELWEST("<font color=\"#FFFFFF\">", R.string.text_optiontype_west),
    TRAVELSOUTH("<font color=\"#FFFFFF\">", R.string.text_optiontype_south),
    SHOP("<font color=\"#FFD769\">", R.string.text_optiontype_shop),
    BAR("<font color=\"#51C532\">", R.string.text_optiontype_bar),
    INVENTORY("<font color=\"#FFFFFF\">", R.string.text_optiontype_inventory),
    EQUIPMENT("<font color=\"#FFFFFF\">", R.string.text_optiontype_equipment),
    CHARACTER("<font color=\"#FFFFFF\">", R.string.text_optiontype_character),
    MAP("<font color=\"#FFFFFF\">", R.string.text_optiontype_map),
    HELP("<font color=\"#FFFFFF\">", R.string.text_optiontype_help),
    PORTAL("<font color=\"#f000f0\">", R.string.text_optiontype_portal),
    CONTINUE("<font color=\"#FFFFFF\">",R.string.text_optiontype_continue),
    RESTART("<font color=\"#FFFFFF\">", R.string.text_optiontype_restart),
    START("<font color=\"#FFFFFF\">", R.string.text_optiontype_start),
    BACK("<font color=\"#FFFFFF\">", R.string.text_optiontype_back),
    BUY("<font color=\"#FFD700\">", R.string.text_optiontype_buy),
    SELL("<font color=\"#FFD700\">", R.string.text_optiontype_sell),
    BUTCHER("<font color=\"#FFFFFF\">", R.string.text_optiontype_butchermonster),
    PICKUP("<font color=\"#FFFFFF\">", R.string.text_optiontype_pickup),
    FISH("<font color=\"#5085EF\">", R.string.text_optiontype_fish),
    MINE("<font color=\"#87421F\">", R.string.text_optiontype_mine),
    CHOPTREE("<font color=\"#98795F\">", R.string.text_optiontype_choptree),
    DIG("<font color=\"#87421F\">", R.string.text_optiontype_dig),
    SKILLMASTER("<font color=\"#a2569c\">", R.string.text_optiontype_skillmaster),
    CRAFTSHOP("<font color=\"#17b282\">", R.string.text_optiontype_craftshop),
    SKIN("<font color=\"#FFDCB2\">", R.string.text_optiontype_skin),
    VILLAGER("<font color=\"#00f0f0\">", R.string.text_optiontype_villager),
    MERCHANT("<font color=\"#FFD700\">", R.string.text_optiontype_merchant),
    CHEST("<font color=\"#CC6600\">", R.string.text_optiontype_openchest),
    STASH("<font color=\"#CC6600\">", R.string.text_optiontype_stash),
    STASHINVENTORY("<font color=\"#CC6600\">", R.string.text_optiontype_stashinventory),
    STASHINCREASE("<font color=\"#CC6600\">", R.string.text_optiontype_stashincrease),
    GAMBLER("<font color=\"#FFD700\">", R.string.text_optiontype_gambler),
    GRAVE("<font color=\"#999999\">", R.string.text_optiontype_grave),
    /**
     * Shares its text resource with PICKUP, so both options show the same label and can only be
     * told apart by the constant itself, not by the text.
     */
    PICKUP_DROP("<font color=\"#FFFFFF\">", R.string.text_optiontype_pickup),
    JEWELER("<font color=\"#0EBFE9\">", R.string.text_optiontype_jeweler),
    LEGEND("<font color=\"#FFFFFF\">", R.string.text_optiontype_legend),
    /**
     * The three quest options share one purple, so quest-related choices read as a group in the
     * option list.
     */
    QUESTITEMRETURN("<font color=\"#9F47BD\">", R.string.text_optiontype_quest_itemreturn),
    QUESTRESCUEFIND("<font color=\"#9F47BD\">", R.string.text_optiontype_quest_rescue),
    QUESTRESCUERETURN("<font color=\"#9F47BD\">", R.string.text_optiontype_quest_rescueend),
    WISE("<font color=\"#FE2EF7\">", R.string.text_optiontype_wise),
    FISHERMAN("<font color=\"#5085EF\">", R.string.text_optiontype_fisherman),
    MINER("<font color=\"#87421F\">", R.string.text_optiontype_miner),
    FURRIER("<font color=\"#FFDCB2\">", R.string.text_optiontype_furrier),
    TREASUREHUNTER("<font color=\"#0EBFE9\">", R.string.text_optiontype_treasurehunter),
    LUMBERJACK("<font color=\"#98795F\">", R.string.text_optiontype_lumberjack),
    DRUID("<font color=\"#0EFF09\">", R.string.text_optiontype_druid),
    GEMOLOGIST("<font color=\"#0EBFE9\">", R.string.text_optiontype_gemologist),
    /**
     * PROPHET and BANK take their labels from the prophet name and bank title strings rather than
     * from dedicated option strings.
     */
    PROPHET("<font color=\"#FE2EF7\">", R.string.text_prophet_name),
    SHARE("<font color=\"#00f0f0\">", R.string.text_optiontype_share),
    BANK("<font color=\"#FFD700\">", R.string.text_bank_title)
    ;

    private final String color;
    private final int textId;

    OptionType(String color, int textId) {
        this.color = color;
        this.textId = textId;
    }

    /**
     * Builds the colored label in three steps: the stored opening tag, then the label resolved
     * from textId in the activity's current language, then a closing font tag. For COMBAT this
     * gives the red opening tag, the localized combat label and the close. The result is markup,
     * so showing it as plain text would display the tags literally.
     */
    public String getText(Activity activity) {
        StringBuilder sb = new StringBuilder();
        sb.append(color);
        sb.append(activity.getString(textId));
        sb.append("</font>");
        return sb.toString();
    }
}
