/*
 * Binds the price-range row holder's minimum and highest price TextViews by id from source. unbind
 * nulls both of them and the stored holder.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class GoodsListScreenAdapter$GoodsScreenPriceViewHolder_ViewBinding implements Unbinder {
    private GoodsListScreenAdapter.GoodsScreenPriceViewHolder target;

    @UiThread
    public GoodsListScreenAdapter$GoodsScreenPriceViewHolder_ViewBinding(GoodsListScreenAdapter.GoodsScreenPriceViewHolder target, View source) {
        this.target = target;

        // Each lookup fails if source lacks the id or if the view found is not a TextView.
        target.tv_minimum_price = Utils.findRequiredViewAsType(source, R.id.tv_minimum_price, "field 'tv_minimum_price'", TextView.class);
        target.tv_highest_price = Utils.findRequiredViewAsType(source, R.id.tv_highest_price, "field 'tv_highest_price'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsListScreenAdapter.GoodsScreenPriceViewHolder target = this.target;
        // A second unbind reaches this throw, because the first one set target to null before
        // clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_minimum_price = null;
        target.tv_highest_price = null;
    }
}
