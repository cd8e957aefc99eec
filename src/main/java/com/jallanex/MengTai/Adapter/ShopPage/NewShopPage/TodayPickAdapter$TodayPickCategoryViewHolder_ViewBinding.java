/*
 * ButterKnife binder for a TodayPickAdapter category holder: it looks up the RecyclerView with id
 * rcv_shop_page_category in the item view, stores it in the holder's field, and throws if the view
 * is absent or of another type.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class TodayPickAdapter$TodayPickCategoryViewHolder_ViewBinding implements Unbinder {
  private TodayPickAdapter.TodayPickCategoryViewHolder target;

  @UiThread
  public TodayPickAdapter$TodayPickCategoryViewHolder_ViewBinding(
      TodayPickAdapter.TodayPickCategoryViewHolder target, View source) {
    this.target = target;

    target.rcv_shop_page_category = Utils.findRequiredViewAsType(source, R.id.rcv_shop_page_category, "field 'rcv_shop_page_category'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayPickAdapter.TodayPickCategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw instead of clearing twice.
    this.target = null;

    target.rcv_shop_page_category = null;
  }
}
