/*
 * Both loads go through load, which parses either answer as StoreOrderDetailResponse and hands it
 * to the same showOrderDetail, so the view gets an order and an after-sale in one shape. Refusals
 * and failures fall to the default toast in the inherited call.
 */
package com.jallanex.MengTai.presenter.mine;

import com.jallanex.MengTai.Model.Mine.StoreOrderDetailResponse;
import com.jallanex.MengTai.view.mine.order.StoreOrderDetailView;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * Loads a store order's detail (a service package order or a preferential-pay bill), or the
 * detail of its after-sale.
 */
public class StoreOrderDetailPresenter extends OrderCallPresenter<StoreOrderDetailView> {

    public void loadOrder(String orderUuid) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("orderUuid", orderUuid);
        load("getO2OOrderDetail", params);
    }

    /**
     * Keyed by the after-sale's serviceUuid rather than the order's uuid.
     */
    public void loadAfterService(String serviceUuid) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("serviceUuid", serviceUuid);
        load("getO2OAfterServiceDetail", params);
    }

    private void load(String method, HashMap<String, String> params) {
        call(method, params, StoreOrderDetailResponse.class, new Answer<StoreOrderDetailResponse>() {
            @Override
            public void onAnswer(StoreOrderDetailResponse response) {
                view.showOrderDetail(response);
            }
        });
    }
}
