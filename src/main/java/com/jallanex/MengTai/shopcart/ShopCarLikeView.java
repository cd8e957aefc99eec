package com.jallanex.MengTai.shopcart;

import com.jallanex.MengTai.Model.ShopCartPage.ShopCarLikeProductModel;
import com.jallanex.SDK.Network.BaseResponseObject;

import java.util.ArrayList;

public interface ShopCarLikeView {

    /**
     * Receives both a display list of Objects and the typed model array, so the implementer can
     * draw either one.
     */
    void showLikeProducts(ArrayList<Object> likeList, ShopCarLikeProductModel[] likeProductModels);

    /**
     * Errors come as the raw response object, not a message string.
     */
    void showLikeProductsError(BaseResponseObject error);

    void showLoading();

    void showLikeLoading();

    void refreshLikeProducts();

    void loadMoreLikeProducts();
}
