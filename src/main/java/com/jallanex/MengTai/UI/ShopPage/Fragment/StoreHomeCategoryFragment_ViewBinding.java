/*
 * Butter Knife binding that fills the fragment's grid field from the inflated layout and clears it
 * on unbind.
 */
package com.jallanex.MengTai.UI.ShopPage.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class StoreHomeCategoryFragment_ViewBinding implements Unbinder {
    private StoreHomeCategoryFragment target;

    @UiThread
    public StoreHomeCategoryFragment_ViewBinding(StoreHomeCategoryFragment target, View source) {
        this.target = target;

        // Throws if rv_store_home_category is missing or is not a RecyclerView, naming
        // mRecyclerView in the error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_store_home_category, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreHomeCategoryFragment target = this.target;
        // A second unbind call throws, because the target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
