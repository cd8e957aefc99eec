/*
 * Connects the fragment's view fields to the views in its inflated layout. The constructor looks
 * up each required id in source and assigns it to the matching field, and unbind sets those fields
 * back to null.
 */
package com.jallanex.MengTai.UI.ShopPage.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.jallanex.MengTai.R;

public class StoreHomeAllProductFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks that the bindings are cleared.
   */
  private StoreHomeAllProductFragment target;

  @UiThread
  public StoreHomeAllProductFragment_ViewBinding(StoreHomeAllProductFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing from the layout or
    // its view has the wrong type.
    target.tvSortAll = Utils.findRequiredViewAsType(source, R.id.tv_store_all_search_all, "field 'tvSortAll'", TextView.class);
    target.ivSortAll = Utils.findRequiredViewAsType(source, R.id.iv_store_all_search_all, "field 'ivSortAll'", ImageView.class);
    target.tvSortSale = Utils.findRequiredViewAsType(source, R.id.tv_store_all_search_sale, "field 'tvSortSale'", TextView.class);
    target.tvSortPrice = Utils.findRequiredViewAsType(source, R.id.tv_store_all_search_price, "field 'tvSortPrice'", TextView.class);
    target.ivSortPrice = Utils.findRequiredViewAsType(source, R.id.iv_store_all_search_price, "field 'ivSortPrice'", ImageView.class);
    target.tvSortCondition = Utils.findRequiredViewAsType(source, R.id.tv_store_all_search_condition, "field 'tvSortCondition'", TextView.class);
    target.ivSortCondition = Utils.findRequiredViewAsType(source, R.id.iv_store_all_search_condition, "field 'ivSortCondition'", ImageView.class);
    target.ivStoreAllSearchSale = Utils.findRequiredViewAsType(source, R.id.iv_store_all_search_sale, "field 'ivStoreAllSearchSale'", ImageView.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_store_all_search_sort, "field 'ivSort'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_store_home_all, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_store_all, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreHomeAllProductFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any repeat call hits the check above.
    this.target = null;

    target.tvSortAll = null;
    target.ivSortAll = null;
    target.tvSortSale = null;
    target.tvSortPrice = null;
    target.ivSortPrice = null;
    target.tvSortCondition = null;
    target.ivSortCondition = null;
    target.ivStoreAllSearchSale = null;
    target.ivSort = null;
    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;
  }
}
