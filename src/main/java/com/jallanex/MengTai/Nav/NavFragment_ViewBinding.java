/*
 * Binds NavFragment's five tab fields to their views and routes each view's clicks to
 * NavFragment.onClick through a DebouncingOnClickListener. The constructor looks up and casts each
 * view and keeps its own reference to it, so unbind can later detach the listener and clear both
 * sides. A binding can be released once: unbind nulls the target and throws if it is called again.
 */
package com.jallanex.MengTai.Nav;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class NavFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private NavFragment target;

  private View shopView;
  private View categoryView;
  private View storeView;
  private View takeOutFoodView;
  private View myView;

  @UiThread
  public NavFragment_ViewBinding(final NavFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and castView throws when the
    // view is not a NavigationButton, so a layout mismatch shows up at bind time rather than
    // later.
    view = Utils.findRequiredView(source, R.id.nav_item_shop, "field 'nav_item_shop' and method 'onClick'");
    target.nav_item_shop = Utils.castView(view, R.id.nav_item_shop, "field 'nav_item_shop'", NavigationButton.class);
    shopView = view;
    // The debouncing wrapper ignores a click that arrives right after another accepted one, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The remaining four views repeat the same lookup, cast, store and listener steps with their
    // own ids.
    view = Utils.findRequiredView(source, R.id.nav_item_category, "field 'nav_item_category' and method 'onClick'");
    target.nav_item_category = Utils.castView(view, R.id.nav_item_category, "field 'nav_item_category'", NavigationButton.class);
    categoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_item_store, "field 'nav_item_store' and method 'onClick'");
    target.nav_item_store = Utils.castView(view, R.id.nav_item_store, "field 'nav_item_store'", NavigationButton.class);
    storeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_item_take_out_food, "field 'nav_item_take_out_food' and method 'onClick'");
    target.nav_item_take_out_food = Utils.castView(view, R.id.nav_item_take_out_food, "field 'nav_item_take_out_food'", NavigationButton.class);
    takeOutFoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_item_my, "field 'nav_item_my' and method 'onClick'");
    target.nav_item_my = Utils.castView(view, R.id.nav_item_my, "field 'nav_item_my'", NavigationButton.class);
    myView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * unbind is marked CallSuper, so a subclass that overrides it must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    NavFragment target = this.target;
    // A second call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nav_item_shop = null;
    target.nav_item_category = null;
    target.nav_item_store = null;
    target.nav_item_take_out_food = null;
    target.nav_item_my = null;

    // Listeners are removed from the stored views, which are then dropped, so this object no
    // longer keeps the views or the fragment reachable.
    shopView.setOnClickListener(null);
    shopView = null;
    categoryView.setOnClickListener(null);
    categoryView = null;
    storeView.setOnClickListener(null);
    storeView = null;
    takeOutFoodView.setOnClickListener(null);
    takeOutFoodView = null;
    myView.setOnClickListener(null);
    myView = null;
  }
}
