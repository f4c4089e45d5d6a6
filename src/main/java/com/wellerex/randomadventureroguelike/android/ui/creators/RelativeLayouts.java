/*
 * A single factory for item-row containers: a RelativeLayout that fills its parent, with 10 px
 * side margins, 1 px side padding, and content aligned left and centred vertically. The prompter
 * rows in LinearLayouts place their icon-and-name group and button group in it.
 */
package com.wellerex.randomadventureroguelike.android.ui.creators;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

public class RelativeLayouts {

    public static RelativeLayout createItemLineLayout(GameActivity activity) {
        RelativeLayout layout = new RelativeLayout(activity);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(10, 0, 10, 0);
        layout.setLayoutParams(params);
        layout.setPadding(1, 0, 1, 0);
        layout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        return layout;
    }
}
