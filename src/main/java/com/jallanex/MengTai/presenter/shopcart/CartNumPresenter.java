/*
 * Sends the new quantity of a cart line, taken from the view, and redraws the whole cart list from
 * a server reply. On success, the reply to changeCartNum itself is used. On a refusal or a failed
 * call, reload fetches the cart with getCartList and that is shown instead. Both paths convert the
 * reply with CartPresenter.toItems before calling showCartList.
 */
package com.jallanex.MengTai.presenter.shopcart;

import com.jallanex.MengTai.Model.ShopCartPage.ShopCarResponse;
import com.jallanex.MengTai.shopcart.ShopCartListView;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * Changing the quantity of a cart line. The view gets the cart as it then stands; when the
 * change is refused it gets the cart unchanged, which puts the line's quantity back.
 */
public class CartNumPresenter {
    private ShopCartListView view;

    public CartNumPresenter(ShopCartListView view) {
        this.view = view;
    }

    public void changeCartNum() {
        view.showChangeNumLoading();
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("productId", view.getCartSkuIds());
        params.put("attrIds", view.getCartListToken());
        // buyNum is the view's count as decimal text, so 4 becomes "4". productId and attrIds are
        // also read from the view when the call is made.
        params.put("buyNum", String.valueOf(view.getCartListCount()));
        HttpClient.getInstance().requestByMethod("changeCartNum", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                ShopCarResponse cart = JsonParser.parse(response, ShopCarResponse.class);
                if (ResultCode.SUCCESS.equals(cart.getReturn_code())) {
                    view.showCartList(CartPresenter.toItems(cart));
                } else {
                    // A refusal's server message is not shown; the refetched cart is the only
                    // feedback.
                    reload();
                }
            }

            @Override
            public void onFailure() {
                reload();
            }
        });
    }

    /**
     * Shows the reply without checking its return code, so whatever getCartList returns is passed
     * to toItems. If this request fails as well, nothing reaches the view and no loading state is
     * changed here.
     */
    private void reload() {
        HttpClient.getInstance().requestByMethod("getCartList", RequestParams.getCommonParams(), new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                view.showCartList(CartPresenter.toItems(JsonParser.parse(response, ShopCarResponse.class)));
            }

            @Override
            public void onFailure() {
            }
        });
    }
}
