/*
 * Binds the category grid holder's RecyclerView from the item view at construction and releases it
 * on unbind, which may be called only once per binding.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class FeatureCateListAdapter$FeatureCateListViewHolder_ViewBinding implements Unbinder {
    private FeatureCateListAdapter.FeatureCateListViewHolder target;

    @UiThread
    public FeatureCateListAdapter$FeatureCateListViewHolder_ViewBinding(FeatureCateListAdapter.FeatureCateListViewHolder target, View source) {
        this.target = target;

        // The lookup is by id and casts to RecyclerView; the quoted field name only labels the
        // view in the error raised when it is missing.
        target.rcv_feature_list = Utils.findRequiredViewAsType(source, R.id.rcv_feature_list, "field 'rcv_feature_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeatureCateListAdapter.FeatureCateListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcv_feature_list = null;
    }
}
