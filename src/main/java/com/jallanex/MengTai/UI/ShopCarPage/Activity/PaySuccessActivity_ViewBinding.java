/*
 * Connects PaySuccessActivity's home text, order text and title bar fields to their views by id,
 * and nulls them on unbind. The one-argument constructor searches the activity's decor view, so it
 * must run after the layout is set.
 */
package com.jallanex.MengTai.UI.ShopCarPage.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if a view is missing or of the wrong type, so the layout must
    // contain all three ids.
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_pay_home, "field 'tvHome'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_pay_order, "field 'tvOrder'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_pay_success, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHome = null;
    target.tvOrder = null;
    target.mTitleBar = null;
  }
}
