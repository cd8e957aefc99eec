/*
 * ButterKnife binder for the more cell of TodayPickProductAdapter: it assigns the TextView with id
 * tv_pick_more to the holder, throwing if that view is missing or of another type.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class TodayPickProductAdapter$PickProductMoreViewHolder_ViewBinding implements Unbinder {
  private TodayPickProductAdapter.PickProductMoreViewHolder target;

  @UiThread
  public TodayPickProductAdapter$PickProductMoreViewHolder_ViewBinding(
      TodayPickProductAdapter.PickProductMoreViewHolder target, View source) {
    this.target = target;

    target.tv_pick_more = Utils.findRequiredViewAsType(source, R.id.tv_pick_more, "field 'tv_pick_more'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayPickProductAdapter.PickProductMoreViewHolder target = this.target;
    // A repeated unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pick_more = null;
  }
}
