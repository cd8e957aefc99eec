/*
 * Connects FillOrderActivity's order list, actual-payment text and payment button fields to views
 * looked up by id, and clears them on unbind. The one-argument constructor searches the activity's
 * decor view, and each binding can be unbound only once.
 */
package com.jallanex.MengTai.UI.ShopCarPage.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class FillOrderActivity_ViewBinding implements Unbinder {
  private FillOrderActivity target;

  @UiThread
  public FillOrderActivity_ViewBinding(FillOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillOrderActivity_ViewBinding(FillOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field, so the layout must hold all three ids.
    target.rcv_fill_order = Utils.findRequiredViewAsType(source, R.id.rcv_fill_order, "field 'rcv_fill_order'", RecyclerView.class);
    target.tv_actual_payment = Utils.findRequiredViewAsType(source, R.id.tv_actual_payment, "field 'tv_actual_payment'", TextView.class);
    target.btn_payment = Utils.findRequiredViewAsType(source, R.id.btn_payment, "field 'btn_payment'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FillOrderActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_fill_order = null;
    target.tv_actual_payment = null;
    target.btn_payment = null;
  }
}
