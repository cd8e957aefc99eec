/*
 * Finds the after-sale fragment's pull-to-refresh frame and RecyclerView in the inflated layout by
 * id and assigns them to the fragment's fields. unbind() clears both fields and drops the stored
 * target, so the binding can be undone only once.
 */
package com.jallanex.MengTai.UI.MyPage.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.jallanex.MengTai.R;

public class AfterSaleListFragment_ViewBinding implements Unbinder {
    private AfterSaleListFragment target;

    @UiThread
    public AfterSaleListFragment_ViewBinding(AfterSaleListFragment target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type fails here with an exception naming the field.
        target.ptr_after_sale = Utils.findRequiredViewAsType(source, R.id.ptr_after_sale, "field 'ptr_after_sale'", PtrClassicFrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_after_sale, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AfterSaleListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // With target nulled first, a second unbind() hits the null check above and throws instead
        // of clearing fields twice.
        this.target = null;

        target.ptr_after_sale = null;
        target.recyclerView = null;

    }
}
