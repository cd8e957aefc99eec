/*
 * Sends the barcode with the common parameters and passes the parsed answer straight on, with no
 * check of its return code.
 */
package com.jallanex.MengTai.data.shop;

import com.jallanex.MengTai.Model.ShopPage.SkuNoByBarCodeResponse;
import com.jallanex.MengTai.data.shop.interfaces.SkuCallback;
import com.jallanex.MengTai.data.shop.interfaces.SkuModel;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * Asks the server for the SKU of a barcode; an unknown code answers with no skuNo.
 */
public class SkuModelImpl implements SkuModel {

    @Override
    public void querySkuByBarCode(String barCode, final SkuCallback callback) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("barCode", barCode);
        HttpClient.getInstance().requestByMethod("getSkuNoByBarCode", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                // onSuccess here means only that the transport worked; the callback must read the
                // code and skuNo itself, for example an unknown code arrives here with no skuNo.
                callback.onSuccess(JsonParser.parse(response, SkuNoByBarCodeResponse.class));
            }

            @Override
            public void onFailure() {
                // Called only when the request itself failed.
                callback.onFailure();
            }
        });
    }
}
