/*
 * Sends the store and distributor uuids with the common parameters and turns the answer into one
 * of two outcomes: the parsed data when the code is success, otherwise onFailure.
 */
package com.jallanex.MengTai.data.shop;

import com.jallanex.MengTai.Model.ShopPage.TodayPickDataModel;
import com.jallanex.MengTai.data.shop.interfaces.TodayPickCallback;
import com.jallanex.MengTai.data.shop.interfaces.TodayPickModel;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * Asks the server for today's picks (getTodayPick).
 */
public class TodayPickModelImpl implements TodayPickModel {

    @Override
    public void loadTodayPick(String storeUuid, String distributorUuid, final TodayPickCallback callback) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        // Both uuids are put in as given, with none of the null-to-empty mapping CouponModel
        // applies.
        params.put("storeUuid", storeUuid);
        params.put("distributorUuid", distributorUuid);
        HttpClient.getInstance().requestByMethod("getTodayPick", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                TodayPickDataModel data = JsonParser.parse(response, TodayPickDataModel.class);
                // Any code other than success goes to onFailure with no message, so the caller
                // cannot tell a refusal from the server apart from a network failure.
                if (ResultCode.SUCCESS.equals(data.getReturn_code())) {
                    callback.onSuccess(data);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFailure() {
                // A transport failure reaches the same onFailure as a refused request.
                callback.onFailure();
            }
        });
    }
}
