/*
 * Connects the three view fields of the best-sellers row holder to views in its inflated layout,
 * and detaches them again. The constructor looks up each view by resource id inside source. If a
 * view is missing or has the wrong type, the lookup fails with an exception that names the quoted
 * field. unbind clears those fields and can succeed only once per binding.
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

public class ShopPageHomeAdapter$ShopPageBestSellersViewHolder_ViewBinding implements Unbinder {
    private ShopPageHomeAdapter.ShopPageBestSellersViewHolder target;

    @UiThread
    public ShopPageHomeAdapter$ShopPageBestSellersViewHolder_ViewBinding(ShopPageHomeAdapter.ShopPageBestSellersViewHolder target, View source) {
        this.target = target;

        target.tv_best_sellers_more = Utils.findRequiredViewAsType(source, R.id.tv_best_sellers_more, "field 'tv_best_sellers_more'", TextView.class);
        target.tv_best_sellers_rise = Utils.findRequiredViewAsType(source, R.id.tv_best_sellers_rise, "field 'tv_best_sellers_rise'", TextView.class);
        target.rcv_best_sellers = Utils.findRequiredViewAsType(source, R.id.rcv_best_sellers, "field 'rcv_best_sellers'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopPageHomeAdapter.ShopPageBestSellersViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference is cleared before the holder's fields, so a second unbind
        // call finds it null and throws at the check above.
        this.target = null;

        target.tv_best_sellers_more = null;
        target.tv_best_sellers_rise = null;
        target.rcv_best_sellers = null;
    }
}
