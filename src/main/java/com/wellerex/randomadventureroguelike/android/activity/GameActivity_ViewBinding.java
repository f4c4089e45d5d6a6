/*
 * Looks up the game screen's views by resource ID, stores them into GameActivity's fields, and
 * clears those fields again on unbind. A binding is built against either the activity's window
 * decor view or an explicit root view. Every lookup in the constructor must find a view of the
 * stated type, or construction fails. The binding holds the activity only between construction and
 * unbind, and unbind may run once per instance.
 */
package com.wellerex.randomadventureroguelike.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellerex.randomadventureroguelike.R;

public class GameActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. Unbind sets this to null, which is how a repeated unbind
     * is detected.
     */
    private GameActivity target;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's whole window
     * can be found. The window must already have its content set, or the lookups below fail.
     */
    public GameActivity_ViewBinding(GameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws, naming the field, when the ID is absent under source or the view is not
     * of the given class. So a layout change that removes or retypes one of these IDs breaks the
     * activity at bind time rather than at first use. Some field names differ from their IDs:
     * mainLayout comes from mainMain, and commonButtons from top_common_buttons.
     */
    public GameActivity_ViewBinding(GameActivity target, View source) {
        this.target = target;

        target.tvPlayerLevel = Utils.findRequiredViewAsType(source, R.id.playerLevel, "field 'tvPlayerLevel'", TextView.class);
        target.tvPlayerGold = Utils.findRequiredViewAsType(source, R.id.playerGold, "field 'tvPlayerGold'", TextView.class);
        target.tvPlayerMana = Utils.findRequiredViewAsType(source, R.id.playerMana, "field 'tvPlayerMana'", TextView.class);
        target.tvPlayerHunger = Utils.findRequiredViewAsType(source, R.id.playerHunger, "field 'tvPlayerHunger'", TextView.class);
        target.tvPlayerHealth = Utils.findRequiredViewAsType(source, R.id.playerHealth, "field 'tvPlayerHealth'", TextView.class);
        target.locationView = Utils.findRequiredViewAsType(source, R.id.locationView, "field 'locationView'", TextView.class);
        target.tvOutput = Utils.findRequiredViewAsType(source, R.id.tvOutput, "field 'tvOutput'", TextView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextView.class);
        target.locationSeparatorTop = Utils.findRequiredViewAsType(source, R.id.locationSeparatorTop, "field 'locationSeparatorTop'", TextView.class);
        target.locationSeparatorBottom = Utils.findRequiredViewAsType(source, R.id.locationSeparatorBottom, "field 'locationSeparatorBottom'", TextView.class);
        target.separatorOutputButtons = Utils.findRequiredViewAsType(source, R.id.separatorOutputButtons, "field 'separatorOutputButtons'", TextView.class);
        target.healthBar = Utils.findRequiredViewAsType(source, R.id.healthBar, "field 'healthBar'", ProgressBar.class);
        target.expBar = Utils.findRequiredViewAsType(source, R.id.expBar, "field 'expBar'", ProgressBar.class);
        target.manaBar = Utils.findRequiredViewAsType(source, R.id.manaBar, "field 'manaBar'", ProgressBar.class);
        target.hungerBar = Utils.findRequiredViewAsType(source, R.id.hungerBar, "field 'hungerBar'", ProgressBar.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainMain, "field 'mainLayout'", RelativeLayout.class);
        target.topStuff = Utils.findRequiredViewAsType(source, R.id.topStuff, "field 'topStuff'", LinearLayout.class);
        target.topStuffBottom = Utils.findRequiredViewAsType(source, R.id.topStuffBottom, "field 'topStuffBottom'", LinearLayout.class);
        target.tvOutputLayout = Utils.findRequiredViewAsType(source, R.id.tvOutputLayout, "field 'tvOutputLayout'", LinearLayout.class);
        target.directionButtons = Utils.findRequiredViewAsType(source, R.id.directionButtons, "field 'directionButtons'", LinearLayout.class);
        target.optionsButtons = Utils.findRequiredViewAsType(source, R.id.optionsButtons, "field 'optionsButtons'", LinearLayout.class);
        target.commonButtons = Utils.findRequiredViewAsType(source, R.id.top_common_buttons, "field 'commonButtons'", HorizontalScrollView.class);
        target.mapViewLayout = Utils.findRequiredViewAsType(source, R.id.mapViewLayout, "field 'mapViewLayout'", LinearLayout.class);
        target.useSkillsButton = Utils.findRequiredViewAsType(source, R.id.useSkillsButton, "field 'useSkillsButton'", Button.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field cleared before the views are nulled. A
        // second call then hits the null check and throws IllegalStateException instead of running
        // again.
        GameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is cleared here, so a newly bound field needs a
        // matching line in both places.
        target.tvPlayerLevel = null;
        target.tvPlayerGold = null;
        target.tvPlayerMana = null;
        target.tvPlayerHunger = null;
        target.tvPlayerHealth = null;
        target.locationView = null;
        target.tvOutput = null;
        target.mapView = null;
        target.locationSeparatorTop = null;
        target.locationSeparatorBottom = null;
        target.separatorOutputButtons = null;
        target.healthBar = null;
        target.expBar = null;
        target.manaBar = null;
        target.hungerBar = null;
        target.mainLayout = null;
        target.topStuff = null;
        target.topStuffBottom = null;
        target.tvOutputLayout = null;
        target.directionButtons = null;
        target.optionsButtons = null;
        target.commonButtons = null;
        target.mapViewLayout = null;
        target.useSkillsButton = null;
    }
}
