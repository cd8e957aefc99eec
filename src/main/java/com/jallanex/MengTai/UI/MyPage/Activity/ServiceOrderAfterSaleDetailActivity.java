/*
 * Reuses the store order detail screen for an after-sale. initView only sets the title, and
 * loadData asks for the after-service "serviceUuid". showOrderDetail shows the after-sale state,
 * the paid price as the refund and the reason, instead of the order's own times and code.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import com.jallanex.MengTai.Model.Mine.StoreOrderDetailResponse;
import com.jallanex.MengTai.Model.Mine.StorePageOrderListResultModel;
import com.jallanex.MengTai.R;

/**
 * 退款详情: the after-sale "serviceUuid" of a store order: its state, the store, the package, the
 * money to refund and why.
 */
public class ServiceOrderAfterSaleDetailActivity extends ServiceOrderDetailActivity {

    @Override
    public void initView() {
        // Replaces initView with only the title, through the parent's title helper.
        title("退款详情");
    }

    @Override
    public void loadData() {
        presenter.loadAfterService(getIntent().getStringExtra("serviceUuid"));
    }

    @Override
    public void showOrderDetail(StoreOrderDetailResponse response) {
        StorePageOrderListResultModel order = response.getOrder();
        text(R.id.tv_service_order_state, order.getAfterServiceStateName());
        text(R.id.tv_service_order_store, order.getStoreName());
        text(R.id.tv_service_order_product, order.getProductName() + "  x" + order.getProductCount());
        // The refund shown is the order's paid price with two decimals, so 25 shows "退款金额：¥25.00".
        text(R.id.tv_service_order_amount, "退款金额：¥" + String.format("%.2f", order.getPayPrice()));
        text(R.id.tv_service_order_no, "订单编号：" + order.getOrderId());
        // The reason comes from the response, not from the order model.
        text(R.id.tv_service_order_extra, "退款原因：" + response.getReason());
    }
}
