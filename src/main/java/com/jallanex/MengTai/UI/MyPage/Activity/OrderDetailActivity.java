/*
 * Shows one order's details and offers the actions that the order's state allows. loadData picks
 * the order id from the launching intent and asks the presenter for the order. showOrderDetail
 * then fills the views, and the state switch in showOrderButtons gives each of the four colored
 * buttons its label and click action. Some actions are presenter requests (cancel, pay, confirm
 * receipt, delete, complaint) whose on... methods here toast and then close this screen or move
 * on. Other actions open child screens for result, and an OK result from any of them makes this
 * screen post a list-change event and close.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.uiapi.Ntalker;

import com.jallanex.MengTai.Adapter.MyPage.OrderDetailProductAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Model.Mine.OrderDetailResponse;
import com.jallanex.MengTai.Model.StorePage.ToO2OOrderResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopCarPage.Activity.PaySuccessActivity;
import com.jallanex.MengTai.UI.ShopCarPage.Activity.PayTypeActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.StoreHomeActivity;
import com.jallanex.MengTai.Utils.PopupwindowCustomized;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.MengTai.presenter.login.OrderDetailPresenter;
import com.jallanex.MengTai.view.login.OrderDetailView;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Network.tools.NetUtil;
import com.jallanex.SDK.UIKit.Alertview.AlertView;
import com.jallanex.SDK.UIKit.Alertview.AlertItemListener;
import com.jallanex.SDK.Utils.ToastUtil;
import com.jallanex.SDK.Event.EventMessage2;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The lint suppression applies to the whole class, so every method below is covered by it.
 */
