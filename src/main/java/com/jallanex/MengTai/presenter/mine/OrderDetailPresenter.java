/*
 * Fetches one mall order by id directly through HttpClient, showing loading first and hiding it on
 * every answer or failure. A success code sends the parsed detail to showOrderDetail. A refusal's
 * message, or a fixed network text, goes to showError.
 */
package com.jallanex.MengTai.presenter.mine;

import com.jallanex.MengTai.Model.Mine.OrderDetailResponse;
import com.jallanex.MengTai.view.mine.order.OrderDetailView;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * Loads one mall order's detail for the view given at construction.
 */
public class OrderDetailPresenter {

    /**
     * Fixed at construction and used by every callback.
     */
    private final OrderDetailView view;

    public OrderDetailPresenter(OrderDetailView view) {
        this.view = view;
    }

    public void requestOrderDetail(String orderId) {
        view.showLoading();
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("orderId", orderId);
        HttpClient.getInstance().requestByMethod("getOrderDetail", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                // Loading is hidden before parsing, so the indicator clears whatever the result
                // code is.
                view.hideLoading();
                OrderDetailResponse detail = JsonParser.parse(response, OrderDetailResponse.class);
                if (ResultCode.SUCCESS.equals(detail.getReturn_code())) {
                    view.showOrderDetail(detail);
                } else {
                    // The server's message is shown as is.
                    view.showError(detail.getMessage());
                }
            }

            @Override
            public void onFailure() {
                view.hideLoading();
                view.showError("网络错误，请稍后再试");
            }
        });
    }
}
