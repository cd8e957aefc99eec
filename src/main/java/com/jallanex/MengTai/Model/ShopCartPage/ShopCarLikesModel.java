package com.jallanex.MengTai.Model.ShopCartPage;

/**
 * The guess-you-like products of the My page's answer.
 */
public class ShopCarLikesModel {
    private ShopCarLikeProductModel[] skuList;

    public ShopCarLikeProductModel[] getSkuList() {
        return skuList;
    }
}