@SuppressLint("WrongConstant")
public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailView {

    @BindView(R.id.tb_title)
    TitleBar tb_title;
    @BindView(R.id.iv_order_detail_empty)
    ImageView ivEmpty;
    //店铺名称
    @BindView(R.id.tv_order_detail_shop_name)
    TextView tvShopName;
    //订单状态
    @BindView(R.id.tv_order_detail_body_status)
    TextView tvOrderState;
    //商品列表
    @BindView(R.id.rv_order_detail)
    RecyclerView mRecyclerView;
    //订单号
    @BindView(R.id.tv_item_order_detail_body_num)
    TextView tvOrderNo;
    //下单时间
    @BindView(R.id.tv_item_order_detail_body_time)
    TextView tvOrderCreateTime;
    //运费
    @BindView(R.id.tv_order_detail_body_price_express)
    TextView tvOrderExpress;
    //红包
    @BindView(R.id.tv_order_detail_body_price_actually)
    TextView tvOrderRed;
    //商品合计
    @BindView(R.id.tv_order_detail_body_price_goods)
    TextView tvOrderGoodPrice;
    //合计
    @BindView(R.id.tv_order_detail_body_pay_price)
    TextView tvOrderTotalPrice;
    //零钱支付
    @BindView(R.id.tv_order_detail_body_price_change)
    TextView tvOrderChange;
    //第三方支付
    @BindView(R.id.tv_order_detail_body_price_cash)
    TextView tvOrderCash;
    //倒计时
    @BindView(R.id.tv_order_detail_body_duration)
    TextView tvCountDown;
    //客服聊天
    @BindView(R.id.ll_order_detail_customer_service)
    LinearLayout llCustomerService;
    //拨打电话
    @BindView(R.id.ll_order_detail_mobile)
    LinearLayout llMobile;

    /**
     * Row for the promotion details; it is hidden when the order has no discount model, and its
     * visibility is otherwise left as it is.
     */
    @BindView(R.id.ll_orderdetail_promotion)
    LinearLayout llPromotion;
    @BindView(R.id.tv_order_detail_body_tag)
    TextView tvOrderPromotionTag;
    @BindView(R.id.tv_order_detail_body_promotion_name)
    TextView tvOrderPromotionName;
    //退货原因
    @BindView(R.id.tv_order_status_body_reason)
    TextView tvRefundReason;
    //收货人
    @BindView(R.id.tv_order_detail_body_consignee)
    TextView tvOrderConsigneeName;
    //联系电话
    @BindView(R.id.tv_order_detail_body_consignee_mobile)
    TextView tvOrderConsigneeMobile;
    //收货地址
    @BindView(R.id.tv_order_detail_body_consignee_address)
    TextView tvOrderConsigneeAddress;
    //买家留言
    @BindView(R.id.tv_order_detail_body_consignee_note_string)
    TextView tvOrderDescString;
    @BindView(R.id.tv_order_detail_body_consignee_note)
    TextView tvOrderDesc;
    //功能按钮
    @BindView(R.id.ll_order_detail_button)
    LinearLayout llButtonSpace;
    /**
     * The four color-named buttons have no fixed meaning: showOrderButtons sets each one's label
     * and click action per order state, so one button can mean complaint, return or delete.
     */
    @BindView(R.id.btn_order_detail_gray)
    Button btnGray;
    @BindView(R.id.btn_order_detail_orange)
    Button btnOrange;
    @BindView(R.id.btn_order_detail_red)
    Button btnRed;
    @BindView(R.id.btn_order_detail_white)
    Button btnWhite;


    /**
     * Id used for the cancel, confirm-receipt and delete requests; initViews reads it first, and
     * loadData may overwrite it with the item_uid extra.
     */
    private String orderId;
    /**
     * Holds only the most recently built dialog; every dialog listener dismisses through this
     * field, so it closes whichever dialog was built last.
     */
    private AlertView alertView;
    /**
     * Null until showOrderDetail runs; the listeners in setListeners check it, and the state
     * buttons are only wired after it is set.
     */
    private OrderDetailResponse orderResponse;
    private OrderDetailProductAdapter adapter;

    /**
     * Order-state codes compared against getOrderState(); as final Strings initialized with
     * literals they are constant variables, which is what lets showOrderButtons use them as case
     * labels.
     */
    public final String stateUnpaid = "1";
    public final String statePaidRefundable = "2";
    public final String stateProcessing = "3";
    public final String stateShipped = "4";
    public final String stateCompleted = "5";
    public final String stateClosed = "6";
    /**
     * One request code is shared by every child screen that can change the order, so an OK result
     * from any of them takes the same path in onActivityResult.
     */
    public final int requestCodeRefresh = 100;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    public void initViews() {
        // Read here as well, so orderId holds the intent's value from the start; loadData decides
        // the final id.
        orderId = getIntent().getStringExtra("orderId");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new OrderDetailProductAdapter(this);
        mRecyclerView.setAdapter(adapter);

        // Overflow icon in the title bar; the popup is anchored to the view the title bar created
        // for this action.
        tb_title.addAction(new TitleBar.TitleBarIconAction(R.mipmap.icon_more_grey) {

            @Override
            public void performAction(View view) {
                PopupwindowCustomized.showPopupWindow(OrderDetailActivity.this, tb_title.getViewByAction(this));
            }

        });

    }

    @Override
    public void loadData() {
        showLoading();
        // A present, non-empty item_uid extra wins over orderId; e.g. item_uid "A1" with orderId
        // "B2" loads order A1. Otherwise orderId is used, even when it is null.
        if (getIntent().getStringExtra("item_uid") != null && !getIntent().getStringExtra("item_uid").isEmpty()) {
            orderId = getIntent().getStringExtra("item_uid");
        } else {
            orderId = getIntent().getStringExtra("orderId");
        }

        // The spinner started above stays until showOrderDetail or showError hides it.
        presenter.getOrderDetail(orderId);
    }

    @Override
    public void setListeners() {
        tvShopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before the detail has loaded find orderResponse null and do nothing.
                if (orderResponse != null) {
                    NavigationUtil.startActivityWithExtra(OrderDetailActivity.this, StoreHomeActivity.class
                            , "store_id", orderResponse.getOrderMain().getStoreUuid());
                }
            }
        });

        //联系客服
        llCustomerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderResponse != null) {
                    // Chat starts only when the store has a service id; that id with the suffix
                    // _9999 appended is passed to the chat SDK as the target.
                    if (!TextUtils.isEmpty(orderResponse.getStoreServiceId())) {
                        ChatParamsBody body = new ChatParamsBody();
                        body.startPageTitle = "客服咨询";
                        body.startPageUrl = ApiEndpoints.BASE_URL;
                        body.itemparams.appgoodsinfo_type = 0;
                        Ntalker.getInstance().startChat(OrderDetailActivity.this, orderResponse.getStoreServiceId() + "_9999", null, null, null, body);
                    } else {
                        ToastUtil.showToast(OrderDetailActivity.this, "不可以联系客服");
                    }
                }
            }
        });

        llMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderResponse != null) {
                    // A null or empty store phone shows a toast instead of the dial dialog.
                    if (TextUtils.isEmpty(orderResponse.getStoreTel())) {
                        ToastUtil.showToast(OrderDetailActivity.this, "店家尚未设置电话");
                    } else {
                        showServiceCallDialog();
                    }
                }
            }
        });
    }

    /**
     * alertView may hold another dialog of this screen, so a new call dialog is built each time.
     * Its message text holds the phone number read when it was built.
     */
    private void showServiceCallDialog() {
        alertView = new AlertView("客服电话", "呼叫" + orderResponse.getStoreTel() + "?", "取消", new String[]{"确定"}, null, this, AlertView.Style.Alert, new AlertItemListener() {
            @Override
            public void onItemClick(Object o, int post) {
                // -1 is handled as the cancel button, and 0 as the first entry of the button
                // array, which here is its single confirm button.
                if (post == -1) {
                    alertView.dismiss();
                }
                if (post == 0) {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed; the number is read from orderResponse again at click
                    // time.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderResponse.getStoreTel()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    alertView.dismiss();
                }
            }
        });
        alertView.show();
    }

    @Override
    public void showOrderDetail(OrderDetailResponse response) {
        hideLoading();
        // This must be stored before showOrderButtons runs, because that method reads
        // orderResponse rather than its argument for the status name, refund, return and review
        // fields.
        orderResponse = response;
        //处理按钮显示
        showOrderButtons(response.getOrderMain().getOrderState());
        //店铺名称
        if (!TextUtils.isEmpty(response.getOrderMain().getStoreShopName())) {
            tvShopName.setText(response.getOrderMain().getStoreShopName());
        } else {
            tvShopName.setText(response.getOrderMain().getStoreName());
        }
        //下单时间
        tvOrderCreateTime.setText("下单时间：" + response.getOrderMain().getCreateOpeTime());
        //订单编号
        tvOrderNo.setText("订单编号：" + response.getOrderMain().getOrderId());
        //运费
        tvOrderExpress.setText("¥" + String.format("%.2f", Double.valueOf(response.getOrderMain().getFreight())));
        //合计
        tvOrderTotalPrice.setText("¥" + String.format("%.2f", Double.valueOf(response.getOrderMain().getPayPrice())));
        //收件人
        tvOrderConsigneeName.setText("收货人: " + response.getAddressModel().getReceiver());
        //联系电话
        tvOrderConsigneeMobile.setText("联系电话: " + response.getAddressModel().getMobile());
        //收货地址
        tvOrderConsigneeAddress.setText("收货地址: " + response.getAddressModel().getAddress());
        //商品金额
        tvOrderGoodPrice.setText("商品合计:¥" + String.format("%.2f", Double.valueOf(response.getOrderMain().getTotalPrice())));
        //红包
        tvOrderRed.setText("红包: " + String.format("%.2f", Double.valueOf(response.getOrderMain().getTotalFreePrice())));
        //零钱支付
        if (!TextUtils.isEmpty(response.getPayType()) && response.getPayType().equals("1")) {
            tvOrderChange.setText("现金零钱支付:¥" + String.format("%.2f", Double.valueOf(response.getSmallChange())));
        } else if (!TextUtils.isEmpty(response.getPayType()) && response.getPayType().equals("6")) {
            tvOrderChange.setText("余额零钱支付:¥" + String.format("%.2f", Double.valueOf(response.getSmallChange())));
        } else {
            tvOrderChange.setText("零钱支付:¥" + "0.00");
        }
        //第三方支付
        tvOrderCash.setText("第三方支付:¥" + String.format("%.2f", Double.valueOf(response.getPayMoney())));

        //促销信息
        if (response.getDiscountModel() != null){
            tvOrderPromotionTag.setText(response.getDiscountModel().getPromotionTypeName());
            tvOrderPromotionName.setText(response.getDiscountModel().getPromotionName());
        } else {
            llPromotion.setVisibility(View.GONE);
        }
        //商品列表
        adapter.setData(response.getOrderDetails(), response.getOrderMain().getOrderType());
        //买家留言
        if (TextUtils.isEmpty(response.getOrderMain().getNote())) {
            tvOrderDesc.setVisibility(View.GONE);
            tvOrderDescString.setVisibility(View.GONE);
        } else {
            tvOrderDesc.setText(response.getOrderMain().getNote());
        }
    }

    private void showOrderButtons(String orderState) {
        // The status text is always shown. The button bar is hidden first and each known state
        // makes it visible again, so an unrecognized state code leaves no buttons.
        tvOrderState.setVisibility(View.VISIBLE);
        tvOrderState.setText(orderResponse.getOrderMain().getOrderStatusName());
        llButtonSpace.setVisibility(View.GONE);

        // Buttons that a case does not mention keep whatever visibility they already had; this
        // method only ever makes buttons visible.
        switch (orderState) {
            case stateUnpaid:
                llButtonSpace.setVisibility(View.VISIBLE);
                btnGray.setVisibility(View.VISIBLE);
                btnRed.setVisibility(View.VISIBLE);

                btnGray.setText("取消订单");
                btnRed.setText("立即付款");

                //取消订单
                btnGray.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In this confirm dialog, cancel (-1) only closes it, while the confirm
                        // entry (0) closes it and asks the presenter to cancel with an empty
                        // second argument.
                        alertView = new AlertView("取消订单", "真的不要我了吗？", "不！我要你！", new String[]{"是的，江湖再见！"}, null, OrderDetailActivity.this, AlertView.Style.Alert, new AlertItemListener() {
                            @Override
                            public void onItemClick(Object o, int post) {
                                if (post == -1) {
                                    alertView.dismiss();
                                }
                                if (post == 0) {
                                    alertView.dismiss();
                                    presenter.cancelOrder(orderId, "");
                                }
                            }
                        });
                        alertView.show();
                    }
                });

                //立即付款
                btnRed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Payment uses the id from the loaded order, whereas the cancel request
                        // above uses the id this screen was opened with.
                        presenter.payOrder(orderResponse.getOrderMain().getOrderId());
                    }
                });
                break;
            // The paid and processing states get identical buttons: a complaint on the gray button
            // and a refund action on the red one.
            case statePaidRefundable:
                llButtonSpace.setVisibility(View.VISIBLE);
                btnGray.setVisibility(View.VISIBLE);
                btnGray.setText("投诉");
                btnGray.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.requestComplaint(orderResponse.getOrderMain().getOrderId());
                    }
                });
                btnRed.setVisibility(View.VISIBLE);
                // Refund state "0" enables a refund request; any other value shows the applied
                // label, recolors the button and disables it, so the request cannot be sent twice.
                if (orderResponse.getOrderMain().getRefundState().equals("0")) {
                    btnRed.setText("申请退款");

                    //申请退款
                    btnRed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(OrderDetailActivity.this, ReturnGoodsServiceActivity.class);
                            intent.putExtra("orderId", orderResponse.getOrderMain().getOrderId());
                            intent.putExtra("type", 0);
                            // Opened for result, so an OK from the refund form closes this screen
                            // through onActivityResult.
                            startActivityForResult(intent, requestCodeRefresh);

                        }
                    });
                } else {
                    btnRed.setText("已申请退款");
                    btnRed.setBackgroundResource(R.color.orange_red);
                    btnRed.setEnabled(false);
                }
                break;
            case stateProcessing:
                llButtonSpace.setVisibility(View.VISIBLE);
                btnGray.setVisibility(View.VISIBLE);
                btnGray.setText("投诉");
                btnGray.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.requestComplaint(orderResponse.getOrderMain().getOrderId());
                    }
                });
                btnRed.setVisibility(View.VISIBLE);
                if (orderResponse.getOrderMain().getRefundState().equals("0")) {
                    btnRed.setText("申请退款");
                    //申请退款
                    btnRed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(OrderDetailActivity.this, ReturnGoodsServiceActivity.class);
                            intent.putExtra("orderId", orderResponse.getOrderMain().getOrderId());
                            intent.putExtra("type", 0);
                            startActivityForResult(intent, requestCodeRefresh);
                        }
                    });
                } else {
                    btnRed.setText("已申请退款");
                    btnRed.setBackgroundResource(R.color.orange_red);
                    btnRed.setEnabled(false);
                }
                break;
            // Shipped orders use all four buttons: complaint on white, return on gray, logistics
            // on orange and confirm receipt on red.
            case stateShipped:
                llButtonSpace.setVisibility(View.VISIBLE);
                btnWhite.setVisibility(View.VISIBLE);
                btnWhite.setText("投诉");
                btnOrange.setVisibility(View.VISIBLE);
                btnOrange.setText("查看物流");
                btnRed.setVisibility(View.VISIBLE);
                btnRed.setText("确认收货");

                btnWhite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.requestComplaint(orderResponse.getOrderMain().getOrderId());
                    }
                });
                btnGray.setVisibility(View.VISIBLE);
                btnGray.setText("退货");
                btnGray.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A return is offered only while returnState is "0". This form is started
                        // without a request code, so its outcome does not reach onActivityResult.
                        if (orderResponse.getOrderMain().getReturnState().equals("0")) {
                            NavigationUtil.startActivityWithTwoExtras(OrderDetailActivity.this, ReturnGoodsServiceActivity.class, "type", 2, "orderId", orderResponse.getOrderMain().getOrderId());
                        } else {
                            ToastUtil.showToast(OrderDetailActivity.this, "该订单正在申请退货，请不要重复提交");
                        }
                    }
                });

                //物流
                btnOrange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OrderDetailActivity.this, DeliveryMessageActivity.class);
                        intent.putExtra("orderId", orderResponse.getOrderMain().getOrderId());
                        // Indexes the first order detail, so the detail array must hold at least
                        // one item; that item's image key is passed only when it is non-null.
                        if (orderResponse.getOrderDetails()[0].getProductMainImageKey() != null) {
                            intent.putExtra("product_image_key", orderResponse.getOrderDetails()[0].getProductMainImageKey());
                        }
                        startActivity(intent);
                    }
                });

                //确认收货
                btnRed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertView = new AlertView("确认收货", "确认收到货品？", "没收到", new String[]{"收到啦"}, null, OrderDetailActivity.this, AlertView.Style.Alert, new AlertItemListener() {
                            @Override
                            public void onItemClick(Object o, int post) {
                                if (post == -1) {
                                    alertView.dismiss();
                                }
                                if (post == 0) {
                                    alertView.dismiss();
                                    // Only the confirm entry sends the receipt request, using
                                    // orderId; onConfirmReceiptSuccess handles the success.
                                    presenter.confirmReceipt(orderId);
                                }
                            }
                        });
                        alertView.show();
                    }
                });
                break;
            // Completed orders always get complaint, an after-sales choice and delete; delete here
            // runs with no confirm dialog, unlike in the closed state.
            case stateCompleted:
                llButtonSpace.setVisibility(View.VISIBLE);
                btnWhite.setVisibility(View.VISIBLE);
                btnWhite.setText("投诉");
                btnGray.setVisibility(View.VISIBLE);
                btnGray.setText("申请售后");
                btnOrange.setVisibility(View.VISIBLE);
                btnOrange.setText("删除订单");

                btnWhite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.requestComplaint(orderResponse.getOrderMain().getOrderId());
                    }
                });
                btnGray.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showReturnOptions();
                    }
                });

                btnOrange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.deleteOrder(orderId);
                    }
                });
                // The review button appears only when appraiseState is not "1" and serviceType is
                // not "2". The literal-first equals lets null fields pass, e.g. appraiseState null
                // with serviceType "1" shows the button.
                if (!"1".equals(orderResponse.getOrderMain().getAppraiseState()) && !"2".equals(orderResponse.getOrderMain().getServiceType())) {
                    btnRed.setVisibility(View.VISIBLE);
                    btnRed.setText("去评价");


                    btnRed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With no network available the click does nothing and shows no
                            // message.
                            if (NetUtil.isNetworkAvailable()) {
                                Intent intent = new Intent(OrderDetailActivity.this, OrderCommentActivity.class);
                                intent.putExtra("orderMainUuid", orderResponse.getOrderMain().getUuid());
                                ArrayList<String> orderDetailUuids = new ArrayList<>();
                                ArrayList imageUrls = new ArrayList<>();
                                if (orderResponse.getOrderDetails() != null) {
                                    // Builds two parallel lists with one entry per detail at the
                                    // same index: the detail uuid, and an image URL made by
                                    // prefixing the image key with EDITOR_FILE_URL. A null detail
                                    // array sends two empty lists.
                                    for (int i = 0; i < orderResponse.getOrderDetails().length; i++) {
                                        orderDetailUuids.add(orderResponse.getOrderDetails()[i].getUuid());
                                        imageUrls.add(ApiEndpoints.EDITOR_FILE_URL + orderResponse.getOrderDetails()[i].getProductMainImageKey());
                                    }
                                }

                                intent.putStringArrayListExtra("orderDetailUuid", orderDetailUuids);
                                intent.putStringArrayListExtra("productMainImageUrl", imageUrls);
                                intent.putExtra("customerName", orderResponse.getOrderMain().getCustomerName());
                                startActivityForResult(intent, requestCodeRefresh);
                            }
                        }
                    });
                }
                break;
            // Closed orders can only be deleted, and only after the confirm dialog.
            case stateClosed:
                llButtonSpace.setVisibility(View.VISIBLE);
                btnGray.setVisibility(View.VISIBLE);
                btnGray.setText("删除订单");

                btnGray.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertView = new AlertView("删除订单", "不想再看到该订单？", "取消", new String[]{"确定"}, null, OrderDetailActivity.this, AlertView.Style.Alert, new AlertItemListener() {
                            @Override
                            public void onItemClick(Object o, int post) {
                                if (post == -1) {
                                    alertView.dismiss();
                                }
                                if (post == 0) {
                                    alertView.dismiss();
                                    presenter.deleteOrder(orderId);
                                }
                            }
                        });
                        alertView.show();
                    }
                });
                break;
        }

    }

    /**
     * Action sheet with return at index 0 and exchange at index 1; the cancel entry matches
     * neither and only closes it. Both choices open their form for result, so an OK reply closes
     * this screen through onActivityResult.
     */
    private void showReturnOptions() {
        alertView = new AlertView(null, null, "返回", null, new String[]{"退货", "换货"}, OrderDetailActivity.this, AlertView.Style.ActionSheet, new AlertItemListener() {
            @Override
            public void onItemClick(Object o, int post) {
                if (post == 0) {
                    Intent intent = new Intent(OrderDetailActivity.this, ReturnGoodsServiceActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("orderId", orderResponse.getOrderMain().getOrderId());
                    startActivityForResult(intent, requestCodeRefresh);
                } else if (post == 1) {
                    Intent intent = new Intent(OrderDetailActivity.this, ExchangeGoodsActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("orderMainModel", orderResponse.getOrderMain());
                    // Exchange works on the first order detail only.
                    intent.putExtra("orderDetailModel", orderResponse.getOrderDetails()[0]);
                    intent.putExtra("applyType", "1");
                    startActivityForResult(intent, requestCodeRefresh);
                }
            }
        });

        alertView.show();
    }

    /**
     * Closes without posting the list-change event; only onActivityResult posts that event.
     */
    @Override
    public void onCancelOrderSuccess() {
        ToastUtil.showToast(this, "取消订单成功");
        finish();
    }


    @Override
    public void onConfirmReceiptSuccess() {

        ToastUtil.showToast(OrderDetailActivity.this, "确认收货成功");
        // Builds the same review extras as the completed-state review button, then closes this
        // screen right after starting the review screen.
        Intent intent = new Intent(OrderDetailActivity.this, OrderCommentActivity.class);
        intent.putExtra("orderMainUuid", orderResponse.getOrderMain().getUuid());

        ArrayList<String> orderDetailUuids = new ArrayList<>();
        ArrayList imageUrls = new ArrayList<>();
        if (orderResponse.getOrderDetails() != null) {
            for (int i = 0; i < orderResponse.getOrderDetails().length; i++) {
                orderDetailUuids.add(orderResponse.getOrderDetails()[i].getUuid());
                imageUrls.add(ApiEndpoints.EDITOR_FILE_URL + orderResponse.getOrderDetails()[i].getProductMainImageKey());
            }
        }

        intent.putStringArrayListExtra("orderDetailUuid", orderDetailUuids);
        intent.putStringArrayListExtra("productMainImageUrl", imageUrls);
        intent.putExtra("customerName", orderResponse.getOrderMain().getCustomerName());
        startActivityForResult(intent, requestCodeRefresh);
        finish();
    }

    @Override
    public void onDeleteOrderSuccess() {
        ToastUtil.showToast(this, "删除订单成功");
        // Deletion from either the completed or the closed state ends here; the screen closes
        // without posting the list-change event.
        finish();
    }

    @Override
    public void onComplaintClick() {
        // The complaint form receives the order's main model and its first detail, so the detail
        // array must hold at least one item.
        NavigationUtil.startActivityWithTwoExtras(OrderDetailActivity.this, ComplaintApplyActivity.class, "OrderMainModel", orderResponse.getOrderMain(), "OrderDetailModel", orderResponse.getOrderDetails()[0]);
    }

    @Override
    public void onOrderPayResult(ToO2OOrderResponse response, String orderId) {
        // Double.compare against 0: a positive remaining amount goes to payment-type selection
        // with the total passed as String.valueOf, e.g. 12.5 becomes "12.5". Zero or less counts
        // as fully paid, so the success screen opens and this one closes.
        if (Double.compare(response.getOverageMoney(), 0) > 0) {
            NavigationUtil.startActivityWithFiveExtras(this,
                    PayTypeActivity.class, "orderId", orderId,
                    "total", String.valueOf(response.getOverageMoney()),
                    "type", "1",
                    "payMainNo", response.getPayMainNo(),
                    "payMainNo", response.getPayMainNo());
        } else {
            ToastUtil.showToast(OrderDetailActivity.this, "支付成功");
            NavigationUtil.startActivityWithExtra(this, PaySuccessActivity.class, "type", "1");
            finish();
        }
    }


    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void showLoading() {
        getProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(this, message);
    }

    @Override
    public void showError(String message) {
        // The spinner is hidden first, so a failed load does not leave it covering the screen.
        hideLoading();
        ToastUtil.showToast(this, message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result under the shared refresh code counts. The order is not reloaded here;
        // instead an event carrying orderlistchange is posted to the default EventBus, and this
        // screen closes. Any other result is ignored.
        if (requestCode == requestCodeRefresh && resultCode == Activity.RESULT_OK) {
            EventBus.getDefault().post(new EventMessage2("orderlistchange"));
            finish();
        }
    }

}
