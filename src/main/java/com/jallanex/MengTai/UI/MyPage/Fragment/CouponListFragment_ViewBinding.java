/*
 * Finds the coupon fragment's exchange bar, pull-to-refresh frame and RecyclerView in the inflated
 * layout by id and assigns them to its fields. unbind() clears all three fields and drops the
 * target, and calling it again throws.
 */
package com.jallanex.MengTai.UI.MyPage.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.jallanex.MengTai.R;

public class CouponListFragment_ViewBinding implements Unbinder {
    private CouponListFragment target;

    @UiThread
    public CouponListFragment_ViewBinding(CouponListFragment target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type fails here with an exception naming the field.
        target.exchangBar = Utils.findRequiredViewAsType(source, R.id.tv_coupon_exchange, "field 'exchangBar'", TextView.class);
        target.ptr_coupon = Utils.findRequiredViewAsType(source, R.id.ptr_coupon, "field 'ptr_coupon'", PtrClassicFrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a repeated unbind() fail the null check above.
        this.target = null;

        target.exchangBar = null;
        target.ptr_coupon = null;
        target.recyclerView = null;
    }
}
