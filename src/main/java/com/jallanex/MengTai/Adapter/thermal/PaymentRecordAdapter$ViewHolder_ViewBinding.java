/*
 * Binds the five text views and the details button of a payment record row when the holder is
 * constructed. The constructor sets the fields in a fixed order. unbind nulls the same fields, and
 * a second unbind call throws instead of doing nothing.
 */
package com.jallanex.MengTai.Adapter.thermal;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class PaymentRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaymentRecordAdapter.ViewHolder target;

  @UiThread
  public PaymentRecordAdapter$ViewHolder_ViewBinding(PaymentRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type. The first failure
    // stops construction, so later fields are left unset.
    target.thermalCode = Utils.findRequiredViewAsType(source, R.id.thermal_code, "field 'thermalCode'", TextView.class);
    target.orderCode = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'orderCode'", TextView.class);
    target.totalCost = Utils.findRequiredViewAsType(source, R.id.total_cost, "field 'totalCost'", TextView.class);
    target.actualAmount = Utils.findRequiredViewAsType(source, R.id.actual_amount, "field 'actualAmount'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
    // details must be a Button. PaymentRecordAdapter.ViewHolder attaches its click handler to it
    // right after binding.
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentRecordAdapter.ViewHolder target = this.target;
    // The target is read and then nulled before its fields are cleared, so any later call sees
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thermalCode = null;
    target.orderCode = null;
    target.totalCost = null;
    target.actualAmount = null;
    target.payTime = null;
    target.details = null;
  }
}
