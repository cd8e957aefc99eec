/*
 * Binds the screen-type row holder's RecyclerView by id from source. On unbind it clears that
 * field and the stored holder, after which another unbind throws.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class GoodsListScreenAdapter$GoodsScreenTypeViewHolder_ViewBinding implements Unbinder {
    private GoodsListScreenAdapter.GoodsScreenTypeViewHolder target;

    @UiThread
    public GoodsListScreenAdapter$GoodsScreenTypeViewHolder_ViewBinding(GoodsListScreenAdapter.GoodsScreenTypeViewHolder target, View source) {
        this.target = target;

        // The lookup is required, so a missing id or a view that is not a RecyclerView makes
        // construction fail.
        target.rcv_screen_type = Utils.findRequiredViewAsType(source, R.id.rcv_screen_type, "field 'rcv_screen_type'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsListScreenAdapter.GoodsScreenTypeViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcv_screen_type = null;
    }
}
