package com.jallanex.MengTai.data.shop.interfaces;

import com.jallanex.MengTai.Model.ShopPage.StoreCouponResponse;

/**
 * The answer of a shop coupon query, or why it failed.
 */
public interface StoreCouponCallback {

    void onSuccess(StoreCouponResponse response);

    void onFailure(String resultMessage);
}
