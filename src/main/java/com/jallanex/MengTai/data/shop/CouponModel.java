/*
 * Both methods build the common parameters, add the shop's uuid and send one request. Each sorts
 * the parsed answer by its return code, passing the server's message to onFailure when the code is
 * not success. A transport failure gives a fixed message saying the network failed and to try
 * again later. The two calls share no state and may run in any order.
 */
package com.jallanex.MengTai.data.shop;

import com.jallanex.MengTai.Model.ShopPage.StoreCouponResponse;
import com.jallanex.MengTai.data.coupon.callback.CouponListCallback;
import com.jallanex.MengTai.data.shop.interfaces.StoreCouponCallback;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * A shop's coupons: a page of those it hands out (getStoreCoupons), and taking them for the
 * customer (receiveStoreCoupons).
 */
public class CouponModel {

    /**
     * nowPage and pageShow are sent as given, as strings; this method does no range check or
     * conversion.
     */
    public void queryStoreCoupons(String nowPage, String pageShow, String storeUuid, final StoreCouponCallback callback) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("nowPage", nowPage);
        params.put("pageShow", pageShow);
        // A null uuid is sent as an empty string, so the parameter is always present.
        params.put("storeUuid", storeUuid == null ? "" : storeUuid);
        HttpClient.getInstance().requestByMethod("getStoreCoupons", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                StoreCouponResponse couponResponse = JsonParser.parse(response, StoreCouponResponse.class);
                // Only the success code counts; any other code goes to onFailure with the server's
                // own message.
                if (ResultCode.SUCCESS.equals(couponResponse.getReturn_code())) {
                    callback.onSuccess(couponResponse);
                } else {
                    callback.onFailure(couponResponse.getMessage());
                }
            }

            @Override
            public void onFailure() {
                // The same fixed text is used by both methods, so the user sees one message for
                // any network failure.
                callback.onFailure("网络错误，请稍后再试");
            }
        });
    }

    /**
     * Despite its name, this asks the server to hand the shop's coupons to the customer and
     * reports only whether that worked.
     */
    public void queryCouponList(String storeUuid, final CouponListCallback callback) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        // Same null-to-empty rule as queryStoreCoupons.
        params.put("storeUuid", storeUuid == null ? "" : storeUuid);
        HttpClient.getInstance().requestByMethod("receiveStoreCoupons", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                // Parsed as the base response, since only the code and message are read.
                BaseResponseObject answer = JsonParser.parse(response, BaseResponseObject.class);
                if (ResultCode.SUCCESS.equals(answer.getReturn_code())) {
                    callback.onSuccess();
                } else {
                    callback.onFailure(answer.getMessage());
                }
            }

            @Override
            public void onFailure() {
                callback.onFailure("网络错误，请稍后再试");
            }
        });
    }
}
