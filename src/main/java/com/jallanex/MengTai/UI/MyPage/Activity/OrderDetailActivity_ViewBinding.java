/*
 * Connects the thirty fields OrderDetailActivity marks with @BindView to views in its layout and
 * clears them on unbind. The second constructor does all the lookups, and the first passes the
 * window's decor view as the root. Because every lookup is required, a layout missing any of these
 * ids fails at bind time, not later.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;

/**
 * Binds the views OrderDetailActivity declares with @BindView; each lookup throws if the layout lacks the id
 * or holds another view type there.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this field is how unbind detects a second call.
   */
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searching the decor view lets the lookups find views anywhere in the activity's window,
    // title bar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the message so a missing or wrongly typed view reports which
    // field failed.
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_order_detail_empty, "field 'ivEmpty'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_shop_name, "field 'tvShopName'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_body_status, "field 'tvOrderState'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_order_detail, "field 'mRecyclerView'", RecyclerView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_item_order_detail_body_num, "field 'tvOrderNo'", TextView.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_item_order_detail_body_time, "field 'tvOrderCreateTime'", TextView.class);
    target.tvOrderExpress = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_body_price_express, "field 'tvOrderExpress'", TextView.class);
    // Field and id names differ here: tvOrderRed holds the view with id
    // tv_order_detail_body_price_actually.
    target.tvOrderRed = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_body_price_actually, "field 'tvOrderRed'", TextView.class);
    target.tvOrderGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_body_price_goods, "field 'tvOrderGoodPrice'", TextView.class);
    target.tvOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_body_pay_price, "field 'tvOrderTotalPrice'", TextView.class);
    target.tvOrderChange = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_body_price_change, "field 'tvOrderChange'", TextView.class);
    target.tvOrderCash = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_body_price_cash, "field 'tvOrderCash'", TextView.class);
    // tvCountDown is bound to the view with the duration id.
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_body_duration, "field 'tvCountDown'", TextView.class);
    target.llCustomerService = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_customer_service, "field 'llCustomerService'", LinearLayout.class);
    target.llMobile = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_mobile, "field 'llMobile'", LinearLayout.class);
    target.llPromotion = Utils.findRequiredViewAsType(source, R.id.ll_orderdetail_promotion, "field 'llPromotion'", LinearLayout.class);
    target.tvOrderPromotionTag = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_body_tag, "field 'tvOrderPromotionTag'", TextView.class);
    target.tvOrderPromotionName = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_body_promotion_name, "field 'tvOrderPromotionName'", TextView.class);
    // This view's id comes from the order-status naming, not the order-detail one used by its
    // neighbours.
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_order_status_body_reason, "field 'tvRefundReason'", TextView.class);
    target.tvOrderConsigneeName = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_body_consignee, "field 'tvOrderConsigneeName'", TextView.class);
    target.tvOrderConsigneeMobile = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_body_consignee_mobile, "field 'tvOrderConsigneeMobile'", TextView.class);
    target.tvOrderConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_body_consignee_address, "field 'tvOrderConsigneeAddress'", TextView.class);
    // Two views are bound for the note: tvOrderDescString to the note_string id and tvOrderDesc to
    // the note id.
    target.tvOrderDescString = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_body_consignee_note_string, "field 'tvOrderDescString'", TextView.class);
    target.tvOrderDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_body_consignee_note, "field 'tvOrderDesc'", TextView.class);
    // llButtonSpace is bound to the container id, and the four buttons below are each bound to
    // their own id.
    target.llButtonSpace = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_button, "field 'llButtonSpace'", LinearLayout.class);
    target.btnGray = Utils.findRequiredViewAsType(source, R.id.btn_order_detail_gray, "field 'btnGray'", Button.class);
    target.btnOrange = Utils.findRequiredViewAsType(source, R.id.btn_order_detail_orange, "field 'btnOrange'", Button.class);
    target.btnRed = Utils.findRequiredViewAsType(source, R.id.btn_order_detail_red, "field 'btnRed'", Button.class);
    target.btnWhite = Utils.findRequiredViewAsType(source, R.id.btn_order_detail_white, "field 'btnWhite'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Unbind may run only once per binding; a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // refers to the activity.
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity keeps no view references
    // after unbind.
    target.tb_title = null;
    target.ivEmpty = null;
    target.tvShopName = null;
    target.tvOrderState = null;
    target.mRecyclerView = null;
    target.tvOrderNo = null;
    target.tvOrderCreateTime = null;
    target.tvOrderExpress = null;
    target.tvOrderRed = null;
    target.tvOrderGoodPrice = null;
    target.tvOrderTotalPrice = null;
    target.tvOrderChange = null;
    target.tvOrderCash = null;
    target.tvCountDown = null;
    target.llCustomerService = null;
    target.llMobile = null;
    target.llPromotion = null;
    target.tvOrderPromotionTag = null;
    target.tvOrderPromotionName = null;
    target.tvRefundReason = null;
    target.tvOrderConsigneeName = null;
    target.tvOrderConsigneeMobile = null;
    target.tvOrderConsigneeAddress = null;
    target.tvOrderDescString = null;
    target.tvOrderDesc = null;
    target.llButtonSpace = null;
    target.btnGray = null;
    target.btnOrange = null;
    target.btnRed = null;
    target.btnWhite = null;
  }
}
