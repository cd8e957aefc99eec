package com.jallanex.MengTai.view.thermal;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.thermal.CouponList;

/**
 * The heating coupons as the thermal CouponPresenter drives them: all three states at once.
 */
public interface CouponView extends BaseView {

    void onEmpty();

    void showCoupons(CouponList couponList);
}
