/*
 * Binds the ten view fields of a ThermalPaymentDetailsAdapter2 row holder to the views in its row,
 * and clears them again later. The constructor looks up each view by id under the given source
 * view and casts it to the field's widget type. unbind then drops the holder and nulls every
 * field, and may run only once per binding.
 */
package com.jallanex.MengTai.Adapter.thermal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class ThermalPaymentDetailsAdapter2$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields were filled by the constructor. unbind sets it to null, which is how a
     * second unbind call is detected.
     */
    private ThermalPaymentDetailsAdapter2.ViewHolder target;

    @UiThread
    public ThermalPaymentDetailsAdapter2$ViewHolder_ViewBinding( ThermalPaymentDetailsAdapter2.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // requested class, using the description string to name the field. A layout missing any of
        // these ids therefore breaks binding at once.
        target.heatingPeriod = Utils.findRequiredViewAsType(source, R.id.heating_period, "field 'heatingPeriod'", TextView.class);
        target.heatingState = Utils.findRequiredViewAsType(source, R.id.heating_state, "field 'heatingState'", TextView.class);
        target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
        target.univalent = Utils.findRequiredViewAsType(source, R.id.univalent, "field 'univalent'", TextView.class);
        target.heatingCharge = Utils.findRequiredViewAsType(source, R.id.heating_charge, "field 'heatingCharge'", TextView.class);
        target.downEInvoice = Utils.findRequiredViewAsType(source, R.id.down_e_invoice, "field 'downEInvoice'", Button.class);
        target.ll_area = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'll_area'", LinearLayout.class);
        target.ll_head_state = Utils.findRequiredViewAsType(source, R.id.ll_head_state, "field 'll_head_state'",LinearLayout.class);
        target.ll_univalent = Utils.findRequiredViewAsType(source, R.id.ll_univalent, "field 'll_univalent'",LinearLayout.class);
        // This id resolves to a RelativeLayout, unlike the other ll_ rows, which are
        // LinearLayouts. The layout and the field type must agree.
        target.ll_heating_charge = Utils.findRequiredViewAsType(source, R.id.ll_heating_charge, "field 'll_heating_charge'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThermalPaymentDetailsAdapter2.ViewHolder target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the holder stops referencing the row views after unbinding.
        target.heatingPeriod = null;
        target.heatingState = null;
        target.area = null;
        target.univalent = null;
        target.heatingCharge = null;
        target.downEInvoice = null;
        target.ll_area = null;
        target.ll_head_state = null;
        target.ll_univalent = null;
        target.ll_heating_charge = null;
    }
}
