/*
 * Binds the image and the three text views of an advance-sale row to the holder's fields by id,
 * and clears them on unbind. The constructor performs the four lookups. unbind drops both the
 * holder reference and each view field, and a second call fails.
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

public class ShopPageAdvanceSaleAdapter$ShopPageAdvanceSaleAdapterViewHolder_ViewBinding implements Unbinder {
    private ShopPageAdvanceSaleAdapter.ShopPageAdvanceSaleAdapterViewHolder target;

    @UiThread
    public ShopPageAdvanceSaleAdapter$ShopPageAdvanceSaleAdapterViewHolder_ViewBinding(
            ShopPageAdvanceSaleAdapter.ShopPageAdvanceSaleAdapterViewHolder target, View source) {
        this.target = target;

        // A missing id, or a view of another type, makes the lookup fail with an error naming the
        // quoted field.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopPageAdvanceSaleAdapter.ShopPageAdvanceSaleAdapterViewHolder target = this.target;
        // target is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.tv = null;
        target.tv2 = null;
        target.tv3 = null;
    }
}
