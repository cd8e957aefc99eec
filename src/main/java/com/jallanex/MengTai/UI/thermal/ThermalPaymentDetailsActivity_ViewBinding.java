/*
 * Connects the widgets of a thermal payment details screen to fields of a
 * ThermalPaymentDetailsActivity and routes clicks on two of them to that activity's onClick. The
 * constructor looks up each id in a root view, casts it and stores it on the target. It keeps the
 * two clickable views so unbind can detach their listeners later. unbind reverses all of this and
 * may be called only once per binding.
 */
package com.jallanex.MengTai.UI.thermal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class ThermalPaymentDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private ThermalPaymentDetailsActivity target;

    /**
     * Kept only so unbind can remove the click listener it set on this view.
     */
    private View queryIsPayView;
    private View agreementView;

    @UiThread
    public ThermalPaymentDetailsActivity_ViewBinding(ThermalPaymentDetailsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set. Otherwise each required lookup below throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThermalPaymentDetailsActivity_ViewBinding(final ThermalPaymentDetailsActivity target, View source) {
        this.target = target;

        // Each lookup finds the id under source and casts it to the given class. The quoted text
        // names the field in the exception raised if the view is missing or has the wrong type.
        target.thermalUserCode = Utils.findRequiredViewAsType(source, R.id.thermal_user_code, "field 'thermalUserCode'", TextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.village = Utils.findRequiredViewAsType(source, R.id.village, "field 'village'", TextView.class);
        target.buildingNumber = Utils.findRequiredViewAsType(source, R.id.building_number, "field 'buildingNumber'", TextView.class);
        target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
        target.layerNumber = Utils.findRequiredViewAsType(source, R.id.layer_number, "field 'layerNumber'", TextView.class);
        target.roomNumber = Utils.findRequiredViewAsType(source, R.id.room_number, "field 'roomNumber'", TextView.class);
        target.thermalDetails = Utils.findRequiredViewAsType(source, R.id.thermal_details, "field 'thermalDetails'", TextView.class);
        target.paymentDetails = Utils.findRequiredViewAsType(source, R.id.payment_details, "field 'paymentDetails'", RecyclerView.class);
        target.paymentMoney = Utils.findRequiredViewAsType(source, R.id.payment_money, "field 'paymentMoney'", TextView.class);
        // These two are stored as plain View with no cast, so any widget type under these ids is
        // accepted.
        target.llView = Utils.findRequiredView(source, R.id.ll_view, "field 'llView'");
        target.llView1 = Utils.findRequiredView(source, R.id.ll_view1, "field 'llView1'");
        target.llReturnRatio = Utils.findRequiredViewAsType(source, R.id.ll_return_ratio, "field 'llReturnRatio'", LinearLayout.class);
        target.returnRatio = Utils.findRequiredViewAsType(source, R.id.return_ratio, "field 'returnRatio'", TextView.class);
        target.llReturnRatiomoney = Utils.findRequiredViewAsType(source, R.id.ll_return_ratiomoney, "field 'llReturnRatiomoney'", LinearLayout.class);
        target.returnRatiomoney = Utils.findRequiredViewAsType(source, R.id.return_ratiomoney, "field 'returnRatiomoney'", TextView.class);
        View view;
        // The view is found once, cast for the field, and also stored for unbind. Its description
        // names both the field and the onClick method because a missing view breaks both.
        view = Utils.findRequiredView(source, R.id.query_is_pay, "field 'queryIsPay' and method 'onClick'");
        target.queryIsPay = Utils.castView(view, R.id.query_is_pay, "field 'queryIsPay'", Button.class);
        queryIsPayView = view;
        // Butter Knife's debouncing listener drops rapid repeat clicks before forwarding. Both
        // clickable views reach the same target.onClick, which must tell them apart by the view it
        // receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.orderCode = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'orderCode'", TextView.class);
        target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
        target.isReturn = Utils.findRequiredViewAsType(source, R.id.is_return, "field 'isReturn'", TextView.class);
        target.orderInfor = Utils.findRequiredViewAsType(source, R.id.order_infor, "field 'orderInfor'", LinearLayout.class);
        target.rl_agreement = Utils.findRequiredViewAsType(source, R.id.rl_agreement, "field 'rl_agreement'", RelativeLayout.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.thermal_details_checkbox, "field 'checkBox'", CheckBox.class);
        View view1;
        // Same pattern as queryIsPay: find once, cast into the agreement field, keep a reference
        // for unbind, and forward clicks to onClick.
        view1 = Utils.findRequiredView(source, R.id.thermal_details_tv1, "field 'agreement' and method 'onClick'");
        target.agreement = Utils.castView(view1, R.id.thermal_details_tv1, "field 'agreement'", TextView.class);
        agreementView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ThermalPaymentDetailsActivity target = this.target;
        // A second unbind throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is cleared so the activity keeps no references to views after unbind.
        target.thermalUserCode = null;
        target.userName = null;
        target.village = null;
        target.buildingNumber = null;
        target.unit = null;
        target.layerNumber = null;
        target.roomNumber = null;
        target.thermalDetails = null;
        target.paymentDetails = null;
        target.paymentMoney = null;
        target.llView = null;
        target.llView1 = null;
        target.llReturnRatio = null;
        target.returnRatio = null;
        target.llReturnRatiomoney = null;
        target.returnRatiomoney = null;
        target.queryIsPay = null;
        target.orderCode = null;
        target.orderTime = null;
        target.isReturn = null;
        target.orderInfor = null;
        target.rl_agreement = null;
        target.checkBox = null;
        target.agreement = null;

        // Removing the listeners stops these views from holding the anonymous listeners, which
        // capture target.
        queryIsPayView.setOnClickListener(null);
        queryIsPayView = null;
        agreementView.setOnClickListener(null);
        agreementView = null;
    }
}
