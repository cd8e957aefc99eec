package com.jallanex.MengTai.shopcart;

import java.util.ArrayList;

/**
 * Contract for the cart list screen; the presenter reads SKU ids, a token and a count from it and
 * sends back the cart rows as plain Objects.
 */
public interface ShopCartListView {

    void showCartList(ArrayList<Object> cartLists);

    void showLoading();

    /**
     * The body is empty, so an implementer that shows no loading state for quantity changes does
     * not need to override it.
     */
    default void showChangeNumLoading() {
    }

    void showLikeLoading();

    void refreshLikeProducts();

    String getCartSkuIds();

    String getCartListToken();

    int getCartListCount();
}
