/*
 * ButterKnife binder for a category grid cell holder in TodayPickCategoryAdapter. It assigns the
 * text, image and layout views with ids tv_nav_list_item, iv_nav_list_item and ll_nav_list_item to
 * the holder's fields, failing if any is missing or of the wrong type, and unbind nulls all three.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class TodayPickCategoryAdapter$TodayPickNavViewHolder_ViewBinding implements Unbinder {
  private TodayPickCategoryAdapter.TodayPickNavViewHolder target;

  @UiThread
  public TodayPickCategoryAdapter$TodayPickNavViewHolder_ViewBinding(
      TodayPickCategoryAdapter.TodayPickNavViewHolder target, View source) {
    this.target = target;

    target.tv_nav_list_item = Utils.findRequiredViewAsType(source, R.id.tv_nav_list_item, "field 'tv_nav_list_item'", TextView.class);
    target.iv_nav_list_item = Utils.findRequiredViewAsType(source, R.id.iv_nav_list_item, "field 'iv_nav_list_item'", ImageView.class);
    target.ll_nav_list_item = Utils.findRequiredViewAsType(source, R.id.ll_nav_list_item, "field 'll_nav_list_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayPickCategoryAdapter.TodayPickNavViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw rather than run again.
    this.target = null;

    target.tv_nav_list_item = null;
    target.iv_nav_list_item = null;
    target.ll_nav_list_item = null;
  }
}
