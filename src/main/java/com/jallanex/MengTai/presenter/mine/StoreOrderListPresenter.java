/*
 * Both listings go through load, which adds the page and a fixed page size of ten to the caller's
 * map and parses the answer as StorePageOrderListResponse. It then returns the answer together
 * with the page requested. Cancel and delete share change, which sends the order's uuid and passes
 * a fixed success message back. Refusals and failures reach the default toast through the
 * inherited call.
 */
package com.jallanex.MengTai.presenter.mine;

import com.jallanex.MengTai.Model.Mine.StorePageOrderListResponse;
import com.jallanex.MengTai.view.mine.order.StoreOrderListView;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * The customer's store orders of one state (0 all, 1 to pay, 2 unused, 3 to review, 4 refunds)
 * or their preferential-pay bills, a page at a time, and cancelling or deleting one.
 */
public class StoreOrderListPresenter extends OrderCallPresenter<StoreOrderListView> {

    public void loadOrders(int orderStatus, int page) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("orderStatus", String.valueOf(orderStatus));
        load("getO2OOrderList", params, page);
    }

    public void loadPreferentialOrders(int page) {
        // Bills carry no state filter, so only the common parameters and the paging keys go out.
        load("getPreferentialOrderList", RequestParams.getCommonParams(), page);
    }

    public void cancelOrder(String orderUuid) {
        change("cancelO2OOrder", orderUuid, "取消订单成功");
    }

    public void deleteOrder(String orderUuid) {
        change("deleteO2OOrder", orderUuid, "删除订单成功");
    }

    private void load(String method, HashMap<String, String> params, final int page) {
        // The paging keys are added in place to the map passed in; for example, page 3 sends
        // nowPage "3" and pageShow "10".
        params.put("nowPage", String.valueOf(page));
        params.put("pageShow", "10");
        call(method, params, StorePageOrderListResponse.class, new Answer<StorePageOrderListResponse>() {
            @Override
            public void onAnswer(StorePageOrderListResponse response) {
                view.showOrders(response, page);
            }
        });
    }

    private void change(String method, String orderUuid, final String done) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        // Store orders are keyed by orderUuid, unlike the mall list's orderId.
        params.put("orderUuid", orderUuid);
        call(method, params, BaseResponseObject.class, new Answer<BaseResponseObject>() {
            @Override
            public void onAnswer(BaseResponseObject response) {
                view.onOrderChanged(done);
            }
        });
    }
}
