/*
 * Butter Knife binding that fills the fragment's RecyclerView and ImageView fields from the
 * inflated layout and clears them again on unbind.
 */
package com.jallanex.MengTai.UI.ShopPage.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class StoreHomeCategoriesFragment_ViewBinding implements Unbinder {

    private StoreHomeCategoriesFragment target;

    @UiThread
    public StoreHomeCategoriesFragment_ViewBinding(StoreHomeCategoriesFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or has another type, and the quoted
        // field name appears in that error.
        target.rv_store_category_product_show = Utils.findRequiredViewAsType(source, R.id.rv_store_category_product_show, "field 'rv_store_category_product_show'", RecyclerView.class);
        target.img_no_store_category = Utils.findRequiredViewAsType(source, R.id.img_no_store_category, "field 'img_no_store_category'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreHomeCategoriesFragment target = this.target;
        // unbind works only once; a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rv_store_category_product_show = null;
        target.img_no_store_category = null;

    }

}
