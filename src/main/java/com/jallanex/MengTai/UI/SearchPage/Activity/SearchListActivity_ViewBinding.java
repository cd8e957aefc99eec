/*
 * Binds the search list screen's six views to fields on the activity, looking each one up by id
 * under the window's decor view or a given root, and clears them all on unbind. The one-argument
 * constructor passes the decor view to the two-argument one. Unbind works only once, because it
 * nulls the stored target and throws on any later call.
 */
package com.jallanex.MengTai.UI.SearchPage.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.NoScrollViewPager;

public class SearchListActivity_ViewBinding implements Unbinder {
  private SearchListActivity target;

  @UiThread
  public SearchListActivity_ViewBinding(SearchListActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchListActivity_ViewBinding(SearchListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type; the
    // quoted text only feeds that message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_search_list_back, "field 'ivBack'", ImageView.class);
    target.tvSearchBox = Utils.findRequiredViewAsType(source, R.id.tv_search_list_search_box, "field 'tvSearchBox'", TextView.class);
    target.mScrollIndicatorView = Utils.findRequiredViewAsType(source, R.id.siv_search_list, "field 'mScrollIndicatorView'", ScrollIndicatorView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_search_list, "field 'mViewPager'", NoScrollViewPager.class);
    // mask and topMask are bound as plain View, so they get no type check.
    target.mask = Utils.findRequiredView(source, R.id.mask_search_list, "field 'mask'");
    target.topMask = Utils.findRequiredView(source, R.id.mask_search_top, "field 'topMask'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchListActivity target = this.target;
    // A second unbind call ends here, because the reference is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ivBack = null;
    target.tvSearchBox = null;
    target.mScrollIndicatorView = null;
    target.mViewPager = null;
    target.mask = null;
    target.topMask = null;
  }
}
