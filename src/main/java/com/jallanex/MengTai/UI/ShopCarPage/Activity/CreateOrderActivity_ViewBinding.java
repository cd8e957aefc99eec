/*
 * Connects a CreateOrderActivity's view fields to the views in its layout, and later releases
 * them. The constructors look up each view by id under a root view, check its class, and assign it
 * to the matching field. unbind sets every field back to null and drops the activity, so it can
 * only be called once.
 */
package com.jallanex.MengTai.UI.ShopCarPage.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.Utils.CustomSwitch;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.MengTai.R;

public class CreateOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private CreateOrderActivity target;

  @UiThread
  public CreateOrderActivity_ViewBinding(CreateOrderActivity target) {
    // With no root view given, the window's decor view is searched, which holds the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateOrderActivity_ViewBinding(CreateOrderActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws, and the quoted
    // field name appears in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_create_order, "field 'mTitleBar'", TitleBar.class);
    target.rlConsigneeContent = Utils.findRequiredViewAsType(source, R.id.rl_take_out_order_consignee_content, "field 'rlConsigneeContent'", RelativeLayout.class);
    target.tvConsigneeName = Utils.findRequiredViewAsType(source, R.id.tv_take_out_order_consignee_name, "field 'tvConsigneeName'", TextView.class);
    target.tvConsigneeMobile = Utils.findRequiredViewAsType(source, R.id.tv_take_out_order_consignee_mobile, "field 'tvConsigneeMobile'", TextView.class);
    target.tvConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.tv_take_out_order_consignee_address, "field 'tvConsigneeAddress'", TextView.class);
    target.llConsigneeEmpty = Utils.findRequiredViewAsType(source, R.id.ll_take_out_order_consignee_empty, "field 'llConsigneeEmpty'", LinearLayout.class);
    target.flSendTime = Utils.findRequiredViewAsType(source, R.id.fl_create_order_send_time, "field 'flSendTime'", FrameLayout.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_create_order_time, "field 'tvSendTime'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_create_order, "field 'mRecyclerView'", RecyclerView.class);
    target.tvChangeBalance = Utils.findRequiredViewAsType(source, R.id.tv_create_order_change_discount, "field 'tvChangeBalance'", TextView.class);
    target.mCustomSwitch = Utils.findRequiredViewAsType(source, R.id.cs_create_order_change_discount, "field 'mCustomSwitch'", CustomSwitch.class);
    target.tvProductTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_create_order_total_good_price, "field 'tvProductTotalPrice'", TextView.class);
    target.tvOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_create_order_total_price, "field 'tvOrderTotalPrice'", TextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_create_order_desc, "field 'etDesc'", EditText.class);
    target.tvCreateOrder = Utils.findRequiredViewAsType(source, R.id.tv_create_order_confirm, "field 'tvCreateOrder'", TextView.class);
    target.tv_create_order_order_total_price = Utils.findRequiredViewAsType(source, R.id.tv_create_order_order_total_price, "field 'tv_create_order_order_total_price'", TextView.class);
    target.tv_create_order_small_change_amount = Utils.findRequiredViewAsType(source, R.id.tv_create_order_small_change_amount, "field 'tv_create_order_small_change_amount'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_create_order_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateOrderActivity target = this.target;
    // A second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer holds the activity.
    this.target = null;

    // Every field bound in the constructor is reset here, so a field added there must also be
    // cleared here.
    target.mTitleBar = null;
    target.rlConsigneeContent = null;
    target.tvConsigneeName = null;
    target.tvConsigneeMobile = null;
    target.tvConsigneeAddress = null;
    target.llConsigneeEmpty = null;
    target.flSendTime = null;
    target.tvSendTime = null;
    target.mRecyclerView = null;
    target.tvChangeBalance = null;
    target.mCustomSwitch = null;
    target.tvProductTotalPrice = null;
    target.tvOrderTotalPrice = null;
    target.etDesc = null;
    target.tvCreateOrder = null;
    target.tv_create_order_order_total_price = null;
    target.tv_create_order_small_change_amount = null;
    target.ivEmpty = null;
  }
}
