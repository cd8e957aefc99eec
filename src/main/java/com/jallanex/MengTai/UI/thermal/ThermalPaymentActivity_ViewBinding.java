/*
 * Binds ThermalPaymentActivity's title bar, code field, query button, retrieve link and reminder
 * text. Clicks on both the button and the link go to the same onClick(View), with the clicked view
 * as the argument. Each clickable is stored in its own field so that unbind can remove its
 * listener, and unbind clears target first, so it can run only once.
 */
package com.jallanex.MengTai.UI.thermal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;

public class ThermalPaymentActivity_ViewBinding implements Unbinder {
  private ThermalPaymentActivity target;

  private View queryView;
  private View retrieveView;

  @UiThread
  public ThermalPaymentActivity_ViewBinding(ThermalPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThermalPaymentActivity_ViewBinding(final ThermalPaymentActivity target, View source) {
    this.target = target;

    View view;
    target.tbThermalPayment = Utils.findRequiredViewAsType(source, R.id.tb_thermal_payment, "field 'tbThermalPayment'", TitleBar.class);
    target.thermalCode = Utils.findRequiredViewAsType(source, R.id.thermal_code, "field 'thermalCode'", EditText.class);
    // Fetched as a View first, so one reference serves the field, the saved queryView and the
    // listener.
    view = Utils.findRequiredView(source, R.id.thermal_query, "field 'thermalQuery' and method 'onClick'");
    target.thermalQuery = Utils.castView(view, R.id.thermal_query, "field 'thermalQuery'", Button.class);
    queryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 on lets the activity's switch tell the two sources apart by id.
        target.onClick(p0);
      }
    });
    // view is reused for the second clickable, since queryView already holds the first.
    view = Utils.findRequiredView(source, R.id.thermal_retrieve, "field 'thermalRetrieve' and method 'onClick'");
    target.thermalRetrieve = Utils.castView(view, R.id.thermal_retrieve, "field 'thermalRetrieve'", TextView.class);
    retrieveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The reminder has no click handler, so it is bound like the plain fields.
    target.thermalReminder = Utils.findRequiredViewAsType(source, R.id.thermal_reminder, "field 'thermalReminder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThermalPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbThermalPayment = null;
    target.thermalCode = null;
    target.thermalQuery = null;
    target.thermalRetrieve = null;
    target.thermalReminder = null;

    // Each saved view loses its listener, which drops the activity reference the listener
    // captured.
    queryView.setOnClickListener(null);
    queryView = null;
    retrieveView.setOnClickListener(null);
    retrieveView = null;
  }
}
