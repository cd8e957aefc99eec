/*
 * Fetches coupon data for a store through CouponModel and forwards each outcome straight to the
 * StoreCouponView given at construction. Unlike the other presenters it does not extend
 * BasePresenter and never checks the view for null, so it holds the view for its whole lifetime.
 */
package com.jallanex.MengTai.presenter;

import com.jallanex.MengTai.Model.ShopPage.StoreCouponResponse;
import com.jallanex.MengTai.data.coupon.callback.CouponListCallback;
import com.jallanex.MengTai.data.shop.CouponModel;
import com.jallanex.MengTai.data.shop.interfaces.StoreCouponCallback;
import com.jallanex.MengTai.view.shop.StoreCouponView;

public class StoreCouponPresenter {
    private StoreCouponView view;

    private CouponModel couponModel;

    public StoreCouponPresenter(StoreCouponView view) {
        this.view = view;
        couponModel = new CouponModel();
    }

    public void queryStoreCoupons(String nowPage, String pageShow, String storeUuid) {
        couponModel.queryStoreCoupons(nowPage, pageShow, storeUuid, new StoreCouponCallback() {
            @Override
            public void onSuccess(StoreCouponResponse response) {
                view.showStoreCoupons(response);
            }

            @Override
            public void onFailure(String resultMessage) {
                view.showError(resultMessage);
            }
        });
    }

    /**
     * The success callback carries no data, so the view is only told to show its coupon list. A
     * failure passes the model's message to showError, the same path queryStoreCoupons uses.
     */
    public void queryCouponList(String storeUuid) {
        couponModel.queryCouponList(storeUuid, new CouponListCallback() {
            @Override
            public void onSuccess() {
                view.showCouponList();
            }

            @Override
            public void onFailure(String resultMessage) {
                view.showError(resultMessage);
            }
        });
    }
}
