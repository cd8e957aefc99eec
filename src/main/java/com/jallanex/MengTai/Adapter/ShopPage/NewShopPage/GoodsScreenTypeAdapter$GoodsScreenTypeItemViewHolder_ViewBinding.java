/*
 * Binds and releases the single TextView field of a GoodsScreenTypeAdapter item holder. The
 * constructor looks up tv_screen_pub in the item view and stores it on the holder, and unbind
 * clears it; unbind may run only once per instance.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class GoodsScreenTypeAdapter$GoodsScreenTypeItemViewHolder_ViewBinding implements Unbinder {
  private GoodsScreenTypeAdapter.GoodsScreenTypeItemViewHolder target;

  @UiThread
  public GoodsScreenTypeAdapter$GoodsScreenTypeItemViewHolder_ViewBinding(GoodsScreenTypeAdapter.GoodsScreenTypeItemViewHolder target,
      View source) {
    this.target = target;

    // This throws if the inflated row lacks this id, so the layout and the holder field must stay
    // in step.
    target.tv_screen_pub = Utils.findRequiredViewAsType(source, R.id.tv_screen_pub, "field 'tv_screen_pub'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsScreenTypeAdapter.GoodsScreenTypeItemViewHolder target = this.target;
    // A null target marks an earlier unbind, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_screen_pub = null;
  }
}
