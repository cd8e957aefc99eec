/*
 * Fetches the bank list when the presenter is created, and sends a card for binding. Both go
 * directly through HttpClient, and each callback checks that the view is not null before using it.
 * Answers are parsed into their response class and judged by the success code: banks go to
 * showBanks, a bound card goes to onBankBound, and any refusal message or fixed network text goes
 * to a toast. Only the bind call shows and hides loading.
 */
package com.jallanex.MengTai.presenter.pay;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Mine.BankListResponse;
import com.jallanex.MengTai.view.pay.BindBankView;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * Binding a card: loads the banks, then sends the card for the server to check and bind.
 */
public class BindBankPresenter extends BasePresenter<BindBankView> {

    @Override
    public void onCreate() {
        HttpClient.getInstance().requestByMethod("getBankList", RequestParams.getCommonParams(), new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                // The list is parsed before the view check, so parsing happens even when the view
                // has gone; the result is then dropped.
                BankListResponse banks = JsonParser.parse(response, BankListResponse.class);
                if (view == null) {
                    return;
                }
                if (ResultCode.SUCCESS.equals(banks.getReturn_code())) {
                    view.showBanks(banks);
                } else {
                    // The message is read from a second parse of the same text, as the base
                    // response class.
                    view.showToast(JsonParser.parse(response, BaseResponseObject.class).getMessage());
                }
            }

            @Override
            public void onFailure() {
                if (view != null) {
                    view.showToast("网络异常，请稍后再试");
                }
            }
        });
    }

    /**
     * cardType is "101" for a debit card and "102" for a credit card, which also gives its CVN and
     * valid date (MMYY).
     */
    public void bindCard(String bankNo, String cardNo, String mobile, String cardType, String cvn, String validDate) {
        view.showLoading();
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("bankNo", bankNo);
        params.put("bankCardNo", cardNo);
        params.put("bankBandMobile", mobile);
        params.put("cardType", cardType);
        params.put("cvn", cvn);
        // Whatever the caller passed for the CVN and valid date goes out as is, for a debit card
        // too.
        params.put("validDate", validDate);
        HttpClient.getInstance().requestByMethod("bindBankCard", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                // If the view detached while waiting, the answer is dropped and loading is not
                // hidden.
                if (view == null) {
                    return;
                }
                view.hideLoading();
                BaseResponseObject result = JsonParser.parse(response, BaseResponseObject.class);
                if (ResultCode.SUCCESS.equals(result.getReturn_code())) {
                    // Only the success code counts as bound; the rest of the answer is not read.
                    view.onBankBound();
                } else {
                    view.showToast(result.getMessage());
                }
            }

            @Override
            public void onFailure() {
                // On a failed request, loading is hidden before the toast so the indicator does
                // not stay up.
                if (view != null) {
                    view.hideLoading();
                    view.showToast("网络异常，请稍后再试");
                }
            }
        });
    }
}
