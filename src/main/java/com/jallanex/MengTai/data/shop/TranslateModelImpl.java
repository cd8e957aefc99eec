/*
 * Sends a page id with the common parameters to the pre-sale list method, then calls onSuccess
 * with the parsed answer when its code is success, or onFailure otherwise.
 */
package com.jallanex.MengTai.data.shop;

import com.jallanex.MengTai.Model.ShopPage.TranslateResponse;
import com.jallanex.MengTai.data.shop.interfaces.TranslateCallback;
import com.jallanex.MengTai.data.shop.interfaces.TranslateModel;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * Asks the server for the pre-sale promotions of a page (getPreSaleList).
 */
public class TranslateModelImpl implements TranslateModel {

    @Override
    public void loadTranslation(String pageId, final TranslateCallback callback) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        // The page id is sent as given, without a null check.
        params.put("pageId", pageId);
        HttpClient.getInstance().requestByMethod("getPreSaleList", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                TranslateResponse translateResponse = JsonParser.parse(response, TranslateResponse.class);
                // Any other code is reported as a bare onFailure; the server's message is dropped.
                if (ResultCode.SUCCESS.equals(translateResponse.getReturn_code())) {
                    callback.onSuccess(translateResponse);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFailure() {
                // Network failure and a refused request both end here, with nothing to tell them
                // apart.
                callback.onFailure();
            }
        });
    }
}
