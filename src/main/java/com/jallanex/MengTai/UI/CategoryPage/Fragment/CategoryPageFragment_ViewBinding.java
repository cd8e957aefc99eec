/*
 * Binds the six views of a CategoryPageFragment from a given root view by id and type, and unbind
 * clears them again. Unlike the activity bindings, there is only the constructor that takes an
 * explicit source view.
 */
package com.jallanex.MengTai.UI.CategoryPage.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class CategoryPageFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null marks a binding that was already cleared.
   */
  private CategoryPageFragment target;

  @UiThread
  public CategoryPageFragment_ViewBinding(CategoryPageFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw with the field name in the
    // message, so the layout must hold all six views.
    target.firstRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_category_first, "field 'firstRecyclerView'", RecyclerView.class);
    target.secondRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_category_second, "field 'secondRecyclerView'", RecyclerView.class);
    target.tvSearchBox = Utils.findRequiredViewAsType(source, R.id.tv_category_search_box, "field 'tvSearchBox'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_category_message, "field 'ivMessage'", ImageView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_category_scan, "field 'ivScan'", ImageView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_category_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryPageFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstRecyclerView = null;
    target.secondRecyclerView = null;
    target.tvSearchBox = null;
    target.ivMessage = null;
    target.ivScan = null;
    target.llEmpty = null;
  }
}
