/*
 * Binds the service product screen's RecyclerView to its field, searching from the window's decor
 * view unless another root is passed, and clears the field on unbind.
 */
package com.jallanex.MengTai.UI.SearchPage.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class ServiceProductInfoActivity_ViewBinding implements Unbinder {
  private ServiceProductInfoActivity target;

  @UiThread
  public ServiceProductInfoActivity_ViewBinding(ServiceProductInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceProductInfoActivity_ViewBinding(ServiceProductInfoActivity target, View source) {
    this.target = target;

    // Throws, naming mRecyclerView, when the layout lacks this id or the view is not a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_service_product_info, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceProductInfoActivity target = this.target;
    // Stops a second unbind, since the stored target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
