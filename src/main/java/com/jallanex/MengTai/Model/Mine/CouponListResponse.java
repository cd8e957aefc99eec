package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * One page of the customer's coupons in one state, with the page count.
 */
public class CouponListResponse extends BaseResponseObject {
    private int totalPage;
    private CouponDetailsModel[] coupons;

    public int getTotalPage() {
        return totalPage;
    }

    public CouponDetailsModel[] getCoupons() {
        return coupons;
    }
}
