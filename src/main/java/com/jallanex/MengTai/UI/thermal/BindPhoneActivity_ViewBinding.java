/*
 * Wires BindPhoneActivity's fields to views in its layout and routes clicks on the code and bind
 * buttons to its onClick. The constructor looks up each view under a root view and keeps the two
 * clickable ones in view2 and view3, so that unbind can detach their listeners. unbind then nulls
 * every bound field, and it may run only once.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field if the id is absent or the
        // view has a different type.
        target.tbThermalPayment = Utils.findRequiredViewAsType(source, R.id.tb_thermal_payment, "field 'tbThermalPayment'", TitleBar.class);
        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", EditText.class);
        target.verificationCode = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'verificationCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.get_verification_code, "field 'getVerificationCode' and method 'onClick'");
        target.getVerificationCode = Utils.castView(view, R.id.get_verification_code, "field 'getVerificationCode'", TextView.class);
        view2 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding to the activity's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.complete_bind, "field 'completeBind' and method 'onClick'");
        target.completeBind = Utils.castView(view, R.id.complete_bind, "field 'completeBind'", Button.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Held only so unbind can remove the click listeners set in the constructor.
     */
    private View view2;
    private View view3;

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbThermalPayment = null;
        target.phoneNumber = null;
        target.verificationCode = null;
        target.getVerificationCode = null;
        target.completeBind = null;

        // Clearing the listeners stops the views from keeping the activity reachable through the
        // anonymous listeners.
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
    }
}
