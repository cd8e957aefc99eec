/*
 * Fetches the coupon list in one ThermalRequest call and hands the parsed CouponList to the view.
 * The loading shown first is hidden by ThermalRequest whenever an answer or network error arrives.
 */
package com.jallanex.MengTai.presenter.thermal;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.thermal.CouponList;
import com.jallanex.MengTai.view.thermal.CouponView;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

/**
 * The customer's coupons in all three states at once (usable, used, expired).
 */
public class CouponPresenter extends BasePresenter<CouponView> implements ThermalRequest.Holder {

    @Override
    public BaseView view() {
        return view;
    }

    public void requestCoupons() {
        view.showLoading();
        ThermalRequest.call("getCouponList", RequestParams.getCommonParams(), this, new ThermalRequest.Answer() {
            @Override
            public void onAnswer(String json) {
                // Runs only for a success return code; a refusal shows its message as a toast.
                view.showCoupons(JsonParser.parse(json, CouponList.class));
            }
        });
    }
}
