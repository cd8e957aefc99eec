/*
 * Connects the three TextView fields of RedBagsRecordHolder to views found by id inside the source
 * view, using ButterKnife's Unbinder contract. findRequiredViewAsType fails when an id is missing
 * or the view has another type, and its message names the field. unbind clears those fields and
 * the stored target.
 */
package com.jallanex.MengTai.Adapter.MyPage.Property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class RedBagsRecordAdapter$RedBagsRecordHolder_ViewBinding implements Unbinder {
  private RedBagsRecordAdapter.RedBagsRecordHolder target;

  @UiThread
  public RedBagsRecordAdapter$RedBagsRecordHolder_ViewBinding(RedBagsRecordAdapter.RedBagsRecordHolder target,
      View source) {
    this.target = target;

    target.tv_red_bags_record_amout = Utils.findRequiredViewAsType(source, R.id.tv_red_bags_record_amout, "field 'tv_red_bags_record_amout'", TextView.class);
    target.tv_red_bags_record_text = Utils.findRequiredViewAsType(source, R.id.tv_red_bags_record_text, "field 'tv_red_bags_record_text'", TextView.class);
    target.tv_red_bags_record_date = Utils.findRequiredViewAsType(source, R.id.tv_red_bags_record_date, "field 'tv_red_bags_record_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedBagsRecordAdapter.RedBagsRecordHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's fields are nulled so that it keeps no references to the views after unbinding.
    target.tv_red_bags_record_amout = null;
    target.tv_red_bags_record_text = null;
    target.tv_red_bags_record_date = null;
  }
}
