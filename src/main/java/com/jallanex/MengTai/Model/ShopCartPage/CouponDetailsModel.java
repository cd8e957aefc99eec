package com.jallanex.MengTai.Model.ShopCartPage;

/**
 * A coupon the customer can use: its value, kind and term.
 */
public class CouponDetailsModel {
    private String money;
    private String couponTypeName;
    private String beginTime;
    private String endTime;

    public String getMoney() {
        return money;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
