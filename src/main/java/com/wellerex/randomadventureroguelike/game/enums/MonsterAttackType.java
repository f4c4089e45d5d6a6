/*
 * Maps each kind of monster attack to a localized string resource, so combat text can name how a
 * monster strikes. Each constant stores only its resource id, and the readable text is fetched on
 * demand through the activity, so it follows the device's current language.
 */
package com.wellerex.randomadventureroguelike.game.enums;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

public enum MonsterAttackType {
    TENTACLE(R.string.text_monsterattack_tentacle),
    CLAW(R.string.text_monsterattack_claw),
    INCORPOREAL_TOUCH(R.string.text_monsterattack_incorporealtouch),
    MACE_DISRUPTION(R.string.text_monsterattack_macedisruption),
    SLAM(R.string.text_monsterattack_slam),
    BITE(R.string.text_monsterattack_bite),
    LIGHT_RAY(R.string.text_monsterattack_lightray),
    MORNINGSTAR(R.string.text_monsterattack_morningstar),
    WING(R.string.text_monsterattack_wing),
    SCIMITAR(R.string.text_monsterattack_scimitar),
    LONGSWORD(R.string.text_monsterattack_longsword),
    SHORTSWORD(R.string.text_monsterattack_shortsword),
    TAIL(R.string.text_monsterattack_tail),
    GORE(R.string.text_monsterattack_gore),
    DAGGER(R.string.text_monsterattack_dagger),
    WARAXE(R.string.text_monsterattack_waraxe),
    STING(R.string.text_monsterattack_sting),
    GREATSWORD(R.string.text_monsterattack_greatsword),
    SCREAM(R.string.text_monsterattack_screams),
    GREATCLUB(R.string.text_monsterattack_greatclub),
    BATTLEAXE(R.string.text_monsterattack_battleaxe),
    CLUB(R.string.text_monsterattack_club),
    SPEAR(R.string.text_monsterattack_spear),
    TOUCH(R.string.text_monsterattack_touch),
    LONGSPEAR(R.string.text_monsterattack_longspear),
    TRIDENT(R.string.text_monsterattack_trident),
    GREATAXE(R.string.text_monsterattack_greataxe),
    FALCHION(R.string.text_monsterattack_falchion),
    HOOF(R.string.text_monsterattack_hoof),
    WARHAMMER(R.string.text_monsterattack_warhammer),
    HORN(R.string.text_monsterattack_horn),
    SHOCK(R.string.text_monsterattack_shock)
    ;

    /**
     * Android string resource id that getText resolves; it is set once per constant and never
     * changes after construction.
     */
    private final int textId;

    MonsterAttackType(int textId) {
        this.textId = textId;
    }

    /**
     * Looks the label up on every call instead of caching it, so the activity passed in must be
     * able to resolve resources; the returned string carries no color markup.
     */
    public String getText(GameActivity activity) {
        return activity.getString(textId);
    }

}
