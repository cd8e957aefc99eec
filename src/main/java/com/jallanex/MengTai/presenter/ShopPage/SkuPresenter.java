/*
 * Sends the product, its selected spec value ids and the current promotion to getProductSpec. The
 * parsed answer goes to the view when the return code is success; otherwise the server's message
 * is toasted. The view comes from the constructor and is used without a null check, and no spinner
 * is shown.
 */
package com.jallanex.MengTai.presenter.ShopPage;

import com.jallanex.MengTai.Contract.ShopPage.SkuView;
import com.jallanex.MengTai.Model.ShopPage.SpceResponse;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * Finds the SKU that the chooser's spec values make.
 */
public class SkuPresenter {

    private final SkuView view;

    public SkuPresenter(SkuView view) {
        this.view = view;
    }

    public void loadSpec() {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("productUuid", view.getProductUuid());
        params.put("valueUuids", view.getSelectedValueIds());
        // A missing promotion is sent as an empty string so the key is always present; the product
        // and value ids go in as the view returns them.
        params.put("nowPromotionUuid", view.getPromotion() == null ? "" : view.getPromotion());
        HttpClient.getInstance().requestByMethod("getProductSpec", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                SpceResponse spceResponse = JsonParser.parse(response, SpceResponse.class);
                if (ResultCode.SUCCESS.equals(spceResponse.getReturn_code())) {
                    view.onSpecLoaded(spceResponse);
                } else {
                    view.showToast(spceResponse.getMessage());
                }
            }

            @Override
            public void onFailure() {
                view.showToast("网络错误，请稍后再试");
            }
        });
    }
}
