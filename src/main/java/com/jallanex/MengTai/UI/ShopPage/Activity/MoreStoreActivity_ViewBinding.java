/*
 * Binds MoreStoreActivity's list and refresh view by id, and releases them on unbind. One
 * constructor searches the activity's decor view, while the other searches the given root. unbind
 * clears the stored target first, so repeating it throws IllegalStateException.
 */
package com.jallanex.MengTai.UI.ShopPage.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;
import com.jallanex.SDK.UIKit.ARefreshview.ARefreshView;

public class MoreStoreActivity_ViewBinding implements Unbinder {
    private MoreStoreActivity target;

    @UiThread
    public MoreStoreActivity_ViewBinding(MoreStoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreStoreActivity_ViewBinding(MoreStoreActivity target, View source) {
        this.target = target;

        // The lookup fails with a message naming the field if the id is not in the layout or has
        // the wrong view type.
        target.rcv_more_store = Utils.findRequiredViewAsType(source, R.id.rcv_more_store, "field 'rcv_more_store'", RecyclerView.class);
        target.arv_more_store = Utils.findRequiredViewAsType(source, R.id.arv_more_store, "field 'arv_more_store'", ARefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreStoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcv_more_store = null;
        target.arv_more_store = null;
    }
}
