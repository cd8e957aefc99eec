/*
 * Binds the three promotion image views of the promotion row holder, one per banner slot, from the
 * row layout by resource id, and nulls them on unbind. A view that is missing, or is not an
 * ImageView, causes an exception naming the field. unbind clears its stored target first, so a
 * second call throws an IllegalStateException.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class ShopPageHomeAdapter$ShopPagePromotionViewHolder_ViewBinding implements Unbinder {
    private ShopPageHomeAdapter.ShopPagePromotionViewHolder target;

    @UiThread
    public ShopPageHomeAdapter$ShopPagePromotionViewHolder_ViewBinding(ShopPageHomeAdapter.ShopPagePromotionViewHolder target, View source) {
        this.target = target;

        // Lookup order does not matter here; the adapter maps banner 0, 1 and 2 onto these views
        // by name.
        target.iv_ad_pre_sale = Utils.findRequiredViewAsType(source, R.id.iv_ad_pre_sale, "field 'iv_ad_pre_sale'", ImageView.class);
        target.iv_ad_fight_groups = Utils.findRequiredViewAsType(source, R.id.iv_ad_fight_groups, "field 'iv_ad_fight_groups'", ImageView.class);
        target.iv_ad_seckill = Utils.findRequiredViewAsType(source, R.id.iv_ad_seckill, "field 'iv_ad_seckill'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopPageHomeAdapter.ShopPagePromotionViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_ad_pre_sale = null;
        target.iv_ad_fight_groups = null;
        target.iv_ad_seckill = null;
    }
}
