package com.jallanex.MengTai.presenter.shopcart;

import com.jallanex.MengTai.Model.ShopCartPage.ShopCarModel;
import com.jallanex.MengTai.Model.ShopCartPage.ShopCarResponse;
import com.jallanex.MengTai.Model.ShopCartPage.ShopCarStoreModel;
import com.jallanex.MengTai.shopcart.ShopCarLikeView;
import com.jallanex.SDK.Common.SharedData;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * The cart itself: loading it with the products it suggests, adding a suggested product, and
 * using a store promotion.
 */
public class CartPresenter {
    private ShopCarLikeView view;

    public CartPresenter(ShopCarLikeView view) {
        this.view = view;
    }

    public void loadCart() {
        view.showLikeLoading();
        HttpClient.getInstance().requestByMethod("getCartList", RequestParams.getCommonParams(), new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                ShopCarResponse cart = JsonParser.parse(response, ShopCarResponse.class);
                // A customer who is not logged in, or a cart that can't be had, shows as empty.
                view.showLikeProducts(toItems(cart), cart.getLikeList());
            }

            @Override
            public void onFailure() {
                view.showLikeProducts(toItems(null), null);
            }
        });
    }

    public void loadCartList() {
        loadCart();
    }

    public void addCart(String skuNo, String promotionUuid, String buyNum, String storeUuid) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("skuNo", skuNo);
        params.put("nowPromotionUuid", promotionUuid);
        params.put("buyNum", buyNum);
        params.put("storeUuid", storeUuid);
        HttpClient.getInstance().requestByMethod("addCart", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                if (ResultCode.SUCCESS.equals(JsonParser.parse(response, BaseResponseObject.class).getReturn_code())) {
                    view.loadMoreLikeProducts();
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Whatever the answer, the view closes the promotion list and loads the cart again.
     */
    public void usePromotion(String promotionUuid, String storeUuid) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("promotionUuid", promotionUuid);
        params.put("storeUuid", storeUuid);
        HttpClient.getInstance().requestByMethod("usePromotion", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                view.showLikeProductsError(JsonParser.parse(response, BaseResponseObject.class));
            }

            @Override
            public void onFailure() {
                view.showLikeProductsError(new BaseResponseObject());
            }
        });
    }

    /**
     * The cart as the cart screens take it: each store group followed by the list of its lines.
     * Also keeps the amount to settle and the saving for them; a failed answer is an empty cart.
     */
    static ArrayList<Object> toItems(ShopCarResponse cart) {
        ArrayList<Object> items = new ArrayList<Object>();
        if (cart == null || !ResultCode.SUCCESS.equals(cart.getReturn_code()) || cart.getCartList() == null) {
            SharedData.cartTotalPrice = "0.00";
            SharedData.cartFavorable = "0.00";
            return items;
        }
        SharedData.cartTotalPrice = cart.getTotalPrice();
        SharedData.cartFavorable = cart.getFavorable();
        for (ShopCarStoreModel store : cart.getCartList()) {
            items.add(store);
            items.add(new ArrayList<ShopCarModel>(Arrays.asList(store.getGoodsList())));
        }
        return items;
    }
}
