/*
 * Wires the three views of the adapter's hot-section holder into its fields by id when
 * constructed: two TextViews and a RecyclerView. unbind clears all three, so the holder no longer
 * keeps those item views reachable.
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

public class FeatureCateListAdapter$FeatureHotViewHolder_ViewBinding implements Unbinder {
    private FeatureCateListAdapter.FeatureHotViewHolder target;

    @UiThread
    public FeatureCateListAdapter$FeatureHotViewHolder_ViewBinding(FeatureCateListAdapter.FeatureHotViewHolder target, View source) {
        this.target = target;

        target.tv_feature_hot_rise = Utils.findRequiredViewAsType(source, R.id.tv_feature_hot_rise, "field 'tv_feature_hot_rise'", TextView.class);
        target.tv_feature_hot_more = Utils.findRequiredViewAsType(source, R.id.tv_feature_hot_more, "field 'tv_feature_hot_more'", TextView.class);
        target.rcv_feature_hot = Utils.findRequiredViewAsType(source, R.id.rcv_feature_hot, "field 'rcv_feature_hot'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeatureCateListAdapter.FeatureHotViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any later unbind hits the null check above and
        // throws, so each binding can be released exactly once.
        this.target = null;

        target.tv_feature_hot_rise = null;
        target.tv_feature_hot_more = null;
        target.rcv_feature_hot = null;
    }
}
