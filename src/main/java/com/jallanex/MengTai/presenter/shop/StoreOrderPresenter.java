/*
 * loadPackage fetches a service package by its group uuid. submitOrder asks the server to create
 * an order for a number of that package and passes the order answer to the view. Both go through
 * the inherited call helper.
 */
package com.jallanex.MengTai.presenter.shop;

import com.jallanex.MengTai.Model.StorePage.StorePageDetailPackageResponse;
import com.jallanex.MengTai.Model.StorePage.ToO2OOrderResponse;
import com.jallanex.MengTai.view.shop.StoreOrderView;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * Buying a store's service package: the package, then the order for a number of it.
 */
public class StoreOrderPresenter extends StorePageBasePresenter<StoreOrderView> {

    /**
     * Uses the same getO2OStorePackages method as StorePageDetailPresenter.loadPackages, but keyed
     * by groupUuid rather than storeUuid.
     */
    public void loadPackage(String groupUuid) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("groupUuid", groupUuid);
        call("getO2OStorePackages", params, StorePageDetailPackageResponse.class,
                new Answer<StorePageDetailPackageResponse>() {
                    @Override
                    public void onAnswer(StorePageDetailPackageResponse response) {
                        view.showPackage(response);
                    }
                });
    }

    /**
     * num is sent as decimal text, so 3 becomes "3", with no check here that it is positive.
     * Loading is shown before the call.
     */
    public void submitOrder(String groupUuid, int num) {
        view.showLoading();
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("groupUuid", groupUuid);
        params.put("num", String.valueOf(num));
        call("submitO2OOrder", params, ToO2OOrderResponse.class, new Answer<ToO2OOrderResponse>() {
            @Override
            public void onAnswer(ToO2OOrderResponse response) {
                view.onOrderCreated(response);
            }
        });
    }
}
