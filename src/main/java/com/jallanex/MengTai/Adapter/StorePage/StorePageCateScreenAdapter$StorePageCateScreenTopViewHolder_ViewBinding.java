/*
 * Connects a StorePageCateScreenTopViewHolder to the header row by finding its nested RecyclerView
 * by id and storing it in the holder. unbind clears that field and the holder reference, and
 * throws IllegalStateException if it is called a second time.
 */
package com.jallanex.MengTai.Adapter.StorePage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class StorePageCateScreenAdapter$StorePageCateScreenTopViewHolder_ViewBinding implements Unbinder {
  private StorePageCateScreenAdapter.StorePageCateScreenTopViewHolder target;

  @UiThread
  public StorePageCateScreenAdapter$StorePageCateScreenTopViewHolder_ViewBinding(StorePageCateScreenAdapter.StorePageCateScreenTopViewHolder target,
      View source) {
    this.target = target;

    // Fails at once with an exception if the header layout has no such id or the view is not a
    // RecyclerView.
    target.rcv_screen_top = Utils.findRequiredViewAsType(source, R.id.rcv_screen_top, "field 'rcv_screen_top'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StorePageCateScreenAdapter.StorePageCateScreenTopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_screen_top = null;
  }
}
