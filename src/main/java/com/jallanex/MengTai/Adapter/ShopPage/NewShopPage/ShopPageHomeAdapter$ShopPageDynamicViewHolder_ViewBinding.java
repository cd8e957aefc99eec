/*
 * Fills the marquee and container fields of the dynamic row holder from its layout by resource id,
 * and nulls them on unbind. Each lookup fails with an exception that names the field if the view
 * is missing or has the wrong type. Once unbind has run, the stored target is null, so calling it
 * again throws an IllegalStateException.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;
import com.jallanex.SDK.UIKit.MarqueeView;

public class ShopPageHomeAdapter$ShopPageDynamicViewHolder_ViewBinding implements Unbinder {
    private ShopPageHomeAdapter.ShopPageDynamicViewHolder target;

    @UiThread
    public ShopPageHomeAdapter$ShopPageDynamicViewHolder_ViewBinding(ShopPageHomeAdapter.ShopPageDynamicViewHolder target, View source) {
        this.target = target;

        // The marquee is the view the adapter later fills with pages of red-packet notes.
        target.mav_auto_textview = Utils.findRequiredViewAsType(source, R.id.mav_auto_textview, "field 'mav_auto_textview'", MarqueeView.class);
        target.ll_shop_page_dynamic = Utils.findRequiredViewAsType(source, R.id.ll_shop_page_dynamic, "field 'll_shop_page_dynamic'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopPageHomeAdapter.ShopPageDynamicViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mav_auto_textview = null;
        target.ll_shop_page_dynamic = null;
    }
}
