package com.jallanex.MengTai.Model.Mine;

/**
 * One of the customer's coupons: its type name and kind ("1" a regular coupon), amount, minimum
 * spend, store (null for a platform coupon), validity ("yyyy-MM-dd HH:mm:ss") and when it was used.
 */
public class CouponDetailsModel {
    private String storeUuid;
    private String couponTypeName;
    private String couponType;
    private String money;
    private String minConsumeMoney;
    private String beginTime;
    private String endTime;
    private String useTime;

    public String getStoreUuid() {
        return storeUuid;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getMoney() {
        return money;
    }

    public String getMinConsumeMoney() {
        return minConsumeMoney;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getUseTime() {
        return useTime;
    }
}
