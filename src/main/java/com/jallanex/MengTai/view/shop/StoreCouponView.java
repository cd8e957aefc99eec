package com.jallanex.MengTai.view.shop;

import com.jallanex.MengTai.Model.ShopPage.StoreCouponResponse;

/**
 * The coupons a shop hands out.
 */
public interface StoreCouponView {

    void showStoreCoupons(StoreCouponResponse response);

    void showCouponList();

    void showError(String msg);
}
