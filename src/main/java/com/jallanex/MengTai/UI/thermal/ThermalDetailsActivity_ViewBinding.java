/*
 * Looks up each bound view of ThermalDetailsActivity by id in the given root, casts it to the
 * field's type and stores it. The pay button's clicks go to the activity's onClick through a
 * debouncing listener. unbind reverses this: it clears target first so a second call throws, sets
 * every bound field to null, and detaches the button's listener through the saved
 * immediatePayView.
 */
package com.jallanex.MengTai.UI.thermal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class ThermalDetailsActivity_ViewBinding implements Unbinder {
  private ThermalDetailsActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the same view it was set on.
   */
  private View immediatePayView;

  @UiThread
  public ThermalDetailsActivity_ViewBinding(ThermalDetailsActivity target) {
    // All of an activity's views live under its window's decor view, so that is the root searched
    // here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThermalDetailsActivity_ViewBinding(final ThermalDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the layout lacks the id or the view has
    // another type, so a mismatch between layout and fields fails as soon as the binding is built.
    target.thermalUserCode = Utils.findRequiredViewAsType(source, R.id.thermal_user_code, "field 'thermalUserCode'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.village = Utils.findRequiredViewAsType(source, R.id.village, "field 'village'", TextView.class);
    target.buildingNumber = Utils.findRequiredViewAsType(source, R.id.building_number, "field 'buildingNumber'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    target.layerNumber = Utils.findRequiredViewAsType(source, R.id.layer_number, "field 'layerNumber'", TextView.class);
    target.roomNumber = Utils.findRequiredViewAsType(source, R.id.room_number, "field 'roomNumber'", TextView.class);
    target.paymentDetails = Utils.findRequiredViewAsType(source, R.id.payment_details, "field 'paymentDetails'", RecyclerView.class);
    target.paymentMoney = Utils.findRequiredViewAsType(source, R.id.payment_money, "field 'paymentMoney'", TextView.class);
    target.returnRatio = Utils.findRequiredViewAsType(source, R.id.return_ratio, "field 'returnRatio'", TextView.class);
    // The description names both the field and the method, so an error about a missing pay button
    // points to both places that use it.
    view = Utils.findRequiredView(source, R.id.immediate_pay, "field 'immediatePay' and method 'onClick'");
    target.immediatePay = Utils.castView(view, R.id.immediate_pay, "field 'immediatePay'", Button.class);
    immediatePayView = view;
    // The anonymous listener captures target, which is why the constructor parameter is declared
    // final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThermalDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thermalUserCode = null;
    target.userName = null;
    target.village = null;
    target.buildingNumber = null;
    target.unit = null;
    target.layerNumber = null;
    target.roomNumber = null;
    target.paymentDetails = null;
    target.paymentMoney = null;
    target.returnRatio = null;
    target.immediatePay = null;

    // Removing the listener frees the activity reference that the listener holds through target.
    immediatePayView.setOnClickListener(null);
    immediatePayView = null;
  }
}
