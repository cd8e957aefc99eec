/*
 * Connects the three views of a navigation list row to the fields of FeatureListCateAdapter's item
 * holder, and later releases them. The holder's ButterKnife.bind call builds this binder with the
 * inflated row, and unbind undoes the assignments.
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

public class FeatureListCateAdapter$FeatureListCateItemViewHolder_ViewBinding implements Unbinder {
  private FeatureListCateAdapter.FeatureListCateItemViewHolder target;

  @UiThread
  public FeatureListCateAdapter$FeatureListCateItemViewHolder_ViewBinding(FeatureListCateAdapter.FeatureListCateItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the row by id. It fails with an exception naming the field if the view
    // is absent or has another type, so a layout missing any of these ids cannot produce a holder.
    target.tv_nav_list_item = Utils.findRequiredViewAsType(source, R.id.tv_nav_list_item, "field 'tv_nav_list_item'", TextView.class);
    target.iv_nav_list_item = Utils.findRequiredViewAsType(source, R.id.iv_nav_list_item, "field 'iv_nav_list_item'", ImageView.class);
    target.ll_nav_list_item = Utils.findRequiredViewAsType(source, R.id.ll_nav_list_item, "field 'll_nav_list_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeatureListCateAdapter.FeatureListCateItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_nav_list_item = null;
    target.iv_nav_list_item = null;
    target.ll_nav_list_item = null;
  }
}
