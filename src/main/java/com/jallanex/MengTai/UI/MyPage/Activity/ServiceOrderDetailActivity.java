/*
 * Shows a store order through StoreOrderDetailPresenter. loadData asks for "orderUuid", and
 * showOrderDetail writes the order's fields into text views by id. title and text are protected
 * helpers, so a subclass can load another record into the same layout.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Model.Mine.StoreOrderDetailResponse;
import com.jallanex.MengTai.Model.Mine.StorePageOrderListResultModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.MengTai.presenter.mine.StoreOrderDetailPresenter;
import com.jallanex.MengTai.view.mine.order.StoreOrderDetailView;
import com.jallanex.SDK.Utils.ToastUtil;

/**
 * 门店订单详情: the store order "orderUuid": its state, store, the package bought and how many,
 * what it cost and what was paid, its number, when it was made and paid, and the voucher code to
 * show at the store.
 */
public class ServiceOrderDetailActivity extends BaseActivity<StoreOrderDetailPresenter> implements StoreOrderDetailView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_order_detail;
    }

    @Override
    protected StoreOrderDetailPresenter createPresenter() {
        return new StoreOrderDetailPresenter();
    }

    @Override
    public void loadData() {
        presenter.loadOrder(getIntent().getStringExtra("orderUuid"));
    }

    @Override
    public void showOrderDetail(StoreOrderDetailResponse response) {
        StorePageOrderListResultModel order = response.getOrder();
        text(R.id.tv_service_order_state, order.getOrderStatusName());
        text(R.id.tv_service_order_store, order.getStoreName());
        text(R.id.tv_service_order_product, order.getProductName() + "  x" + order.getProductCount());
        // The total and the paid amount are shown separately with two decimals, so 88 shows
        // "订单金额：¥88.00".
        text(R.id.tv_service_order_amount, "订单金额：¥" + String.format("%.2f", order.getTotalPrice()));
        text(R.id.tv_service_order_pay, "实付金额：¥" + String.format("%.2f", order.getPayPrice()));
        text(R.id.tv_service_order_no, "订单编号：" + order.getOrderId());
        text(R.id.tv_service_order_time, "下单时间：" + response.getCreateOpeTime());
        // The voucher row is set only when there is a code. Otherwise it keeps the layout's text.
        if (!TextUtils.isEmpty(response.getVoucherCode())) {
            text(R.id.tv_service_order_extra, "券码：" + response.getVoucherCode());
        }
    }

    /**
     * Titles the screen.
     */
    protected void title(String title) {
        ((TitleBar) findViewById(R.id.tb_service_order)).setTitle(title);
    }

    /**
     * Writes text into the view with this id, which must be a TextView in the current layout.
     */
    protected void text(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(this, message);
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }
}
