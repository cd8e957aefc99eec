/*
 * Binds the eight views of a featured-store card to the fields of FeatureStoreAdapter's store
 * holder, and clears them on unbind. The constructor runs once per holder, from ButterKnife.bind
 * in the holder's constructor. It assigns every field before the adapter can use the getters.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class FeatureStoreAdapter$FeatureStoreListViewHolder_ViewBinding implements Unbinder {
  private FeatureStoreAdapter.FeatureStoreListViewHolder target;

  @UiThread
  public FeatureStoreAdapter$FeatureStoreListViewHolder_ViewBinding(FeatureStoreAdapter.FeatureStoreListViewHolder target,
      View source) {
    this.target = target;

    // Each call throws with the quoted field description if the id is missing from the card or the
    // view has another type, so all eight ids must exist in the inflated layout.
    target.rl_feature_store = Utils.findRequiredViewAsType(source, R.id.rl_feature_store, "field 'rl_feature_store'", RelativeLayout.class);
    target.tv_feature_store_title = Utils.findRequiredViewAsType(source, R.id.tv_feature_store_title, "field 'tv_feature_store_title'", TextView.class);
    target.iv_feature_store_main = Utils.findRequiredViewAsType(source, R.id.iv_feature_store_main, "field 'iv_feature_store_main'", ImageView.class);
    target.iv_feature_store_small_1 = Utils.findRequiredViewAsType(source, R.id.iv_feature_store_small_1, "field 'iv_feature_store_small_1'", ImageView.class);
    target.iv_feature_store_small_2 = Utils.findRequiredViewAsType(source, R.id.iv_feature_store_small_2, "field 'iv_feature_store_small_2'", ImageView.class);
    target.iv_feature_store_head = Utils.findRequiredViewAsType(source, R.id.iv_feature_store_head, "field 'iv_feature_store_head'", ImageView.class);
    target.tv_feature_store_name = Utils.findRequiredViewAsType(source, R.id.tv_feature_store_name, "field 'tv_feature_store_name'", TextView.class);
    target.tv_feature_store_sales = Utils.findRequiredViewAsType(source, R.id.tv_feature_store_sales, "field 'tv_feature_store_sales'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeatureStoreAdapter.FeatureStoreListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice. The
    // eight fields are then nulled, so the holder stops referencing its views.
    this.target = null;

    target.rl_feature_store = null;
    target.tv_feature_store_title = null;
    target.iv_feature_store_main = null;
    target.iv_feature_store_small_1 = null;
    target.iv_feature_store_small_2 = null;
    target.iv_feature_store_head = null;
    target.tv_feature_store_name = null;
    target.tv_feature_store_sales = null;
  }
}
