/*
 * Connects a StorePageCateScreenItemViewHolder to its row. The constructor looks up the title
 * TextView and the nested RecyclerView by id in the inflated row and stores them in the holder's
 * fields. unbind sets both fields, and its own reference to the holder, back to null.
 */
package com.jallanex.MengTai.Adapter.StorePage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class StorePageCateScreenAdapter$StorePageCateScreenItemViewHolder_ViewBinding implements Unbinder {
  private StorePageCateScreenAdapter.StorePageCateScreenItemViewHolder target;

  @UiThread
  public StorePageCateScreenAdapter$StorePageCateScreenItemViewHolder_ViewBinding(StorePageCateScreenAdapter.StorePageCateScreenItemViewHolder target,
      View source) {
    this.target = target;

    // Throws at bind time if the layout lacks the id or the view has another type.
    target.tv_cate_screen_title = Utils.findRequiredViewAsType(source, R.id.tv_cate_screen_title, "field 'tv_cate_screen_title'", TextView.class);
    target.rcv_cate_screen_item = Utils.findRequiredViewAsType(source, R.id.rcv_cate_screen_item, "field 'rcv_cate_screen_item'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StorePageCateScreenAdapter.StorePageCateScreenItemViewHolder target = this.target;
    // Only one unbind is allowed; the second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cate_screen_title = null;
    target.rcv_cate_screen_item = null;
  }
}
