package com.jallanex.MengTai.shopcart;

import com.jallanex.MengTai.Model.ShopCartPage.ChangeCartChooseResponse;
import com.jallanex.MengTai.Model.ShopCartPage.RemoveCarResponse;

/**
 * Contract for cart edits: the presenter reads cart, SKU, shop and user ids plus a token from the
 * view, then reports the result of choosing or removing.
 */
public interface ShopCartView {

    void showCartChooseResult(ChangeCartChooseResponse cartChooseResponse);

    void showRemoveCartResult(RemoveCarResponse removeCarResponse);

    void showLoading();

    /**
     * The default does nothing, so overriding it is optional.
     */
    default void showRemoveLoading() {
    }

    String getCartIds();

    void showLikeLoading();

    void refreshLikeProducts();

    String getCartSkuIds();

    String getCartShopIds();

    String getCartUserId();

    String getCartToken();
}
