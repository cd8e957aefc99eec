/*
 * Finds the collection fragment's RecyclerView and pull-to-refresh frame in the inflated layout by
 * id and stores them in the fragment's fields. unbind() clears both fields and the kept target, so
 * a second call throws.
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

public class CollectionListFragment_ViewBinding implements Unbinder {
    private CollectionListFragment target;

    @UiThread
    public CollectionListFragment_ViewBinding(CollectionListFragment target, View source) {
        this.target = target;

        // If either id is missing or its view has a different type, this fails with an exception
        // naming the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_collection, "field 'recyclerView'", RecyclerView.class);
        target.ptr_collection = Utils.findRequiredViewAsType(source, R.id.ptr_collection, "field 'ptr_collection'", PtrClassicFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before clearing the fields makes any repeated unbind() stop at the check
        // above.
        this.target = null;

        target.recyclerView = null;
        target.ptr_collection = null;
    }
}
