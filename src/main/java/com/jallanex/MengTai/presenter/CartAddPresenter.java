/*
 * Adds one SKU to the cart through the shared HttpClient and reports the result to a
 * StoreHomeIndexView. A success return code calls onAddToCartSuccess, any other code shows the
 * server's message, and a transport failure shows a toast.
 */
package com.jallanex.MengTai.presenter;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Contract.shop.StoreHomeIndexView;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

public class CartAddPresenter extends BasePresenter<StoreHomeIndexView> {

    @Override
    public void onDestroy() {

    }

    /**
     * The request starts from the common parameter map. nowPromotionUuid is added only when a
     * promotion id is passed, while buyNum and storeUuid are put every time, even when null.
     */
    public void addItemToCart(String skuNo, String promotionUuid, String buyNum, String storeUuid) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("", skuNo);
        if (promotionUuid != null) {
            params.put("nowPromotionUuid", promotionUuid);
        }
        params.put("buyNum", buyNum);
        params.put("storeUuid", storeUuid);
        HttpClient.getInstance().requestByMethod("addCart", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                BaseResponseObject baseResponseBo = JsonParser.parse(response, BaseResponseObject.class);
                if (ResultCode.SUCCESS.equals(baseResponseBo.getReturn_code())) {
                    view.onAddToCartSuccess();
                } else {
                    view.showToast(baseResponseBo.getMessage());
                }
            }

            @Override
            public void onFailure() {
                view.showToast("");
            }
        });
    }
}
