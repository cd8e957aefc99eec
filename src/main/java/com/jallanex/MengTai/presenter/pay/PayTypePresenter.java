/*
 * Runs every payment step through one private call, which posts the method with its parameters and
 * parses the answer into the step's response class. The parsed answer goes to that step's Answer
 * only on the success code. A refusal shows its message as a toast, a failed request shows a fixed
 * network text, and a detached view gets nothing. The order-pay methods share payParams for
 * orderId, payMainNo and requestCount, and the three submit calls differ only in method name. call
 * itself touches no loading indicator.
 */
package com.jallanex.MengTai.presenter.pay;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Mine.GetBankInfoResponse;
import com.jallanex.MengTai.Model.Mine.UserRegisterModel;
import com.jallanex.MengTai.Model.ShopCartPage.WeChatOrderInfoResponse;
import com.jallanex.MengTai.shopcart.PayView;
import com.jallanex.SDK.Model.Order.GetPayTypeResponse;
import com.jallanex.SDK.Model.Order.OrderSuccessResponse;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * Paying an order: the ways it may be paid, the signed Alipay and WeChat orders, and the bank
 * card way (the bound card, an SMS code to its mobile and its check, then the payment itself).
 * A refused call reaches the view as a message.
 */
public class PayTypePresenter extends BasePresenter<PayView> {

    /**
     * Package-private callback for one successful answer, separate from the one in
     * OrderCallPresenter.
     */
    interface Answer<T> {
        void onAnswer(T response);
    }

    @Override
    public void onCreate() {
        // Loading starts before the pay types are requested; call itself does not end it on any
        // outcome.
        view.onLoadStart();
        call("getPayType", RequestParams.getCommonParams(), GetPayTypeResponse.class, new Answer<GetPayTypeResponse>() {
            @Override
            public void onAnswer(GetPayTypeResponse response) {
                view.showPayTypes(response);
            }
        });
    }

    public void requestAliPay(String orderId, String payType, String payMainNo, String requestCount) {
        HashMap<String, String> params = payParams(orderId, payMainNo, requestCount);
        // The pay type goes under the key type here, while the submit calls send it as payType.
        params.put("type", payType);
        call("aliPay", params, OrderSuccessResponse.class, new Answer<OrderSuccessResponse>() {
            @Override
            public void onAnswer(OrderSuccessResponse response) {
                view.showOrderSuccess(response);
            }
        });
    }

    public void requestWeChatPay(String payMainNo, String payType, String requestCount) {
        // WeChat pay is keyed by payMainNo, so orderId goes out as an empty string.
        HashMap<String, String> params = payParams("", payMainNo, requestCount);
        params.put("type", payType);
        call("weChatPay", params, WeChatOrderInfoResponse.class, new Answer<WeChatOrderInfoResponse>() {
            @Override
            public void onAnswer(WeChatOrderInfoResponse response) {
                view.showWeChatOrder(response);
            }
        });
    }

    /**
     * Requests the bound card's details with only the common parameters; success goes to
     * showBankInfo.
     */
    public void requestBankInfo() {
        call("getBankInfo", RequestParams.getCommonParams(), GetBankInfoResponse.class, new Answer<GetBankInfoResponse>() {
            @Override
            public void onAnswer(GetBankInfoResponse response) {
                view.showBankInfo(response);
            }
        });
    }

    /**
     * Sends a code to the card's mobile (type 8: a card payment).
     */
    public void requestSmsCode(String mobile) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("mobile", mobile);
        params.put("type", "8");
        call("getMobileCode", params, UserRegisterModel.class, new Answer<UserRegisterModel>() {
            @Override
            public void onAnswer(UserRegisterModel response) {
                view.showRegisterResult(response);
            }
        });
    }

    /**
     * A right code goes on to the payment.
     */
    public void verifySmsCode(String mobile, String sessionId, String code, String type) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("mobile", mobile);
        params.put("captchaSessionId", sessionId);
        params.put("captcha", code);
        params.put("type", type);
        // The session id from the code request goes together with the typed code and the caller's
        // type.
        call("checkCaptcha", params, BaseResponseObject.class, new Answer<BaseResponseObject>() {
            @Override
            public void onAnswer(BaseResponseObject response) {
                // On the success code the view's pay loading is hidden. A wrong code shows the
                // server's message through call's toast.
                view.hidePayLoading();
            }
        });
    }

    /**
     * This method takes total before payType, while the store and cart versions take payType
     * first. All three pass the values to submit in the same order.
     */
    public void submitOrderPay(String orderId, String payMainNo, String total, String payType, String requestCount) {
        submit("submitOrderPay", orderId, payMainNo, total, payType, requestCount);
    }

    public void submitStorePay(String orderId, String payType, String payMainNo, String total, String requestCount) {
        submit("submitStorePay", orderId, payMainNo, total, payType, requestCount);
    }

    public void submitCartPay(String orderId, String payType, String payMainNo, String total, String requestCount) {
        submit("submitCartPay", orderId, payMainNo, total, payType, requestCount);
    }

    private void submit(String method, String orderId, String payMainNo, String total, String payType, String requestCount) {
        HashMap<String, String> params = payParams(orderId, payMainNo, requestCount);
        // The pay type goes under payType, and total is sent as the text given.
        params.put("payType", payType);
        params.put("total", total);
        call(method, params, BaseResponseObject.class, new Answer<BaseResponseObject>() {
            @Override
            public void onAnswer(BaseResponseObject response) {
                // Success refreshes the pay screen; the answer body is not read.
                view.refreshPay();
            }
        });
    }

    /**
     * Static because it reads no presenter state. Each call gets a fresh common map with the three
     * order keys added.
     */
    private static HashMap<String, String> payParams(String orderId, String payMainNo, String requestCount) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("orderId", orderId);
        params.put("payMainNo", payMainNo);
        params.put("requestCount", requestCount);
        return params;
    }

    private <T extends BaseResponseObject> void call(String method, HashMap<String, String> params, final Class<T> type,
                                                     final Answer<T> answer) {
        HttpClient.getInstance().requestByMethod(method, params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                // A detached view drops the answer before it is even parsed.
                if (view == null) {
                    return;
                }
                T result = JsonParser.parse(response, type);
                // Only the exact success code counts; any other code is shown as the server's
                // message.
                if (ResultCode.SUCCESS.equals(result.getReturn_code())) {
                    answer.onAnswer(result);
                } else {
                    view.showToast(result.getMessage());
                }
            }

            @Override
            public void onFailure() {
                // A failed request shows a fixed network text, and no answer callback runs.
                if (view != null) {
                    view.showToast("网络异常，请稍后再试");
                }
            }
        });
    }
}
