/*
 * Connects a FeatureCateListAdapter banner holder to its layout: the constructor finds the Banner
 * by id inside the item view and stores it in the holder's field. unbind later drops that
 * reference, and may do so only once.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;
import com.youth.banner.Banner;

public class FeatureCateListAdapter$FeatureBannerViewHolder_ViewBinding implements Unbinder {
    private FeatureCateListAdapter.FeatureBannerViewHolder target;

    @UiThread
    public FeatureCateListAdapter$FeatureBannerViewHolder_ViewBinding(FeatureCateListAdapter.FeatureBannerViewHolder target, View source) {
        this.target = target;

        target.banner_feature = Utils.findRequiredViewAsType(source, R.id.banner_feature, "field 'banner_feature'", Banner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeatureCateListAdapter.FeatureBannerViewHolder target = this.target;
        // A second unbind finds the target already null and fails instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner_feature = null;
    }
}
