/*
 * Binds GoodsListCompreViewHolder to its single TextView. The constructor finds the required view
 * by id in source and stores it on the holder. unbind clears that field and the stored holder
 * reference.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class GoodsListCompreAdapter$GoodsListCompreViewHolder_ViewBinding implements Unbinder {
    private GoodsListCompreAdapter.GoodsListCompreViewHolder target;

    @UiThread
    public GoodsListCompreAdapter$GoodsListCompreViewHolder_ViewBinding(GoodsListCompreAdapter.GoodsListCompreViewHolder target, View source) {
        this.target = target;

        target.tv_text_pub = Utils.findRequiredViewAsType(source, R.id.tv_text_pub, "field 'tv_text_pub'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsListCompreAdapter.GoodsListCompreViewHolder target = this.target;
        // target is cleared just after this check, so any second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_text_pub = null;
    }
}
