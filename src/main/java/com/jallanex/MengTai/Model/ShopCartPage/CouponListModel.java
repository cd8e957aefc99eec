/*
 * Describes one coupon a store offers. All six values are strings, including denomination and
 * limitNum, so callers must parse them before comparing or adding them.
 */
package com.jallanex.MengTai.Model.ShopCartPage;

/**
 * A coupon a store hands out, with how many one customer may claim.
 */
public class CouponListModel {
    private String uuid;
    private String couponTypeName;
    private String denomination;
    /**
     * Held as text, so the claim limit must be parsed before any count check.
     */
    private String limitNum;
    private String startTime;
    private String endTime;

    public String getUuid() {
        return uuid;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public String getDenomination() {
        return denomination;
    }

    public String getLimitNum() {
        return limitNum;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
