/*
 * Looks up the product grid and the header text view of the guess-like row holder in its layout,
 * and clears both on unbind. A missing view, or one of the wrong type, produces an exception
 * naming the field. unbind throws if it is called a second time, because it nulls its stored
 * target on the first call.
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

public class ShopPageHomeAdapter$ShopPageGuessLikeViewHolder_ViewBinding implements Unbinder {
    private ShopPageHomeAdapter.ShopPageGuessLikeViewHolder target;

    @UiThread
    public ShopPageHomeAdapter$ShopPageGuessLikeViewHolder_ViewBinding(ShopPageHomeAdapter.ShopPageGuessLikeViewHolder target, View source) {
        this.target = target;

        // The grid receives the second-window products; the text view receives the formatted
        // header.
        target.rcv_guess_like_page = Utils.findRequiredViewAsType(source, R.id.rcv_guess_like_page, "field 'rcv_guess_like_page'", RecyclerView.class);
        target.tv_guess_like_rise = Utils.findRequiredViewAsType(source, R.id.tv_guess_like_rise, "field 'tv_guess_like_rise'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopPageHomeAdapter.ShopPageGuessLikeViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcv_guess_like_page = null;
        target.tv_guess_like_rise = null;
    }
}
