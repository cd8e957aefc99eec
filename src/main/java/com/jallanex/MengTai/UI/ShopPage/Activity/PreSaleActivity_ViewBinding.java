/*
 * Binds PreSaleActivity's list view by id and clears it on unbind. The one-argument constructor
 * searches the activity's decor view. Unbinding nulls the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.jallanex.MengTai.UI.ShopPage.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class PreSaleActivity_ViewBinding implements Unbinder {
    private PreSaleActivity target;

    @UiThread
    public PreSaleActivity_ViewBinding(PreSaleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PreSaleActivity_ViewBinding(PreSaleActivity target, View source) {
        this.target = target;

        // The lookup fails with an error naming the field if the id is missing or the view is not
        // a RecyclerView.
        target.rcv_pre_sale = Utils.findRequiredViewAsType(source, R.id.rcv_pre_sale, "field 'rcv_pre_sale'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PreSaleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcv_pre_sale = null;
    }
}
