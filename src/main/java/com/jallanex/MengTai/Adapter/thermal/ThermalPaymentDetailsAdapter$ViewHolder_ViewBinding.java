/*
 * Binds the views of one heating period row: the period and state texts, the nested RecyclerView
 * of heating types, and the layouts for state, area, unit price and heating charge. All seven are
 * looked up when the holder is created and set to null on unbind, and a second unbind throws.
 */
package com.jallanex.MengTai.Adapter.thermal;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class ThermalPaymentDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ThermalPaymentDetailsAdapter.ViewHolder target;

  @UiThread
  public ThermalPaymentDetailsAdapter$ViewHolder_ViewBinding(
      ThermalPaymentDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.heatingPeriod = Utils.findRequiredViewAsType(source, R.id.heating_period, "field 'heatingPeriod'", TextView.class);
    target.heatingState = Utils.findRequiredViewAsType(source, R.id.heating_state, "field 'heatingState'", TextView.class);
    // heatingType is read from item_rv_heart_type and must be a RecyclerView.
    target.heatingType = Utils.findRequiredViewAsType(source, R.id.item_rv_heart_type, "field 'heatingType'", RecyclerView.class);
    // The area and unit price sections must be LinearLayouts.
    target.ll_area = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'll_area'", LinearLayout.class);
    // ll_head_state wraps the state line, and the adapter shows or hides it depending on the
    // period.
    target.ll_head_state = Utils.findRequiredViewAsType(source, R.id.ll_head_state, "field 'll_head_state'", LinearLayout.class);
    target.ll_univalent = Utils.findRequiredViewAsType(source, R.id.ll_univalent, "field 'll_univalent'", LinearLayout.class);
    // Unlike the other ll_ fields, ll_heating_charge must be a RelativeLayout, so changing the
    // layout type means changing this class and the field type together.
    target.ll_heating_charge = Utils.findRequiredViewAsType(source, R.id.ll_heating_charge, "field 'll_heating_charge'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThermalPaymentDetailsAdapter.ViewHolder target = this.target;
    // Once cleared, the target is null, so a repeated unbind fails here before it touches any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heatingPeriod = null;
    target.heatingState = null;
    target.heatingType = null;
    target.ll_area = null;
    target.ll_head_state = null;
    target.ll_univalent = null;
    target.ll_heating_charge = null;
  }
}
