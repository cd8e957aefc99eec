/*
 * Binds the five views of one hot-product row into FeatureHotListViewHolder fields by id: image,
 * title, price, sales and the clickable root layout. unbind releases them all in one call.
 * FeatureHotListAadpter reads these fields through the holder's getters when it fills a row, so
 * all five must be present in the row layout.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class FeatureHotListAadpter$FeatureHotListViewHolder_ViewBinding implements Unbinder {
    private FeatureHotListAadpter.FeatureHotListViewHolder target;

    @UiThread
    public FeatureHotListAadpter$FeatureHotListViewHolder_ViewBinding(FeatureHotListAadpter.FeatureHotListViewHolder target, View source) {
        this.target = target;

        target.iv_best_sellers_img = Utils.findRequiredViewAsType(source, R.id.iv_best_sellers_img, "field 'iv_best_sellers_img'", ImageView.class);
        target.tv_best_sellers_title = Utils.findRequiredViewAsType(source, R.id.tv_best_sellers_title, "field 'tv_best_sellers_title'", TextView.class);
        target.tv_best_sellers_price = Utils.findRequiredViewAsType(source, R.id.tv_best_sellers_price, "field 'tv_best_sellers_price'", TextView.class);
        target.tv_best_sellers_sales = Utils.findRequiredViewAsType(source, R.id.tv_best_sellers_sales, "field 'tv_best_sellers_sales'", TextView.class);
        // The root view is typed as RelativeLayout here, so the row layout's view with this id
        // must be a RelativeLayout or construction fails.
        target.rl_best_sellers = Utils.findRequiredViewAsType(source, R.id.rl_best_sellers, "field 'rl_best_sellers'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeatureHotListAadpter.FeatureHotListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null before clearing the fields makes the null check reject any second
        // unbind on this binding.
        this.target = null;

        target.iv_best_sellers_img = null;
        target.tv_best_sellers_title = null;
        target.tv_best_sellers_price = null;
        target.tv_best_sellers_sales = null;
        target.rl_best_sellers = null;
    }
}
