/*
 * Assigns the single category RecyclerView of the category row holder from its layout, and clears
 * it on unbind. The lookup fails with an exception naming the field if the id is absent or the
 * view is not a RecyclerView. A second unbind throws because the stored target has already been
 * set to null.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class ShopPageHomeAdapter$ShopPageCategoryViewHolder_ViewBinding implements Unbinder {
    private ShopPageHomeAdapter.ShopPageCategoryViewHolder target;

    @UiThread
    public ShopPageHomeAdapter$ShopPageCategoryViewHolder_ViewBinding(ShopPageHomeAdapter.ShopPageCategoryViewHolder target, View source) {
        this.target = target;

        // This is the only view this row needs; the adapter later gives it a grid layout and a
        // fresh category adapter on every bind.
        target.rcv_shop_page_category = Utils.findRequiredViewAsType(source, R.id.rcv_shop_page_category, "field 'rcv_shop_page_category'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopPageHomeAdapter.ShopPageCategoryViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcv_shop_page_category = null;
    }
}
