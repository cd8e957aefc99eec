/*
 * Binds CollectionActivity's annotated view fields to views found under a source view, and unbind
 * clears them again. The one-argument constructor searches the window's decor view. Each
 * findRequiredViewAsType lookup throws if the id is missing or the view has another type, naming
 * the field in the message. An instance holds its target until unbind, and a second unbind throws.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // The decor view spans the whole window, so ids anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.scrollIndicatorView = Utils.findRequiredViewAsType(source, R.id.siv_collection, "field 'scrollIndicatorView'", ScrollIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_collection, "field 'viewPager'", ViewPager.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.tv_collection_complete = Utils.findRequiredViewAsType(source, R.id.tv_collection_complete, "field 'tv_collection_complete'", TextView.class);
    target.tv_collection_delete = Utils.findRequiredViewAsType(source, R.id.tv_collection_delete, "field 'tv_collection_delete'", TextView.class);
    target.iv_collection_edit = Utils.findRequiredViewAsType(source, R.id.iv_collection_edit, "field 'iv_collection_edit'", ImageView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.cb_collection_all = Utils.findRequiredViewAsType(source, R.id.cb_collection_all, "field 'cb_collection_all'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so any later call hits the exception
    // above.
    this.target = null;

    // The activity must not use these fields after unbinding, as each one is null from here on.
    target.iv_back = null;
    target.scrollIndicatorView = null;
    target.viewPager = null;
    target.iv_more = null;
    target.tv_collection_complete = null;
    target.tv_collection_delete = null;
    target.iv_collection_edit = null;
    target.ll_bottom = null;
    target.cb_collection_all = null;
  }
}
