package com.jallanex.MengTai.data.coupon.callback;

/**
 * Whether the coupons of a shop were handed to the customer, or why not.
 */
public interface CouponListCallback {

    void onSuccess();

    void onFailure(String resultMessage);
}
