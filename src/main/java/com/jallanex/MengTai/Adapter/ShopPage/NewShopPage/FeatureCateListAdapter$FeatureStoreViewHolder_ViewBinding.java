/*
 * Attaches the store-section holder's two TextViews and its store RecyclerView to the views with
 * matching ids in the item layout, and detaches them on unbind. The constructor is marked for the
 * UI thread, and unbind may run once; a repeated call throws.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class FeatureCateListAdapter$FeatureStoreViewHolder_ViewBinding implements Unbinder {
    private FeatureCateListAdapter.FeatureStoreViewHolder target;

    @UiThread
    public FeatureCateListAdapter$FeatureStoreViewHolder_ViewBinding(FeatureCateListAdapter.FeatureStoreViewHolder target, View source) {
        this.target = target;

        target.tv_feature_store_rise = Utils.findRequiredViewAsType(source, R.id.tv_feature_store_rise, "field 'tv_feature_store_rise'", TextView.class);
        target.tv_feature_store_more = Utils.findRequiredViewAsType(source, R.id.tv_feature_store_more, "field 'tv_feature_store_more'", TextView.class);
        target.rcv_feature_store = Utils.findRequiredViewAsType(source, R.id.rcv_feature_store, "field 'rcv_feature_store'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the field into a local lets the method clear the shared reference first and
        // still reach the holder to null its three views.
        FeatureCateListAdapter.FeatureStoreViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_feature_store_rise = null;
        target.tv_feature_store_more = null;
        target.rcv_feature_store = null;
    }
}
