/*
 * Finds DealSuccessActivity's evaluate and detail buttons by id and assigns them to its fields;
 * unbind sets both back to null.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class DealSuccessActivity_ViewBinding implements Unbinder {
  private DealSuccessActivity target;

  @UiThread
  public DealSuccessActivity_ViewBinding(DealSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealSuccessActivity_ViewBinding(DealSuccessActivity target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is not a Button, and the quoted
    // field name appears in that error.
    target.btn_deal_success_evaluate = Utils.findRequiredViewAsType(source, R.id.btn_deal_success_evaluate, "field 'btn_deal_success_evaluate'", Button.class);
    target.btn_deal_success_detail = Utils.findRequiredViewAsType(source, R.id.btn_deal_success_detail, "field 'btn_deal_success_detail'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealSuccessActivity target = this.target;
    // Guards against a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_deal_success_evaluate = null;
    target.btn_deal_success_detail = null;
  }
}
