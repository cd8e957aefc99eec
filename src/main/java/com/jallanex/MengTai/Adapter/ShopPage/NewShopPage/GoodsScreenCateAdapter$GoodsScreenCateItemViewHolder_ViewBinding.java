/*
 * Binds the value cell holder's TextView by id from source for GoodsScreenCateAdapter. unbind
 * clears that field together with the stored holder.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class GoodsScreenCateAdapter$GoodsScreenCateItemViewHolder_ViewBinding implements Unbinder {
    private GoodsScreenCateAdapter.GoodsScreenCateItemViewHolder target;

    @UiThread
    public GoodsScreenCateAdapter$GoodsScreenCateItemViewHolder_ViewBinding(GoodsScreenCateAdapter.GoodsScreenCateItemViewHolder target, View source) {
        this.target = target;

        target.tv_screen_pub = Utils.findRequiredViewAsType(source, R.id.tv_screen_pub, "field 'tv_screen_pub'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsScreenCateAdapter.GoodsScreenCateItemViewHolder target = this.target;
        // The holder reference doubles as the bound flag: null means unbind already ran, so this
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_screen_pub = null;
    }
}
