/*
 * Binds CheckBankCardActivity's six views. Construction finds each required view by id under the
 * given root and assigns it to its field as a LinearLayout, ImageView or TextView. Unbind nulls
 * every field plus the stored target, and unbinding a second time throws IllegalStateException.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class CheckBankCardActivity_ViewBinding implements Unbinder {
    private CheckBankCardActivity target;

    @UiThread
    public CheckBankCardActivity_ViewBinding(CheckBankCardActivity target) {
        // Uses the window's decor view as root, which holds these views only once the layout has
        // been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckBankCardActivity_ViewBinding(CheckBankCardActivity target, View source) {
        this.target = target;
        target.ll_check_bank_card_add_card = Utils.findRequiredViewAsType(source, R.id.ll_check_bank_card_add_card, "field 'll_check_bank_card_add_card'", LinearLayout.class);
        // The field name ivBankPic differs from its id iv_check_bank_card; the quoted field name
        // is the one that appears in the error if the view is missing.
        target.ivBankPic = Utils.findRequiredViewAsType(source, R.id.iv_check_bank_card, "field 'ivBankPic'", ImageView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_check_bank, "field 'tvBankName'", TextView.class);
        target.tvBankString = Utils.findRequiredViewAsType(source, R.id.tv_check_bank_string, "field 'tvBankString'", TextView.class);
        target.tvBankNoBank = Utils.findRequiredViewAsType(source, R.id.tv_check_bank_no_bank, "field 'tvBankNoBank'", TextView.class);
        target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_bank_info, "field 'llBank'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CheckBankCardActivity target = this.target;
        // Checking target first makes a second unbind fail at once rather than clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_check_bank_card_add_card = null;
        target.ivBankPic = null;
        target.tvBankName = null;
        target.tvBankString = null;
        target.tvBankNoBank = null;
        target.llBank = null;
    }
}
