/*
 * Binds the area, unit price, charge and invoice button fields of a
 * ThermalPaymentDetailsHeatingTypeAdapter row holder to views found by id under the row, and
 * clears them again on unbind. Each lookup throws, naming the field, when the id is missing or the
 * view has another type.
 */
package com.jallanex.MengTai.Adapter.thermal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class ThermalPaymentDetailsHeatingTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * unbind clears this, and a null here makes a repeated unbind throw.
     */
    private ThermalPaymentDetailsHeatingTypeAdapter.ViewHolder target;

    @UiThread
    public ThermalPaymentDetailsHeatingTypeAdapter$ViewHolder_ViewBinding(ThermalPaymentDetailsHeatingTypeAdapter.ViewHolder target, View source) {
        this.target = target;

        target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
        target.univalent = Utils.findRequiredViewAsType(source, R.id.univalent, "field 'univalent'", TextView.class);
        target.heatingCharge = Utils.findRequiredViewAsType(source, R.id.heating_charge, "field 'heatingCharge'", TextView.class);
        target.down_e_invoice = Utils.findRequiredViewAsType(source, R.id.down_e_invoice, "field 'down_e_invoice'",Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThermalPaymentDetailsHeatingTypeAdapter.ViewHolder target = this.target;
        // Unbinding twice is rejected, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the holder no longer keeps the row's views.
        target.area = null;
        target.univalent = null;
        target.heatingCharge = null;
        target.down_e_invoice = null;
    }
}
