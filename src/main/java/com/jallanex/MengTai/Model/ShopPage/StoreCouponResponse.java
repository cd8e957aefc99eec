package com.jallanex.MengTai.Model.ShopPage;

import com.jallanex.MengTai.Model.ShopCartPage.CouponListModel;
import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * A page of the coupons a shop hands out.
 */
public class StoreCouponResponse extends BaseResponseObject {

    private CouponListModel[] couponList;

    public CouponListModel[] getCouponList() {
        return couponList;
    }
}
