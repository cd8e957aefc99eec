/*
 * Binds and releases the title bar of AddBankCardSuccessActivity. Construction looks up the view
 * by id under the given root and assigns it to the activity's field. Unbind clears that field and
 * the stored target, and a second unbind throws.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;

public class AddBankCardSuccessActivity_ViewBinding implements Unbinder {
    private AddBankCardSuccessActivity target;

    @UiThread
    public AddBankCardSuccessActivity_ViewBinding(AddBankCardSuccessActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddBankCardSuccessActivity_ViewBinding(AddBankCardSuccessActivity target, View source) {
        this.target = target;
        target.tb_add_bank_card_success = Utils.findRequiredViewAsType(source,R.id.tb_add_bank_card_success,"field 'tb_add_bank_card_success'",TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddBankCardSuccessActivity target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tb_add_bank_card_success = null;
    }
}
