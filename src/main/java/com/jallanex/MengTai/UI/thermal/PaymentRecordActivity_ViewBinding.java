/*
 * Binds PaymentRecordActivity's title bar and list fields to views found by id, and clears them
 * again in unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any root view it is given.
 */
package com.jallanex.MengTai.UI.thermal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;

public class PaymentRecordActivity_ViewBinding implements Unbinder {
  private PaymentRecordActivity target;

  @UiThread
  public PaymentRecordActivity_ViewBinding(PaymentRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentRecordActivity_ViewBinding(PaymentRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so the
    // layout and the field types must stay in step.
    target.tbPaymentRecord = Utils.findRequiredViewAsType(source, R.id.tb_payment_record, "field 'tbPaymentRecord'", TitleBar.class);
    target.paymentRecord = Utils.findRequiredViewAsType(source, R.id.payment_record, "field 'paymentRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentRecordActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbPaymentRecord = null;
    target.paymentRecord = null;
  }
}
