/*
 * Connects a GoodListActivity to the views of its layout and later releases them. The one-argument
 * constructor searches the window's decor view, while the two-argument one fills each view field
 * of the target by id and type. unbind clears all of those fields again. The binding keeps the
 * target in its one field until unbind, which may succeed only once per binding.
 */
package com.jallanex.MengTai.UI.CategoryPage.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.jallanex.MengTai.R;

public class GoodListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; unbind sets it to null, and that null marks the bindings as already
   * cleared.
   */
  private GoodListActivity target;

  @UiThread
  public GoodListActivity_ViewBinding(GoodListActivity target) {
    // Uses the whole window hierarchy as the search root, so the layout must already be set on the
    // activity before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodListActivity_ViewBinding(GoodListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from source or the view has
    // another class, so a layout change that drops or retypes a view fails here at bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_goods_list_scan, "field 'ivBack'", ImageView.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_goods_list_message, "field 'ivSort'", ImageView.class);
    target.tvSearchBox = Utils.findRequiredViewAsType(source, R.id.tv_goods_list_search_box, "field 'tvSearchBox'", TextView.class);
    target.tvSortAll = Utils.findRequiredViewAsType(source, R.id.tv_goods_list_all, "field 'tvSortAll'", TextView.class);
    target.ivSortAll = Utils.findRequiredViewAsType(source, R.id.iv_good_list_all, "field 'ivSortAll'", ImageView.class);
    target.tvSortSale = Utils.findRequiredViewAsType(source, R.id.tv_goods_list_sale, "field 'tvSortSale'", TextView.class);
    target.ivSortSale = Utils.findRequiredViewAsType(source, R.id.iv_goods_list_sale, "field 'ivSortSale'", ImageView.class);
    target.tvSortPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_list_price, "field 'tvSortPrice'", TextView.class);
    target.ivSortPrice = Utils.findRequiredViewAsType(source, R.id.iv_good_list_price, "field 'ivSortPrice'", ImageView.class);
    target.tvSortCondition = Utils.findRequiredViewAsType(source, R.id.tv_goods_list_screen, "field 'tvSortCondition'", TextView.class);
    target.ivSortCondition = Utils.findRequiredViewAsType(source, R.id.iv_good_list_condition, "field 'ivSortCondition'", ImageView.class);
    target.tvCate = Utils.findRequiredViewAsType(source, R.id.tv_goods_list_cate, "field 'tvCate'", TextView.class);
    // Bound as a plain View, so any view class under this id is accepted.
    target.mask = Utils.findRequiredView(source, R.id.mask_good_list, "field 'mask'");
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_good_list, "field 'llSort'", LinearLayout.class);
    target.llCate = Utils.findRequiredViewAsType(source, R.id.ll_good_list_cate, "field 'llCate'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_goods_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_good_list, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodListActivity target = this.target;
    // A second unbind on the same binding throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind hits the check above.
    this.target = null;

    // Nulling every field lets the views be released with the activity, and later use of them
    // fails with a NullPointerException instead of touching a stale layout.
    target.ivBack = null;
    target.ivSort = null;
    target.tvSearchBox = null;
    target.tvSortAll = null;
    target.ivSortAll = null;
    target.tvSortSale = null;
    target.ivSortSale = null;
    target.tvSortPrice = null;
    target.ivSortPrice = null;
    target.tvSortCondition = null;
    target.ivSortCondition = null;
    target.tvCate = null;
    target.mask = null;
    target.llSort = null;
    target.llCate = null;
    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;
  }
}
