package com.jallanex.MengTai.view.mine.order;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.Mine.OrderListResponse;
import com.jallanex.MengTai.Model.StorePage.ToO2OOrderResponse;

/**
 * One tab of the mall order list: a page of orders, and the outcome of the list's buttons.
 */
public interface OrderListView extends BaseView {

    void showOrders(OrderListResponse response, int page);

    void onOrderChanged(String message);

    void onPayResult(ToO2OOrderResponse response, String orderId);
}
