/*
 * Connects the image, title and price views of a hot-sell product row to its holder's fields by
 * id, and clears them again on unbind. The three lookups run in the constructor. unbind releases
 * the holder and the view references, and it can succeed only once.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class NewHotSellRecyclerViewAdapter$NewHotSellRecyclerViewAdapterViewHolder_ViewBinding implements Unbinder {
    private NewHotSellRecyclerViewAdapter.NewHotSellRecyclerViewAdapterViewHolder target;

    @UiThread
    public NewHotSellRecyclerViewAdapter$NewHotSellRecyclerViewAdapterViewHolder_ViewBinding(NewHotSellRecyclerViewAdapter.NewHotSellRecyclerViewAdapterViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if the id is missing from the
        // row layout or belongs to a view of another type.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goodsTitle'", TextView.class);
        target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewHotSellRecyclerViewAdapter.NewHotSellRecyclerViewAdapterViewHolder target = this.target;
        // Guards against a second unbind, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.goodsTitle = null;
        target.goodsPrice = null;
    }
}
