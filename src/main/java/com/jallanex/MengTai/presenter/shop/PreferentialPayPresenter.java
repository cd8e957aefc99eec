/*
 * loadStore fetches the store through the same getO2OStoreDetail method the store page uses, but
 * without a position. submitPay sends the amount with the distributor, employee and counter
 * identifiers and hands the server's order answer to the view. Both go through the inherited call
 * helper.
 */
package com.jallanex.MengTai.presenter.shop;

import com.jallanex.MengTai.Model.StorePage.StorePageDetailResponse;
import com.jallanex.MengTai.Model.StorePage.ToO2OOrderResponse;
import com.jallanex.MengTai.view.shop.PreferentialPayView;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * Paying a bill in a store: the store with its discount rule, then the order the server makes
 * for the amount after the discount.
 */
public class PreferentialPayPresenter extends StorePageBasePresenter<PreferentialPayView> {

    public void loadStore(String storeUuid) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("storeUuid", storeUuid);
        call("getO2OStoreDetail", params, StorePageDetailResponse.class, new Answer<StorePageDetailResponse>() {
            @Override
            public void onAnswer(StorePageDetailResponse response) {
                view.showStore(response);
            }
        });
    }

    /**
     * totalMoney is sent as the string the caller passes, with no formatting here, so the caller
     * decides its precision. The loading state is shown here, before the inherited call.
     */
    public void submitPay(String storeUuid, String totalMoney, String distributorUuid, String employeeUuid,
                          String counterUuid) {
        view.showLoading();
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("storeUuid", storeUuid);
        params.put("totalMoney", totalMoney);
        params.put("distributorUuid", distributorUuid);
        params.put("employeeUuid", employeeUuid);
        params.put("counterUuid", counterUuid);
        call("submitPreferentialPay", params, ToO2OOrderResponse.class, new Answer<ToO2OOrderResponse>() {
            @Override
            public void onAnswer(ToO2OOrderResponse response) {
                view.onOrderCreated(response);
            }
        });
    }
}
