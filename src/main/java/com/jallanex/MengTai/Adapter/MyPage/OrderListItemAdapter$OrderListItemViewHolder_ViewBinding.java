/*
 * Generated ButterKnife binder for the order item row: the constructor looks up the five row views
 * in the inflated item and stores them into the view holder's fields, and unbind() clears those
 * fields once. The holder's ButterKnife.bind call creates this binder, so the view IDs here must
 * exist in the item layout.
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

public class OrderListItemAdapter$OrderListItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose view fields are filled here; set to null by unbind() so a second call can be
   * detected.
   */
  private OrderListItemAdapter.OrderListItemViewHolder target;

  @UiThread
  public OrderListItemAdapter$OrderListItemViewHolder_ViewBinding(OrderListItemAdapter.OrderListItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the ID is missing from the source
    // view or the view is not of the requested type.
    target.iv_item_order_avatar = Utils.findRequiredViewAsType(source, R.id.iv_item_order_avatar, "field 'iv_item_order_avatar'", ImageView.class);
    target.tv_item_order_title = Utils.findRequiredViewAsType(source, R.id.tv_item_order_title, "field 'tv_item_order_title'", TextView.class);
    target.tv_item_order_spec = Utils.findRequiredViewAsType(source, R.id.tv_item_order_spec, "field 'tv_item_order_spec'", TextView.class);
    target.tv_item_order_price = Utils.findRequiredViewAsType(source, R.id.tv_item_order_price, "field 'tv_item_order_price'", TextView.class);
    target.tv_item_order_count = Utils.findRequiredViewAsType(source, R.id.tv_item_order_count, "field 'tv_item_order_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListItemAdapter.OrderListItemViewHolder target = this.target;
    // Unbinding is allowed once; a repeated call throws instead of silently nulling already
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_item_order_avatar = null;
    target.tv_item_order_title = null;
    target.tv_item_order_spec = null;
    target.tv_item_order_price = null;
    target.tv_item_order_count = null;
  }
}
