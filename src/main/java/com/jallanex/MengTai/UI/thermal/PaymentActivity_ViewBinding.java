/*
 * Binds PaymentActivity's annotated fields to the views in its layout and routes clicks on the
 * coupon, switch and pay views to the activity's onClick. The constructor does all lookups at
 * once, so a missing id fails at bind time rather than on first use. unbind reverses this: it
 * nulls the fields, detaches the three click listeners and allows only one call.
 */
package com.jallanex.MengTai.UI.thermal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.CustomSwitch;
import com.jallanex.MengTai.Utils.TitleBar;

public class PaymentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PaymentActivity target;

  private View couponView;

  private View preferentialSwitchView;

  private View immediatePayView;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw IllegalStateException naming the field when the id is missing or
    // the view has the wrong type.
    target.tbPaymentRecord = Utils.findRequiredViewAsType(source, R.id.tb_payment_record, "field 'tbPaymentRecord'", TitleBar.class);
    target.orderTotal = Utils.findRequiredViewAsType(source, R.id.order_total, "field 'orderTotal'", TextView.class);
    target.returnRatio = Utils.findRequiredViewAsType(source, R.id.return_ratio, "field 'returnRatio'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupon, "field 'coupon' and method 'onClick'");
    target.coupon = Utils.castView(view, R.id.coupon, "field 'coupon'", TextView.class);
    couponView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before forwarding to the
    // activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.deduction = Utils.findRequiredViewAsType(source, R.id.deduction, "field 'deduction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.preferential_switch, "field 'preferentialSwitch' and method 'onClick'");
    target.preferentialSwitch = Utils.castView(view, R.id.preferential_switch, "field 'preferentialSwitch'", CustomSwitch.class);
    preferentialSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.realPay = Utils.findRequiredViewAsType(source, R.id.real_pay, "field 'realPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.immediate_pay, "field 'immediatePay' and method 'onClick'");
    target.immediatePay = Utils.castView(view, R.id.immediate_pay, "field 'immediatePay'", TextView.class);
    immediatePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // A second call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbPaymentRecord = null;
    target.orderTotal = null;
    target.returnRatio = null;
    target.coupon = null;
    target.deduction = null;
    target.preferentialSwitch = null;
    target.remark = null;
    target.realPay = null;
    target.immediatePay = null;

    // Listeners are removed from the kept view references, because the activity fields were
    // already nulled above.
    couponView.setOnClickListener(null);
    couponView = null;
    preferentialSwitchView.setOnClickListener(null);
    preferentialSwitchView = null;
    immediatePayView.setOnClickListener(null);
    immediatePayView = null;
  }
}
