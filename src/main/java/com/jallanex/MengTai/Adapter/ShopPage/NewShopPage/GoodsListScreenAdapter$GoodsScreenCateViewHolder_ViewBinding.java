/*
 * Binds the attribute-row holder of GoodsListScreenAdapter to its show-all label, value grid and
 * title. Each is found by id in source as a required view of the stated type. unbind sets all
 * three back to null. The holder reference is cleared before the fields, so this object can unbind
 * only once.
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

public class GoodsListScreenAdapter$GoodsScreenCateViewHolder_ViewBinding implements Unbinder {
    private GoodsListScreenAdapter.GoodsScreenCateViewHolder target;

    @UiThread
    public GoodsListScreenAdapter$GoodsScreenCateViewHolder_ViewBinding(GoodsListScreenAdapter.GoodsScreenCateViewHolder target, View source) {
        this.target = target;

        target.tv_show_all = Utils.findRequiredViewAsType(source, R.id.tv_show_all, "field 'tv_show_all'", TextView.class);
        target.rcv_cate_item = Utils.findRequiredViewAsType(source, R.id.rcv_cate_item, "field 'rcv_cate_item'", RecyclerView.class);
        target.tv_screen_title = Utils.findRequiredViewAsType(source, R.id.tv_screen_title, "field 'tv_screen_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsListScreenAdapter.GoodsScreenCateViewHolder target = this.target;
        // A null target means unbind already ran, so the call fails rather than clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_show_all = null;
        target.rcv_cate_item = null;
        target.tv_screen_title = null;
    }
}
