/*
 * Loads a page of mall orders and runs each list action through the inherited call. Cancel,
 * confirm and delete share change, which sends just the order id and gives the view a fixed
 * success message. Paying instead returns the parsed payment response together with the ids it
 * covered. Each action shows loading before sending, and call hides it when the answer or failure
 * arrives. A list load shows no loading but still gets it hidden.
 */
package com.jallanex.MengTai.presenter.mine;

import com.jallanex.MengTai.Model.Mine.OrderListResponse;
import com.jallanex.MengTai.Model.StorePage.ToO2OOrderResponse;
import com.jallanex.MengTai.view.mine.order.OrderListView;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * The mall orders of one state, a page at a time, and the list's buttons: cancel, pay (one order
 * or several together), confirm receipt, delete.
 */
public class OrderListPresenter extends OrderCallPresenter<OrderListView> {

    /**
     * orderStatus and page go as decimal text with a fixed page size of ten, and page comes back
     * with the result.
     */
    public void loadOrders(int orderStatus, final int page) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("orderStatus", String.valueOf(orderStatus));
        params.put("nowPage", String.valueOf(page));
        params.put("pageShow", "10");
        call("getOrderList", params, OrderListResponse.class, new Answer<OrderListResponse>() {
            @Override
            public void onAnswer(OrderListResponse response) {
                view.showOrders(response, page);
            }
        });
    }

    public void cancelOrder(String orderId) {
        change("cancelOrder", orderId, "取消订单成功");
    }

    public void confirmReceipt(String orderId) {
        change("confirmReceipt", orderId, "确认收货成功");
    }

    public void deleteOrder(String orderId) {
        change("deleteOrder", orderId, "删除订单成功");
    }

    /**
     * Pays one order, or several given as their numbers joined by commas.
     */
    public void payOrder(final String orderIds) {
        view.showLoading();
        HashMap<String, String> params = RequestParams.getCommonParams();
        // The joined ids go under the single orderId key; for example, "A1,A2" asks to pay both
        // orders in one request.
        params.put("orderId", orderIds);
        call("payOrder", params, ToO2OOrderResponse.class, new Answer<ToO2OOrderResponse>() {
            @Override
            public void onAnswer(ToO2OOrderResponse response) {
                // orderIds is passed back unchanged, so the view knows which orders this payment
                // answer covers.
                view.onPayResult(response, orderIds);
            }
        });
    }

    /**
     * One helper serves the three actions; only the method name and the success message differ.
     */
    private void change(String method, String orderId, final String done) {
        view.showLoading();
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("orderId", orderId);
        call(method, params, BaseResponseObject.class, new Answer<BaseResponseObject>() {
            @Override
            public void onAnswer(BaseResponseObject response) {
                view.onOrderChanged(done);
            }
        });
    }
}
