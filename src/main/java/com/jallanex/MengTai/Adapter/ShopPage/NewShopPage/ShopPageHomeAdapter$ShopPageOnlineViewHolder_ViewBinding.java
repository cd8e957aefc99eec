/*
 * Binds the "more" link, the store grid and the header text of the online-store row holder to
 * views found by resource id in the row layout. On unbind it clears all three fields. Each lookup
 * throws an exception naming the field when the view is absent or has the wrong type. A repeated
 * unbind throws because the target reference is already null.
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

public class ShopPageHomeAdapter$ShopPageOnlineViewHolder_ViewBinding implements Unbinder {
    private ShopPageHomeAdapter.ShopPageOnlineViewHolder target;

    @UiThread
    public ShopPageHomeAdapter$ShopPageOnlineViewHolder_ViewBinding(ShopPageHomeAdapter.ShopPageOnlineViewHolder target, View source) {
        this.target = target;

        // The more link gets its click handler only when the response carries recommended stores.
        target.tv_online_more = Utils.findRequiredViewAsType(source, R.id.tv_online_more, "field 'tv_online_more'", TextView.class);
        target.rcv_online = Utils.findRequiredViewAsType(source, R.id.rcv_online, "field 'rcv_online'", RecyclerView.class);
        target.tv_online_rise = Utils.findRequiredViewAsType(source, R.id.tv_online_rise, "field 'tv_online_rise'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopPageHomeAdapter.ShopPageOnlineViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_online_more = null;
        target.rcv_online = null;
        target.tv_online_rise = null;
    }
}
