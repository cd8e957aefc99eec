/*
 * Binds the three views of a ShopPageCategoryAdapter navigation row (title text, clickable
 * container and icon) onto the holder's fields, and clears them all in unbind. The constructor
 * must find every id in the row view, and a repeated unbind throws IllegalStateException.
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

public class ShopPageCategoryAdapter$ShopPageNavViewHolder_ViewBinding implements Unbinder {
  private ShopPageCategoryAdapter.ShopPageNavViewHolder target;

  @UiThread
  public ShopPageCategoryAdapter$ShopPageNavViewHolder_ViewBinding(ShopPageCategoryAdapter.ShopPageNavViewHolder target,
      View source) {
    this.target = target;

    target.tv_nav_list_item = Utils.findRequiredViewAsType(source, R.id.tv_nav_list_item, "field 'tv_nav_list_item'", TextView.class);
    target.ll_nav_list_item = Utils.findRequiredViewAsType(source, R.id.ll_nav_list_item, "field 'll_nav_list_item'", LinearLayout.class);
    target.iv_nav_list_item = Utils.findRequiredViewAsType(source, R.id.iv_nav_list_item, "field 'iv_nav_list_item'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPageCategoryAdapter.ShopPageNavViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared is what makes a later unbind hit the null check
    // above.
    this.target = null;

    target.tv_nav_list_item = null;
    target.ll_nav_list_item = null;
    target.iv_nav_list_item = null;
  }
}
