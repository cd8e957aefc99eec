/*
 * Connects SeckillActivity's @BindView fields to views in a layout: each field is looked up by its
 * id and checked against the declared type. The one-argument constructor searches the activity's
 * window decor view, and the two-argument form searches any given root view. unbind nulls every
 * field and the stored target, so it can run only once per binding.
 */
package com.jallanex.MengTai.UI.ShopPage.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class SeckillActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; null after unbind, which marks the binding as spent.
   */
  private SeckillActivity target;

  @UiThread
  public SeckillActivity_ViewBinding(SeckillActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeckillActivity_ViewBinding(SeckillActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name appears in that error.
    target.vp_seckill = Utils.findRequiredViewAsType(source, R.id.vp_seckill, "field 'vp_seckill'", ViewPager.class);
    target.ll_indicator_top_1 = Utils.findRequiredViewAsType(source, R.id.ll_indicator_top_1, "field 'll_indicator_top_1'", LinearLayout.class);
    target.tv_indicator_top_time_1 = Utils.findRequiredViewAsType(source, R.id.tv_indicator_top_time_1, "field 'tv_indicator_top_time_1'", TextView.class);
    target.tv_indicator_top_state_1 = Utils.findRequiredViewAsType(source, R.id.tv_indicator_top_state_1, "field 'tv_indicator_top_state_1'", TextView.class);
    target.ll_indicator_top_2 = Utils.findRequiredViewAsType(source, R.id.ll_indicator_top_2, "field 'll_indicator_top_2'", LinearLayout.class);
    target.tv_indicator_top_time_2 = Utils.findRequiredViewAsType(source, R.id.tv_indicator_top_time_2, "field 'tv_indicator_top_time_2'", TextView.class);
    target.tv_indicator_top_state_2 = Utils.findRequiredViewAsType(source, R.id.tv_indicator_top_state_2, "field 'tv_indicator_top_state_2'", TextView.class);
    target.ll_indicator_top_3 = Utils.findRequiredViewAsType(source, R.id.ll_indicator_top_3, "field 'll_indicator_top_3'", LinearLayout.class);
    target.tv_indicator_top_time_3 = Utils.findRequiredViewAsType(source, R.id.tv_indicator_top_time_3, "field 'tv_indicator_top_time_3'", TextView.class);
    target.tv_indicator_top_state_3 = Utils.findRequiredViewAsType(source, R.id.tv_indicator_top_state_3, "field 'tv_indicator_top_state_3'", TextView.class);
    target.ll_indicator_top_4 = Utils.findRequiredViewAsType(source, R.id.ll_indicator_top_4, "field 'll_indicator_top_4'", LinearLayout.class);
    target.tv_indicator_top_time_4 = Utils.findRequiredViewAsType(source, R.id.tv_indicator_top_time_4, "field 'tv_indicator_top_time_4'", TextView.class);
    target.tv_indicator_top_state_4 = Utils.findRequiredViewAsType(source, R.id.tv_indicator_top_state_4, "field 'tv_indicator_top_state_4'", TextView.class);
    target.ll_indicator_top_5 = Utils.findRequiredViewAsType(source, R.id.ll_indicator_top_5, "field 'll_indicator_top_5'", LinearLayout.class);
    target.tv_indicator_top_time_5 = Utils.findRequiredViewAsType(source, R.id.tv_indicator_top_time_5, "field 'tv_indicator_top_time_5'", TextView.class);
    target.tv_indicator_top_state_5 = Utils.findRequiredViewAsType(source, R.id.tv_indicator_top_state_5, "field 'tv_indicator_top_state_5'", TextView.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
  }

  /**
   * Annotated CallSuper, so an override must call this method to release the fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    SeckillActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so the activity cannot use
    // them after unbinding.
    target.vp_seckill = null;
    target.ll_indicator_top_1 = null;
    target.tv_indicator_top_time_1 = null;
    target.tv_indicator_top_state_1 = null;
    target.ll_indicator_top_2 = null;
    target.tv_indicator_top_time_2 = null;
    target.tv_indicator_top_state_2 = null;
    target.ll_indicator_top_3 = null;
    target.tv_indicator_top_time_3 = null;
    target.tv_indicator_top_state_3 = null;
    target.ll_indicator_top_4 = null;
    target.tv_indicator_top_time_4 = null;
    target.tv_indicator_top_state_4 = null;
    target.ll_indicator_top_5 = null;
    target.tv_indicator_top_time_5 = null;
    target.tv_indicator_top_state_5 = null;
    target.ll_null = null;
  }
}
