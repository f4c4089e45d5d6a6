/*
 * Connects a MenuActivity to its layout. It looks up three fields by id and attaches a click
 * listener to each of seven buttons, each calling the matching handler. Every lookup is required,
 * so a layout missing any of these ids fails during construction with an error naming the field or
 * method. Each clicked view is kept in a field so that unbind can later clear the target's fields
 * and detach every listener; after that, a second unbind is refused.
 */
package com.wellerex.randomadventureroguelike.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellerex.randomadventureroguelike.R;

public class MenuActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private MenuActivity target;

  /**
   * Each of these view fields holds one button whose listener unbind must remove.
   */
  private View view2131296594;

  private View view2131296590;

  private View view2131296358;

  private View view2131296593;

  private View view2131296544;

  private View view2131296342;

  private View view2131296512;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  public MenuActivity_ViewBinding(MenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MenuActivity_ViewBinding(final MenuActivity target, View source) {
    this.target = target;

    View view;
    target.titleOutputTV = Utils.findRequiredViewAsType(source, R.id.titleOutputTV, "field 'titleOutputTV'", TextView.class);
    target.versionOutputTV = Utils.findRequiredViewAsType(source, R.id.versionOutputTV, "field 'versionOutputTV'", TextView.class);
    // The continue button is both a bound field and a click source. It is found once untyped and
    // then cast to Button, and the message names both uses in case the view is missing.
    view = Utils.findRequiredView(source, R.id.titleContinueButton, "field 'titleContinueButton' and method 'onContinueClick'");
    target.titleContinueButton = Utils.castView(view, R.id.titleContinueButton, "field 'titleContinueButton'", Button.class);
    view2131296590 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleStartButton, "method 'onStartClick'");
    view2131296594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collectionsButton, "method 'onCollectionClick'");
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollectionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleRateButton, "method 'onRateClick'");
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareButton, "method 'onShareClick'");
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cemeteryButton, "method 'onCemeteryClick'");
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCemeteryClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rarIslandsButton, "method 'onRarIslandsClickButton'");
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRarIslandsClickButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MenuActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners drops the references between the views and the activity.
    target.titleOutputTV = null;
    target.versionOutputTV = null;
    target.titleContinueButton = null;

    view2131296590.setOnClickListener(null);
    view2131296590 = null;
    view2131296594.setOnClickListener(null);
    view2131296594 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
  }
}
