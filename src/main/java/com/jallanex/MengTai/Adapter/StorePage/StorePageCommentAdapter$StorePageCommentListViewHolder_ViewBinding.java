/*
 * Connects a StorePageCommentListViewHolder to its row by finding the tag TextView by id and
 * storing it in the holder's field. unbind clears that field and the holder reference.
 */
package com.jallanex.MengTai.Adapter.StorePage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class StorePageCommentAdapter$StorePageCommentListViewHolder_ViewBinding implements Unbinder {
  private StorePageCommentAdapter.StorePageCommentListViewHolder target;

  @UiThread
  public StorePageCommentAdapter$StorePageCommentListViewHolder_ViewBinding(StorePageCommentAdapter.StorePageCommentListViewHolder target, View source) {
    this.target = target;

    // Throws at bind time if the row layout lacks this id or the view is not a TextView.
    target.tv_store_page_comment_tag = Utils.findRequiredViewAsType(source, R.id.tv_store_page_comment_tag, "field 'tv_store_page_comment_tag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StorePageCommentAdapter.StorePageCommentListViewHolder target = this.target;
    // Unbinding twice throws, since the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_store_page_comment_tag = null;
  }
}
