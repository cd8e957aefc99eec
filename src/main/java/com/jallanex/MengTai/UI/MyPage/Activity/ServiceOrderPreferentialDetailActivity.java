/*
 * Fills the bill detail screen for a preferential-pay order. initView only sets the title.
 * showOrderDetail copies fields from the StoreOrderDetailResponse into seven text views, each with
 * its label: the status, store, amounts and number come from the nested order, and the discount
 * and creation time come from the response itself.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import com.jallanex.MengTai.Model.Mine.StoreOrderDetailResponse;
import com.jallanex.MengTai.Model.Mine.StorePageOrderListResultModel;
import com.jallanex.MengTai.R;

/**
 * 优惠买单详情: the preferential-pay bill "orderUuid": the store, what was spent, the discount, what
 * was paid, its number and when it was made.
 */
public class ServiceOrderPreferentialDetailActivity extends ServiceOrderDetailActivity {

    @Override
    public void initView() {
        title("优惠买单详情");
    }

    @Override
    public void showOrderDetail(StoreOrderDetailResponse response) {
        StorePageOrderListResultModel order = response.getOrder();
        text(R.id.tv_service_order_state, order.getOrderStatusName());
        text(R.id.tv_service_order_store, order.getStoreName());
        text(R.id.tv_service_order_product, "优惠：" + response.getDiscount());
        // Both amounts print with two decimals, so a totalPrice of 12.5 reads 消费金额：¥12.50, and
        // totalMoney is formatted the same way under 实付金额.
        text(R.id.tv_service_order_amount, "消费金额：¥" + String.format("%.2f", order.getTotalPrice()));
        text(R.id.tv_service_order_pay, "实付金额：¥" + String.format("%.2f", order.getTotalMoney()));
        text(R.id.tv_service_order_no, "订单编号：" + order.getOrderId());
        text(R.id.tv_service_order_time, "下单时间：" + response.getCreateOpeTime());
    }
}
