/*
 * Copies the eleven views that the SKU picker layout must contain into SkuFragment's fields,
 * casting each one to its widget type, and clears them again in unbind. Every lookup happens in
 * the constructor against the given root, so a missing id or a mismatched type fails at once, with
 * the field name in the message. unbind works once per instance: it nulls its own target first and
 * throws if called again.
 */
package com.jallanex.MengTai.UI.ShopPage.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class SkuFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second call is rejected.
   */
  private SkuFragment target;

  @UiThread
  public SkuFragment_ViewBinding(SkuFragment target, View source) {
    this.target = target;

    target.iv_sku_product_img = Utils.findRequiredViewAsType(source, R.id.iv_sku_product_img, "field 'iv_sku_product_img'", ImageView.class);
    target.tv_sku_price = Utils.findRequiredViewAsType(source, R.id.tv_sku_price, "field 'tv_sku_price'", TextView.class);
    target.tv_sku_repertory = Utils.findRequiredViewAsType(source, R.id.tv_sku_repertory, "field 'tv_sku_repertory'", TextView.class);
    target.iv_sku_del_img = Utils.findRequiredViewAsType(source, R.id.iv_sku_del_img, "field 'iv_sku_del_img'", ImageView.class);
    target.tv_sku_property = Utils.findRequiredViewAsType(source, R.id.tv_sku_property, "field 'tv_sku_property'", TextView.class);
    target.ll_sku_cart_minus_or_add = Utils.findRequiredViewAsType(source, R.id.ll_sku_cart_minus_or_add, "field 'll_sku_cart_minus_or_add'", LinearLayout.class);
    target.iv_sku_cart_minus = Utils.findRequiredViewAsType(source, R.id.iv_sku_cart_minus, "field 'iv_sku_cart_minus'", ImageView.class);
    target.et_sku_cart_number = Utils.findRequiredViewAsType(source, R.id.et_sku_cart_number, "field 'et_sku_cart_number'", EditText.class);
    target.iv_sku_cart_plus = Utils.findRequiredViewAsType(source, R.id.iv_sku_cart_plus, "field 'iv_sku_cart_plus'", ImageView.class);
    target.rcv_sku_property = Utils.findRequiredViewAsType(source, R.id.rcv_sku_property, "field 'rcv_sku_property'", RecyclerView.class);
    target.btn_sku_confirm = Utils.findRequiredViewAsType(source, R.id.btn_sku_confirm, "field 'btn_sku_confirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkuFragment target = this.target;
    // A repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are reset; other fragment state, such as the selection strings and the
    // quantity, is left as it is.
    target.iv_sku_product_img = null;
    target.tv_sku_price = null;
    target.tv_sku_repertory = null;
    target.iv_sku_del_img = null;
    target.tv_sku_property = null;
    target.ll_sku_cart_minus_or_add = null;
    target.iv_sku_cart_minus = null;
    target.et_sku_cart_number = null;
    target.iv_sku_cart_plus = null;
    target.rcv_sku_property = null;
    target.btn_sku_confirm = null;
  }
}
