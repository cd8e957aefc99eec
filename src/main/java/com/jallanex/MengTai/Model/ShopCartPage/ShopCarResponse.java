package com.jallanex.MengTai.Model.ShopCartPage;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * The cart: its store groups, the products it suggests, and the amount to settle and the
 * promotions' saving over the chosen lines.
 */
public class ShopCarResponse extends BaseResponseObject {
    private ShopCarStoreModel[] cartList;
    private ShopCarLikeProductModel[] likeList;
    private String totalPrice;
    private String favorable;

    public ShopCarStoreModel[] getCartList() {
        return cartList;
    }

    public ShopCarLikeProductModel[] getLikeList() {
        return likeList;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getFavorable() {
        return favorable;
    }
}
