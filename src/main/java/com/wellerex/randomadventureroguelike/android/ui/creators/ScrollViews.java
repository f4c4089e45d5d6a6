/*
 * Three factories that build the same ScrollView: full width, wrap-content height, with
 * LinearLayout params so the view fits a LinearLayout parent. They differ only in name and in the
 * activity type they accept.
 */
package com.wellerex.randomadventureroguelike.android.ui.creators;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

public class ScrollViews {

    /**
     * Accepts any Activity, while the other two require a GameActivity.
     */
    public static ScrollView createLevelUpScrollView(Activity activity) {
        ScrollView sv = new ScrollView(activity);
        sv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return sv;
    }

    public static ScrollView createChooseIslandScrollView(GameActivity activity) {
        ScrollView sv = new ScrollView(activity);
        sv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return sv;
    }

    public static ScrollView createVerticalScrollView(GameActivity activity) {
        ScrollView sv = new ScrollView(activity);
        sv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return sv;
    }
}
