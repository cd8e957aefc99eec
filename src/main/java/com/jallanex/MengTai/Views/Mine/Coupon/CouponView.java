package com.jallanex.MengTai.Views.Mine.Coupon;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.Mine.CouponListResponse;
import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * A list of the customer's coupons as CouponPresenter drives it.
 */
public interface CouponView extends BaseView {

    /**
     * Callbacks for the loaded coupons and for an exchange's answer, plus a no-network case.
     */
    void onCouponsLoaded(CouponListResponse couponListResponse);

    void onExchangeSuccess(BaseResponseObject baseResponseObject);

    /**
     * Gets the whole response, so the screen can read its code or message.
     */
    void onExchangeError(BaseResponseObject baseResponseObject);

    void showNetworkError();
}
