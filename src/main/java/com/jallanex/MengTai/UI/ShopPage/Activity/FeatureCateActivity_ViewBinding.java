/*
 * Connects FeatureCateActivity's tab indicator and ViewPager fields to views in the layout, and
 * clears them again in unbind. The one-argument constructor searches the window's decor view. The
 * two-argument form accepts any root view.
 */
package com.jallanex.MengTai.UI.ShopPage.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.jallanex.MengTai.R;

public class FeatureCateActivity_ViewBinding implements Unbinder {
  private FeatureCateActivity target;
  
  @UiThread
  public FeatureCateActivity_ViewBinding(FeatureCateActivity paramFeatureCateActivity) {
    // Uses the decor view as the root, so the lookup covers the whole window content.
    this(paramFeatureCateActivity, paramFeatureCateActivity.getWindow().getDecorView());
  }

  @UiThread
  public FeatureCateActivity_ViewBinding(FeatureCateActivity paramFeatureCateActivity, View paramView) {
    this.target = paramFeatureCateActivity;
    // The quoted field name is what appears in the error if the id is missing or the view has the
    // wrong type.
    paramFeatureCateActivity.siv_feature_cate = Utils.findRequiredViewAsType(paramView, R.id.siv_feature_cate, "field 'siv_feature_cate'", ScrollIndicatorView.class);
    paramFeatureCateActivity.vp_feature_cate = Utils.findRequiredViewAsType(paramView, R.id.vp_feature_cate, "field 'vp_feature_cate'", ViewPager.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    FeatureCateActivity featureCateActivity = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of clearing the
    // fields twice.
    if (featureCateActivity == null)
      throw new IllegalStateException("Bindings already cleared."); 
    this.target = null;
    featureCateActivity.siv_feature_cate = null;
    featureCateActivity.vp_feature_cate = null;
  }
}
