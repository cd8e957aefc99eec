/*
 * Binds the fragment's view stub and placeholder image from the given root view, failing at once
 * if either id is missing or of the wrong type. unbind clears both fields and drops the target, so
 * a second call throws.
 */
package com.jallanex.MengTai.UI.SearchPage.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class SearchStoreFragment_ViewBinding implements Unbinder {
  private SearchStoreFragment target;

  @UiThread
  public SearchStoreFragment_ViewBinding(SearchStoreFragment target, View source) {
    this.target = target;

    // The description string is used in the error message when the view is missing or of the wrong
    // type.
    target.mViewStub = Utils.findRequiredViewAsType(source, R.id.stub_search_store, "field 'mViewStub'", ViewStub.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_search_store, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStub = null;
    target.mImageView = null;
  }
}
