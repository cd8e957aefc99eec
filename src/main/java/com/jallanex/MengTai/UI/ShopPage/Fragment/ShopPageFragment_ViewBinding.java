/*
 * Copies each view that the shop page layout must contain into the matching field of a
 * ShopPageFragment, and later clears those same fields. Most views are cast to their concrete
 * widget type. The constructor does every lookup at once against the given root view, so a missing
 * id or a wrong type fails there and not on first use. unbind works only once per instance: it
 * drops its own target reference first and rejects any second call.
 */
package com.jallanex.MengTai.UI.ShopPage.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.ObservableScrollView;
import com.youth.banner.Banner;

public class ShopPageFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are filled; it becomes null once unbind has run, which is how
   * a repeated unbind is detected.
   */
  private ShopPageFragment target;

  @UiThread
  public ShopPageFragment_ViewBinding(ShopPageFragment target, View source) {
    this.target = target;

    target.ll_home_nav = Utils.findRequiredViewAsType(source, R.id.ll_home_nav, "field 'll_home_nav'", LinearLayout.class);
    target.btn_home_gocart = Utils.findRequiredViewAsType(source, R.id.btn_home_gocart, "field 'btn_home_gocart'", ImageView.class);
    target.btn_home_backtop = Utils.findRequiredViewAsType(source, R.id.btn_home_backtop, "field 'btn_home_backtop'", ImageView.class);
    target.rl_home_head = Utils.findRequiredViewAsType(source, R.id.rl_home_head, "field 'rl_home_head'", RelativeLayout.class);
    target.iv_home_scan = Utils.findRequiredViewAsType(source, R.id.iv_home_scan, "field 'iv_home_scan'", ImageView.class);
    target.tv_shop_location = Utils.findRequiredViewAsType(source, R.id.tv_shop_location, "field 'tv_shop_location'", TextView.class);
    target.iv_shop_search = Utils.findRequiredViewAsType(source, R.id.iv_shop_search, "field 'iv_shop_search'", ImageView.class);
    target.iv_home_message = Utils.findRequiredViewAsType(source, R.id.iv_home_message, "field 'iv_home_message'", ImageView.class);
    target.iv_home_sign = Utils.findRequiredViewAsType(source, R.id.iv_home_sign, "field 'iv_home_sign'", ImageView.class);
    target.osl_scrollview = Utils.findRequiredViewAsType(source, R.id.osl_scrollview, "field 'osl_scrollview'", ObservableScrollView.class);
    target.rcv_shop_index = Utils.findRequiredViewAsType(source, R.id.rcv_shop_index, "field 'rcv_shop_index'", RecyclerView.class);
    target.fly_home_search = Utils.findRequiredViewAsType(source, R.id.fly_home_search, "field 'fly_home_search'", FrameLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ptr_shop_page = Utils.findRequiredViewAsType(source, R.id.ptr_shop_page, "field 'ptr_shop_page'", PtrClassicFrameLayout.class);
    // The mask and the anchor are bound as plain View because no cast is requested; the mask field
    // is read from the id mask_shop, which differs from the field's name.
    target.mask = Utils.findRequiredView(source, R.id.mask_shop, "field 'mask'");
    target.vw_shop_anchor = Utils.findRequiredView(source, R.id.vw_shop_anchor, "field 'vw_shop_anchor'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPageFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the views, while the fragment object
    // itself stays alive.
    target.ll_home_nav = null;
    target.btn_home_gocart = null;
    target.btn_home_backtop = null;
    target.rl_home_head = null;
    target.iv_home_scan = null;
    target.tv_shop_location = null;
    target.iv_shop_search = null;
    target.iv_home_message = null;
    target.iv_home_sign = null;
    target.osl_scrollview = null;
    target.rcv_shop_index = null;
    target.fly_home_search = null;
    target.banner = null;
    target.ptr_shop_page = null;
    target.mask = null;
    target.vw_shop_anchor = null;
  }
}
