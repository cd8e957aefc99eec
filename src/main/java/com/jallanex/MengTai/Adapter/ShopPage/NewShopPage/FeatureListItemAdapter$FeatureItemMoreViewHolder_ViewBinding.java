/*
 * Attaches the load-more text view of FeatureListItemAdapter's load-more holder and detaches it on
 * unbind. The holder's constructor starts the binding through ButterKnife.bind.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class FeatureListItemAdapter$FeatureItemMoreViewHolder_ViewBinding implements Unbinder {
  private FeatureListItemAdapter.FeatureItemMoreViewHolder target;

  @UiThread
  public FeatureListItemAdapter$FeatureItemMoreViewHolder_ViewBinding(FeatureListItemAdapter.FeatureItemMoreViewHolder target,
      View source) {
    this.target = target;

    target.tv_pick_more = Utils.findRequiredViewAsType(source, R.id.tv_pick_more, "field 'tv_pick_more'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeatureListItemAdapter.FeatureItemMoreViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binder can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pick_more = null;
  }
}
