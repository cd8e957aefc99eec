/*
 * Binds ElectronicInvoiceActivity's title bar and invoice list to views in its layout and clears
 * them again on unbind. Neither view gets a click listener here, so unbind only nulls the two
 * fields.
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

public class ElectronicInvoiceActivity_ViewBinding implements Unbinder {
    private ElectronicInvoiceActivity target;

    @UiThread
    public ElectronicInvoiceActivity_ViewBinding(ElectronicInvoiceActivity target) {
        // Searches from the window's decor view, which needs the content view to be set
        // beforehand.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ElectronicInvoiceActivity_ViewBinding(ElectronicInvoiceActivity target, View source) {
        this.target = target;

        target.electronicInvoice = Utils.findRequiredViewAsType(source, R.id.electronic_invoice, "field 'electronicInvoice'", TitleBar.class);
        target.rvElectronicInvoice = Utils.findRequiredViewAsType(source, R.id.rv_electronic_invoice, "field 'rvElectronicInvoice'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ElectronicInvoiceActivity target = this.target;
        // Guards against a second unbind, which would otherwise find the target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.electronicInvoice = null;
        target.rvElectronicInvoice = null;
    }
}
