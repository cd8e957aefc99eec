/*
 * Connects InvoiceInformationActivity's fields to views in its layout and routes clicks on the
 * enterprise, person, more and commit views to the activity's onClick. Each of those four views is
 * first found as a plain View, then cast to its field's type, given a debouncing listener and kept
 * in view2 through view5. unbind reverses this: it nulls every bound field, detaches the four
 * listeners and refuses to run a second time.
 */
package com.jallanex.MengTai.UI.thermal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;

public class InvoiceInformationActivity_ViewBinding implements Unbinder {
    private InvoiceInformationActivity target;

    @UiThread
    public InvoiceInformationActivity_ViewBinding(InvoiceInformationActivity target) {
        // Uses the decor view as the lookup root, so the layout must already be set in the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvoiceInformationActivity_ViewBinding(InvoiceInformationActivity target, View source) {
        this.target = target;

        // Reused for each clickable view in turn; each value is copied into its own viewN field
        // before the next lookup overwrites it.
        View view;
        target.invoiceInformation = Utils.findRequiredViewAsType(source, R.id.invoice_information, "field 'invoiceInformation'", TitleBar.class);
        // findRequiredView throws if the id is missing; the message names both the field and the
        // method, so the failure points to this binding.
        view = Utils.findRequiredView(source, R.id.enterprise, "field 'enterprise' and method 'onClick'");
        // castView throws if the view it found is not a TextView.
        target.enterprise = Utils.castView(view, R.id.enterprise, "field 'enterprise'", TextView.class);
        view2 = view;
        // The debouncing listener discards repeat clicks that arrive in quick succession before
        // calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.person, "field 'person' and method 'onClick'");
        target.person = Utils.castView(view, R.id.person, "field 'person'", TextView.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Fields without a click handler are found and typed in a single step.
        target.pleaseInputCompanyName = Utils.findRequiredViewAsType(source, R.id.please_input_company_name, "field 'pleaseInputCompanyName'", TextView.class);
        target.taxpayerIdentificationNumber = Utils.findRequiredViewAsType(source, R.id.taxpayer_identification_number, "field 'taxpayerIdentificationNumber'", TextView.class);
        target.invoiceAmount = Utils.findRequiredViewAsType(source, R.id.invoice_amount, "field 'invoiceAmount'", TextView.class);
        target.moreInformation = Utils.findRequiredViewAsType(source, R.id.more_information, "field 'moreInformation'", TextView.class);
        target.nameOfTheDepositBank = Utils.findRequiredViewAsType(source, R.id.name_of_the_deposit_bank, "field 'nameOfTheDepositBank'", TextView.class);
        target.accountNumberOfDepositBank = Utils.findRequiredViewAsType(source, R.id.account_number_of_deposit_bank, "field 'accountNumberOfDepositBank'", TextView.class);
        target.companyTelephone = Utils.findRequiredViewAsType(source, R.id.company_telephone, "field 'companyTelephone'", TextView.class);
        target.companyAddress = Utils.findRequiredViewAsType(source, R.id.company_address, "field 'companyAddress'", TextView.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
        // The more view is bound as a LinearLayout, which matches the type of the activity's
        // field.
        view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
        target.more = Utils.castView(view, R.id.more, "field 'more'", LinearLayout.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
        view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
        target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Hold the enterprise, person, more and commit views, in that order; unbind needs them to
     * clear the listeners.
     */
    private View view2;
    private View view3;
    private View view4;
    private View view5;

    @Override
    @CallSuper
    public void unbind() {
        InvoiceInformationActivity target = this.target;
        // Calling unbind twice throws instead of repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity no longer holds its view references once the
        // bindings are cleared.
        target.invoiceInformation = null;
        target.enterprise = null;
        target.person = null;
        target.pleaseInputCompanyName = null;
        target.taxpayerIdentificationNumber = null;
        target.invoiceAmount = null;
        target.moreInformation = null;
        target.nameOfTheDepositBank = null;
        target.accountNumberOfDepositBank = null;
        target.companyTelephone = null;
        target.companyAddress = null;
        target.remark = null;
        target.more = null;
        target.email = null;
        target.commit = null;

        // Detaching the listeners removes the anonymous classes that capture target and, through
        // it, the activity.
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
    }
}
