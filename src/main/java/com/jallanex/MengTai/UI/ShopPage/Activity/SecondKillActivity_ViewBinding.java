/*
 * Binds the views of the flash-sale activity's layout into fields of SecondKillActivity and later
 * clears them again. One constructor takes the window's decor view as the lookup root and passes
 * it to the other. That constructor looks up each required view by id and type and assigns it to
 * the activity. unbind releases those references once, and a second call fails.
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
import com.jallanex.MengTai.Utils.TitleBar;

public class SecondKillActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the binding as already cleared.
   */
  private SecondKillActivity target;

  @UiThread
  public SecondKillActivity_ViewBinding(SecondKillActivity target) {
    // Searches the whole window, so the activity's content view must already be set or the
    // required lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondKillActivity_ViewBinding(SecondKillActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes Butter Knife throw,
    // with the quoted field description in the message, instead of leaving the field null.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.second_kill_title, "field 'mTitleBar'", TitleBar.class);
    target.vpSecondKill = Utils.findRequiredViewAsType(source, R.id.vp_second_kill, "field 'vpSecondKill'", ViewPager.class);
    target.llIndicatorTop1 = Utils.findRequiredViewAsType(source, R.id.ll_indicator_top_1, "field 'llIndicatorTop1'", LinearLayout.class);
    target.tvIndicatorTopTime1 = Utils.findRequiredViewAsType(source, R.id.tv_indicator_top_time_1, "field 'tvIndicatorTopTime1'", TextView.class);
    target.tvIndicatorTopState1 = Utils.findRequiredViewAsType(source, R.id.tv_indicator_top_state_1, "field 'tvIndicatorTopState1'", TextView.class);
    target.llIndicatorTop2 = Utils.findRequiredViewAsType(source, R.id.ll_indicator_top_2, "field 'llIndicatorTop2'", LinearLayout.class);
    target.tvIndicatorTopTime2 = Utils.findRequiredViewAsType(source, R.id.tv_indicator_top_time_2, "field 'tvIndicatorTopTime2'", TextView.class);
    target.tvIndicatorTopState2 = Utils.findRequiredViewAsType(source, R.id.tv_indicator_top_state_2, "field 'tvIndicatorTopState2'", TextView.class);
    target.llIndicatorTop3 = Utils.findRequiredViewAsType(source, R.id.ll_indicator_top_3, "field 'llIndicatorTop3'", LinearLayout.class);
    target.tvIndicatorTopTime3 = Utils.findRequiredViewAsType(source, R.id.tv_indicator_top_time_3, "field 'tvIndicatorTopTime3'", TextView.class);
    target.tvIndicatorTopState3 = Utils.findRequiredViewAsType(source, R.id.tv_indicator_top_state_3, "field 'tvIndicatorTopState3'", TextView.class);
    target.llIndicatorTop4 = Utils.findRequiredViewAsType(source, R.id.ll_indicator_top_4, "field 'llIndicatorTop4'", LinearLayout.class);
    target.tvIndicatorTopTime4 = Utils.findRequiredViewAsType(source, R.id.tv_indicator_top_time_4, "field 'tvIndicatorTopTime4'", TextView.class);
    target.tvIndicatorTopState4 = Utils.findRequiredViewAsType(source, R.id.tv_indicator_top_state_4, "field 'tvIndicatorTopState4'", TextView.class);
    target.llIndicatorTop5 = Utils.findRequiredViewAsType(source, R.id.ll_indicator_top_5, "field 'llIndicatorTop5'", LinearLayout.class);
    target.tvIndicatorTopTime5 = Utils.findRequiredViewAsType(source, R.id.tv_indicator_top_time_5, "field 'tvIndicatorTopTime5'", TextView.class);
    target.tvIndicatorTopState5 = Utils.findRequiredViewAsType(source, R.id.tv_indicator_top_state_5, "field 'tvIndicatorTopState5'", TextView.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondKillActivity target = this.target;
    // A repeated unbind fails here instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the activity before clearing the activity's fields.
    this.target = null;

    // Every bound field is nulled so the activity keeps no references to the released views.
    target.mTitleBar = null;
    target.vpSecondKill = null;
    target.llIndicatorTop1 = null;
    target.tvIndicatorTopTime1 = null;
    target.tvIndicatorTopState1 = null;
    target.llIndicatorTop2 = null;
    target.tvIndicatorTopTime2 = null;
    target.tvIndicatorTopState2 = null;
    target.llIndicatorTop3 = null;
    target.tvIndicatorTopTime3 = null;
    target.tvIndicatorTopState3 = null;
    target.llIndicatorTop4 = null;
    target.tvIndicatorTopTime4 = null;
    target.tvIndicatorTopState4 = null;
    target.llIndicatorTop5 = null;
    target.tvIndicatorTopTime5 = null;
    target.tvIndicatorTopState5 = null;
    target.llNull = null;
  }
}
