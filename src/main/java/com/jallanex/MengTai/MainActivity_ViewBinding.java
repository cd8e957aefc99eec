/*
 * Binds MainActivity's six annotated view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches the given view. The ids and types here must match the @BindView fields in MainActivity.
 */
package com.jallanex.MengTai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the whole window as the search root, so it must run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change shows up here at bind time.
    target.mMainUi = Utils.findRequiredViewAsType(source, R.id.activity_main_ui, "field 'mMainUi'", LinearLayout.class);
    target.rl_get_coupon_tip_layout = Utils.findRequiredViewAsType(source, R.id.rl_get_coupon_tip_layout, "field 'rl_get_coupon_tip_layout'", RelativeLayout.class);
    target.tv_coupon_tip_storename = Utils.findRequiredViewAsType(source, R.id.tv_coupon_tip_storename, "field 'tv_coupon_tip_storename'", TextView.class);
    target.lv_get_coupon_list = Utils.findRequiredViewAsType(source, R.id.lv_get_coupon_list, "field 'lv_get_coupon_list'", ListView.class);
    target.rl_get_coupon_halfblack = Utils.findRequiredViewAsType(source, R.id.rl_get_coupon_halfblack, "field 'rl_get_coupon_halfblack'", RelativeLayout.class);
    target.iv_get_coupon_close = Utils.findRequiredViewAsType(source, R.id.iv_get_coupon_close, "field 'iv_get_coupon_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity keeps no view references after unbinding.
    target.mMainUi = null;
    target.rl_get_coupon_tip_layout = null;
    target.tv_coupon_tip_storename = null;
    target.lv_get_coupon_list = null;
    target.rl_get_coupon_halfblack = null;
    target.iv_get_coupon_close = null;
  }
}
