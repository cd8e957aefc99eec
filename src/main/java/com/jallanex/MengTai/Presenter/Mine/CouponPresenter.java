/*
 * Loads the customer's coupons in one state a page at a time, and exchanges a redemption code for
 * a coupon, calling HttpClient directly. Answers are parsed, ignored once the view is detached,
 * and then split on the success code. A network failure on either request goes to
 * showNetworkError. Refusals are handled differently: listing shows a toast with the message,
 * while exchanging passes the whole answer object to the view.
 */
package com.jallanex.MengTai.Presenter.Mine;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Mine.CouponListResponse;
import com.jallanex.MengTai.Views.Mine.Coupon.CouponView;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * The customer's coupons by state (1 unused, 2 used, 3 expired), a page at a time, and exchanging
 * a code for a coupon. The view is given at construction.
 */
public class CouponPresenter extends BasePresenter<CouponView> {

    public CouponPresenter(CouponView view) {
        this.view = view;
    }

    /**
     * type selects the coupon state as a string ("1", "2" or "3") and is sent unchecked with page
     * and pageSize, so any other value reaches the server as it is.
     */
    public void loadCoupons(String type, String page, String pageSize) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("type", type);
        params.put("page", page);
        params.put("pageSize", pageSize);
        HttpClient.getInstance().requestByMethod("getMyCoupons", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                // A refusal here only shows a toast, so the view keeps whatever list it already
                // had.
                CouponListResponse listResponse = JsonParser.parse(response, CouponListResponse.class);
                if (view == null) {
                    return;
                }
                if (ResultCode.SUCCESS.equals(listResponse.getReturn_code())) {
                    view.onCouponsLoaded(listResponse);
                } else {
                    view.showToast(listResponse.getMessage());
                }
            }

            @Override
            public void onFailure() {
                if (view != null) {
                    view.showNetworkError();
                }
            }
        });
    }

    /**
     * The code is sent exactly as typed. Both outcomes hand the view the parsed
     * BaseResponseObject, so the view reads the return code and message itself.
     */
    public void exchangeCoupon(String code) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("code", code);
        HttpClient.getInstance().requestByMethod("exchangeCoupon", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                BaseResponseObject responseObject = JsonParser.parse(response, BaseResponseObject.class);
                if (view == null) {
                    return;
                }
                if (ResultCode.SUCCESS.equals(responseObject.getReturn_code())) {
                    view.onExchangeSuccess(responseObject);
                } else {
                    view.onExchangeError(responseObject);
                }
            }

            @Override
            public void onFailure() {
                if (view != null) {
                    view.showNetworkError();
                }
            }
        });
    }
}
