/*
 * ButterKnife binder that assigns the Banner with id banner_store_page to a TodayPickAdapter
 * banner holder's field and later clears it; findRequiredViewAsType fails if the view is missing
 * or not a Banner.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;
import com.youth.banner.Banner;

public class TodayPickAdapter$TodayPickBannerViewHolder_ViewBinding implements Unbinder {
  private TodayPickAdapter.TodayPickBannerViewHolder target;

  @UiThread
  public TodayPickAdapter$TodayPickBannerViewHolder_ViewBinding(
      TodayPickAdapter.TodayPickBannerViewHolder target, View source) {
    this.target = target;

    target.banner_store_page = Utils.findRequiredViewAsType(source, R.id.banner_store_page, "field 'banner_store_page'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayPickAdapter.TodayPickBannerViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binder can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_store_page = null;
  }
}
