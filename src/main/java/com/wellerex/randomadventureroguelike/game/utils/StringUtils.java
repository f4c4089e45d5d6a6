/*
 * Text helpers for display strings: choosing an English article, stripping HTML markup,
 * capitalising, and building localised orb, spirit and Santa armour names from enums and string
 * resources. The methods are static and independent; getOrbName and getSpiritName reuse capitalize
 * on the lower-cased enum name.
 */
package com.wellerex.randomadventureroguelike.game.utils;

import android.text.Html;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.enums.ArmorType;
import com.wellerex.randomadventureroguelike.game.enums.OrbType;

import java.util.Locale;

public class StringUtils {

    /**
     * Checks only the upper-cased first character against the five vowels and returns the article
     * padded with spaces. For example, "apple" gives " an " and "sword" gives " a ". An empty name
     * throws from substring.
     */
    public static String getAOrAn(String itemName) {
        String firstLetter = itemName.substring(0,1).toUpperCase();
        String[] vowels =  {"A", "E", "I", "O", "U"};
        String result = " a ";
        for (String vowel : vowels) {
            if (vowel.equals(firstLetter)) {
                result = " an ";
                break;
            }
        }
        return result;
    }

    public static String escapeColor(String name) {
        // Html.fromHtml parses the markup and toString keeps only the text, so a coloured name
        // from RandomUtils.getRandomArmorName comes back without its font tags.
        return Html.fromHtml(name).toString();
    }

    public static String capitalize(String string) {
        // replaceFirst treats the first character as a regular expression; for a letter it matches
        // index 0 and upper-cases it, so "fire" becomes "Fire". An empty string throws from
        // charAt.
        String firstLetter = string.charAt(0) + "";
        return string.replaceFirst(firstLetter,firstLetter.toUpperCase(Locale.getDefault()));
    }

    public static String getOrbName(RARActivity context, OrbType orbType) {
        // An upper-case constant name becomes lower case with a leading capital, followed by a
        // space and the orb text.
        return capitalize(orbType.toString().toLowerCase())+" "+context.getString(R.string.text_orb);
    }

    public static String getSpiritName(RARActivity context, OrbType orbType) {
        // Unlike getOrbName, this inserts no space before the spirit text.
        return capitalize(orbType.toString().toLowerCase())+ context.getString(R.string.text_spirit);
    }

    public static String getSantasArmorName(GameActivity contezt, ArmorType armorType) {
        switch (armorType) {
            case HEAD:
                return contezt.getString(R.string.text_item_santas_head);
            case BODY:
                return contezt.getString(R.string.text_item_santas_body);
            case HANDS:
                return contezt.getString(R.string.text_item_santas_hands);
            case LEGS:
                return contezt.getString(R.string.text_item_santas_pants);
            case FEET:
                return contezt.getString(R.string.text_item_santas_feet);
            case NECK:
                return contezt.getString(R.string.text_item_santas_neck);
            case RING:
                return contezt.getString(R.string.text_item_santas_ring);
        }
        // Reached for NONE or for any other constant without a case.
        return "";
    }
}
