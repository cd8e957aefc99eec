/*
 * Connects a StorePageCategoryTitleViewHolder to its row by finding the title TextView by id in
 * the inflated row and storing it in the holder's field. unbind clears that field and its own
 * reference to the holder.
 */
package com.jallanex.MengTai.Adapter.StorePage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class StorePageCategoryTitleAdapter$StorePageCategoryTitleViewHolder_ViewBinding implements Unbinder {
  private StorePageCategoryTitleAdapter.StorePageCategoryTitleViewHolder target;

  @UiThread
  public StorePageCategoryTitleAdapter$StorePageCategoryTitleViewHolder_ViewBinding(StorePageCategoryTitleAdapter.StorePageCategoryTitleViewHolder target,
      View source) {
    this.target = target;

    // Throws at bind time if the layout lacks this id or the view is not a TextView.
    target.tv_store_page_category_title = Utils.findRequiredViewAsType(source, R.id.tv_store_page_category_title, "field 'tv_store_page_category_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StorePageCategoryTitleAdapter.StorePageCategoryTitleViewHolder target = this.target;
    // A repeated unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_store_page_category_title = null;
  }
}
