/*
 * Binds the name, icon and container views of a category row to FightGroupCategoryAdapter's holder
 * fields, and clears them on unbind. It looks up the same three ids as the navigation list
 * binding, matching the shared row layout the adapter inflates.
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

public class FightGroupCategoryAdapter$FightGroupCategoryListViewHolder_ViewBinding implements Unbinder {
  private FightGroupCategoryAdapter.FightGroupCategoryListViewHolder target;

  @UiThread
  public FightGroupCategoryAdapter$FightGroupCategoryListViewHolder_ViewBinding(FightGroupCategoryAdapter.FightGroupCategoryListViewHolder target,
      View source) {
    this.target = target;

    // A lookup fails with an exception naming the field when the id is absent or the view has
    // another type.
    target.tv_nav_list_item = Utils.findRequiredViewAsType(source, R.id.tv_nav_list_item, "field 'tv_nav_list_item'", TextView.class);
    target.iv_nav_list_item = Utils.findRequiredViewAsType(source, R.id.iv_nav_list_item, "field 'iv_nav_list_item'", ImageView.class);
    target.ll_nav_list_item = Utils.findRequiredViewAsType(source, R.id.ll_nav_list_item, "field 'll_nav_list_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FightGroupCategoryAdapter.FightGroupCategoryListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw.
    this.target = null;

    target.tv_nav_list_item = null;
    target.iv_nav_list_item = null;
    target.ll_nav_list_item = null;
  }
}
