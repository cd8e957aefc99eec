/*
 * Wires a StorePageCateNearbyTwoViewHolder to its row layout and later releases it. The
 * constructor finds the category TextView and the row LinearLayout by id inside the inflated row
 * and writes them into the holder's fields, and unbind nulls them again. The holder's own
 * ButterKnife.bind call is what reaches this constructor.
 */
package com.jallanex.MengTai.Adapter.StorePage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class StorePageCateNearbyTwoAdapter$StorePageCateNearbyTwoViewHolder_ViewBinding implements Unbinder {
  private StorePageCateNearbyTwoAdapter.StorePageCateNearbyTwoViewHolder target;

  @UiThread
  public StorePageCateNearbyTwoAdapter$StorePageCateNearbyTwoViewHolder_ViewBinding(StorePageCateNearbyTwoAdapter.StorePageCateNearbyTwoViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout has no view with this id or it is not of the
    // expected type, so a layout change breaks binding at once rather than later with a null.
    target.tv_small_category = Utils.findRequiredViewAsType(source, R.id.tv_small_category, "field 'tv_small_category'", TextView.class);
    target.ll_store_page_small = Utils.findRequiredViewAsType(source, R.id.ll_store_page_small, "field 'll_store_page_small'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StorePageCateNearbyTwoAdapter.StorePageCateNearbyTwoViewHolder target = this.target;
    // A second unbind call throws here because the first call already cleared the target, so
    // callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_small_category = null;
    target.ll_store_page_small = null;
  }
}
