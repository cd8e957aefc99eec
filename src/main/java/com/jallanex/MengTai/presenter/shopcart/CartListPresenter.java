/*
 * Holds the cart view passed to the constructor and sends two cart requests through HttpClient,
 * filling both from getters on that view rather than from arguments. Each hands its parsed result
 * to the view only when the return code is a success. A refusal or a failed call calls nothing on
 * the view. Neither callback checks view for null.
 */
package com.jallanex.MengTai.presenter.shopcart;

import com.jallanex.MengTai.Model.ShopCartPage.ChangeCartChooseResponse;
import com.jallanex.MengTai.Model.ShopCartPage.RemoveCarResponse;
import com.jallanex.MengTai.shopcart.ShopCartView;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * Choosing cart lines for settling (all, a store's, a product's) and removing lines. What to send
 * is read back from the view when the call is made.
 */
public class CartListPresenter {
    /**
     * Never reassigned after the constructor. Both requests read their parameters from it and
     * report back to it.
     */
    private ShopCartView view;

    public CartListPresenter(ShopCartView view) {
        this.view = view;
    }

    /**
     * The four getter values are sent under productId, checked, storeUuid and checkType exactly as
     * returned. Nothing is passed in, so the view must have its choice ready before this is
     * called.
     */
    public void changeCartChoose() {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("productId", view.getCartSkuIds());
        params.put("checked", view.getCartShopIds());
        params.put("storeUuid", view.getCartUserId());
        params.put("checkType", view.getCartToken());
        HttpClient.getInstance().requestByMethod("changeCartChoose", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                ChangeCartChooseResponse result = JsonParser.parse(response, ChangeCartChooseResponse.class);
                if (ResultCode.SUCCESS.equals(result.getReturn_code())) {
                    view.showCartChooseResult(result);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    public void removeCart() {
        view.showRemoveLoading();
        HashMap<String, String> params = RequestParams.getCommonParams();
        // cartIds is sent as the one string the view returns.
        params.put("cartIds", view.getCartIds());
        HttpClient.getInstance().requestByMethod("removeCart", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                RemoveCarResponse result = JsonParser.parse(response, RemoveCarResponse.class);
                if (ResultCode.SUCCESS.equals(result.getReturn_code())) {
                    view.showRemoveCartResult(result);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }
}
