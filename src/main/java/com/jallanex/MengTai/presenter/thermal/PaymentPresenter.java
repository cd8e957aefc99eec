/*
 * Loading the ratio, checking for a pay password and submitting all run through ThermalRequest, so
 * each reaches the view only on a success code while it is attached. verifyPassword calls
 * HttpClient directly, so a refused password reaches onPasswordError rather than a toast. The
 * password it accepts is kept in payPassword and sent by every later submitPay. Until a
 * verification succeeds, submitPay sends the empty string.
 */
package com.jallanex.MengTai.presenter.thermal;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.Mine.CheckPassWordResponse;
import com.jallanex.MengTai.Model.thermal.ThermalReturnRatio;
import com.jallanex.MengTai.view.thermal.PaymentView;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * Pays a heating bill: its amounts and cashback, the small-change deduction behind the pay
 * password, and the order, which goes to the pay screen while money is left to pay.
 */
public class PaymentPresenter extends BasePresenter<PaymentView> implements ThermalRequest.Holder {

    private static class PayAnswer extends BaseResponseObject {
        private String orderId;
        private String payMainNo;
        private double payMoney;
        private String remark;
    }

    /**
     * Set only by a successful verifyPassword; a refused attempt leaves the earlier value in
     * place.
     */
    private String payPassword = "";

    @Override
    public BaseView view() {
        return view;
    }

    /**
     * The bill's amounts come with the cashback ratio; until then the screen shows loading.
     */
    public void loadOrderDetail() {
        // Nothing is requested here. ThermalRequest hides this loading when loadRatio's answer or
        // network error comes.
        view.showLoading();
    }

    public void loadRatio(String code, String storeId) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("code", code);
        params.put("storeId", storeId);
        ThermalRequest.call("getThermalReturnRatio", params, this, new ThermalRequest.Answer() {
            @Override
            public void onAnswer(String json) {
                view.showReturnRatio(JsonParser.parse(json, ThermalReturnRatio.class));
            }
        });
    }

    /**
     * Asks whether a pay password is set before the small change can be used.
     */
    public void cancelSmallChange() {
        // The parsed answer goes to onCheckPassWord only for a success code, leaving the view to
        // decide whether to ask for the password.
        ThermalRequest.call("checkPayPasswordSet", RequestParams.getCommonParams(), this, new ThermalRequest.Answer() {
            @Override
            public void onAnswer(String json) {
                view.onCheckPassWord(JsonParser.parse(json, CheckPassWordResponse.class));
            }
        });
    }

    public void verifyPassword(final String password) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("payPassword", password);
        HttpClient.getInstance().requestByMethod("checkPayPassword", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                // The answer can arrive after the view has detached, and then it is dropped.
                if (view == null) {
                    return;
                }
                BaseResponseObject result = JsonParser.parse(response, BaseResponseObject.class);
                // Only on success is the typed password stored for submitPay.
                if (ResultCode.SUCCESS.equals(result.getReturn_code())) {
                    payPassword = password;
                    view.onPasswordVerified(result.getMessage());
                } else {
                    view.onPasswordError();
                }
            }

            @Override
            public void onFailure() {
                if (view != null) {
                    // No hideLoading here, as verifyPassword never shows loading.
                    view.showToast("网络异常，请检查您的网络");
                }
            }
        });
    }

    /**
     * preferentialType "1" deducts small change (smallChangeFlag "0" the cash part, "1" the
     * balance part), sent with the verified pay password.
     */
    public void submitPay(String storeId, String total, String code, String preferentialType,
                          String smallChangeFlag, String fxAmount) {
        view.showLoading();
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("storeId", storeId);
        params.put("total", total);
        params.put("code", code);
        params.put("preferentialType", preferentialType);
        params.put("smallChangeFlag", smallChangeFlag);
        params.put("fxAmount", fxAmount);
        params.put("payPassword", payPassword);
        ThermalRequest.call("submitThermalPay", params, this, new ThermalRequest.Answer() {
            @Override
            public void onAnswer(String json) {
                PayAnswer answer = JsonParser.parse(json, PayAnswer.class);
                // A payMoney of 12.5 opens the pay-type screen, with orderId in both the first and
                // third arguments; 0 or less goes straight to the success screen.
                if (answer.payMoney > 0) {
                    view.goToPayType(answer.orderId, answer.payMainNo, answer.orderId, answer.payMoney, answer.remark);
                } else {
                    view.goToPaySuccess(answer.orderId);
                }
            }
        });
    }
}
