/*
 * Connects ThermalCouponActivity's fields to the views in its layout and sends clicks on the
 * usable, used and expired tabs to the activity's onClick. The constructor looks up each view by
 * id under a root view, casts it and assigns it to the matching activity field. The three
 * clickable views are also kept here so that unbind can detach their listeners. unbind may run at
 * most once: it nulls the activity fields and the listeners, and a second call throws.
 */
package com.jallanex.MengTai.UI.thermal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;

public class ThermalCouponActivity_ViewBinding implements Unbinder {
  private ThermalCouponActivity target;

  private View viewUsable;

  private View viewUsed;

  private View viewExpired;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public ThermalCouponActivity_ViewBinding(ThermalCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThermalCouponActivity_ViewBinding(final ThermalCouponActivity target, View source) {
    this.target = target;

    View view;
    target.tbPaymentCoupon = Utils.findRequiredViewAsType(source, R.id.tb_payment_coupon, "field 'tbPaymentCoupon'", TitleBar.class);
    // Each tab is looked up once and used for both the field and the listener. A missing id makes
    // the required lookup throw instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.usable, "field 'usable' and method 'onClick'");
    target.usable = Utils.castView(view, R.id.usable, "field 'usable'", TextView.class);
    viewUsable = view;
    // The debouncing listener drops extra clicks that arrive in quick succession and passes the
    // rest to the activity's shared onClick, which tells the tabs apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.used, "field 'used' and method 'onClick'");
    target.used = Utils.castView(view, R.id.used, "field 'used'", TextView.class);
    viewUsed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.expired, "field 'expired' and method 'onClick'");
    target.expired = Utils.castView(view, R.id.expired, "field 'expired'", TextView.class);
    viewExpired = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.couponRv = Utils.findRequiredViewAsType(source, R.id.coupon_rv, "field 'couponRv'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    target.couponPfl = Utils.findRequiredViewAsType(source, R.id.coupon_pfl, "field 'couponPfl'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThermalCouponActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbPaymentCoupon = null;
    target.usable = null;
    target.used = null;
    target.expired = null;
    target.couponRv = null;
    target.empty = null;
    target.couponPfl = null;

    viewUsable.setOnClickListener(null);
    viewUsable = null;
    viewUsed.setOnClickListener(null);
    viewUsed = null;
    viewExpired.setOnClickListener(null);
    viewExpired = null;
  }
}
