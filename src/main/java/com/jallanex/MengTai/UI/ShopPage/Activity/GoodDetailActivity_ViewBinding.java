/*
 * Connects GoodDetailActivity's ViewStub field to stub_good_detail and its ImageView field to
 * iv_good_detail_empty, and clears both in unbind. The one-argument constructor searches from the
 * window's decor view.
 */
package com.jallanex.MengTai.UI.ShopPage.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class GoodDetailActivity_ViewBinding implements Unbinder {
  private GoodDetailActivity target;
  
  @UiThread
  public GoodDetailActivity_ViewBinding(GoodDetailActivity paramGoodDetailActivity) {
    this(paramGoodDetailActivity, paramGoodDetailActivity.getWindow().getDecorView());
  }

  @UiThread
  public GoodDetailActivity_ViewBinding(GoodDetailActivity paramGoodDetailActivity, View paramView) {
    this.target = paramGoodDetailActivity;
    // The lookup fails, naming mViewStub, if the id is absent or the view is not a ViewStub.
    paramGoodDetailActivity.mViewStub = Utils.findRequiredViewAsType(paramView, R.id.stub_good_detail, "field 'mViewStub'", ViewStub.class);
    paramGoodDetailActivity.mImageView = Utils.findRequiredViewAsType(paramView, R.id.iv_good_detail_empty, "field 'mImageView'", ImageView.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    GoodDetailActivity goodDetailActivity = this.target;
    // After the first unbind target is null, so a repeat call throws rather than clearing the
    // fields twice.
    if (goodDetailActivity == null)
      throw new IllegalStateException("Bindings already cleared."); 
    this.target = null;
    goodDetailActivity.mViewStub = null;
    goodDetailActivity.mImageView = null;
  }
}
