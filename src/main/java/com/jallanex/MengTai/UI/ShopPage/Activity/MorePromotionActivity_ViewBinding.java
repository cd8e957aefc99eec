/*
 * Binds MorePromotionActivity's pull-to-refresh layout and its list by id, and clears them on
 * unbind. The one-argument constructor searches the activity's decor view, while the other
 * searches the root view it is given. After unbind the target is null, so a second unbind throws
 * IllegalStateException.
 */
package com.jallanex.MengTai.UI.ShopPage.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.jallanex.MengTai.R;

public class MorePromotionActivity_ViewBinding implements Unbinder {
    private MorePromotionActivity target;

    @UiThread
    public MorePromotionActivity_ViewBinding(MorePromotionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MorePromotionActivity_ViewBinding(MorePromotionActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing or the view is not
        // of the expected class.
        target.ptr_more_promotion = Utils.findRequiredViewAsType(source, R.id.ptr_more_promotion, "field 'ptr_more_promotion'", PtrClassicFrameLayout.class);
        target.rv_more_promotion = Utils.findRequiredViewAsType(source, R.id.rv_more_promotion, "field 'rv_more_promotion'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MorePromotionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ptr_more_promotion = null;
        target.rv_more_promotion = null;
    }
}
