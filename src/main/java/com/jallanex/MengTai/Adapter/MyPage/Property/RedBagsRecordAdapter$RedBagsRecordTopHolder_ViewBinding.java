/*
 * Connects the count and total TextViews of RedBagsRecordTopHolder to views found by id in the
 * source view through ButterKnife. unbind clears both fields along with the stored target, and any
 * later call throws.
 */
package com.jallanex.MengTai.Adapter.MyPage.Property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class RedBagsRecordAdapter$RedBagsRecordTopHolder_ViewBinding implements Unbinder {
  private RedBagsRecordAdapter.RedBagsRecordTopHolder target;

  @UiThread
  public RedBagsRecordAdapter$RedBagsRecordTopHolder_ViewBinding(RedBagsRecordAdapter.RedBagsRecordTopHolder target,
      View source) {
    this.target = target;

    target.tv_red_bags_record_num = Utils.findRequiredViewAsType(source, R.id.tv_red_bags_record_num, "field 'tv_red_bags_record_num'", TextView.class);
    target.tv_red_bags_record_money = Utils.findRequiredViewAsType(source, R.id.tv_red_bags_record_money, "field 'tv_red_bags_record_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedBagsRecordAdapter.RedBagsRecordTopHolder target = this.target;
    // Guards against unbinding twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_red_bags_record_num = null;
    target.tv_red_bags_record_money = null;
  }
}
