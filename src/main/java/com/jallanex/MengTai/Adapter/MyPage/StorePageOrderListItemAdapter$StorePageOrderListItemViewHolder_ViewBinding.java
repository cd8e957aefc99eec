/*
 * Generated ButterKnife binder for the store page order row: it finds the image, title, spec,
 * price and count views in the item and assigns them to the holder's fields, and unbind() sets
 * them to null. The IDs match the shared order item layout.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class StorePageOrderListItemAdapter$StorePageOrderListItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; nulled in unbind() to mark that the bindings were cleared.
   */
  private StorePageOrderListItemAdapter.StorePageOrderListItemViewHolder target;

  @UiThread
  public StorePageOrderListItemAdapter$StorePageOrderListItemViewHolder_ViewBinding(StorePageOrderListItemAdapter.StorePageOrderListItemViewHolder target,
      View source) {
    this.target = target;

    // Each view is required: a missing ID or a wrong view class makes the lookup throw, with the
    // field name in the message.
    target.iv_item_order_avatar = Utils.findRequiredViewAsType(source, R.id.iv_item_order_avatar, "field 'iv_item_order_avatar'", ImageView.class);
    target.tv_item_order_title = Utils.findRequiredViewAsType(source, R.id.tv_item_order_title, "field 'tv_item_order_title'", TextView.class);
    target.tv_item_order_spec = Utils.findRequiredViewAsType(source, R.id.tv_item_order_spec, "field 'tv_item_order_spec'", TextView.class);
    target.tv_item_order_price = Utils.findRequiredViewAsType(source, R.id.tv_item_order_price, "field 'tv_item_order_price'", TextView.class);
    target.tv_item_order_count = Utils.findRequiredViewAsType(source, R.id.tv_item_order_count, "field 'tv_item_order_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StorePageOrderListItemAdapter.StorePageOrderListItemViewHolder target = this.target;
    // Only the first unbind() succeeds; any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_item_order_avatar = null;
    target.tv_item_order_title = null;
    target.tv_item_order_spec = null;
    target.tv_item_order_price = null;
    target.tv_item_order_count = null;
  }
}
