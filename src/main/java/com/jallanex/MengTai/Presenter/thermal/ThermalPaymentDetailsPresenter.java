/*
 * Serves two cases. For a heating code, loadAccount queries the bill system directly, while
 * loadReturnRatio and checkPayment ask the app server. For a past order, loadUserDetail,
 * loadOrderDetail, loadInvoiceList and loadInvoice fetch its parts. Calls through
 * ThermalRequest.call pass this class as the Holder, which reaches the view through view(). The
 * other calls use HttpClient directly and check for a null view in each callback. No state is kept
 * beyond the view.
 */
package com.jallanex.MengTai.Presenter.thermal;

import com.google.gson.Gson;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.thermal.ElectronicInvoice;
import com.jallanex.MengTai.Model.thermal.ThermalAccount;
import com.jallanex.MengTai.Model.thermal.ThermalDetail;
import com.jallanex.MengTai.Model.thermal.ThermalReturnRatio;
import com.jallanex.MengTai.Model.thermal.ThermalUserDetail;
import com.jallanex.MengTai.ViewInterface.thermal.ThermalPaymentDetailsView;
import com.jallanex.MengTai.presenter.thermal.ThermalRequest;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * A heating bill for a heating code (the account's periods from the bill system, the cashback
 * ratio, whether it may be paid now), or a past heating order (its user, cashback and
 * e-invoices).
 */
public class ThermalPaymentDetailsPresenter extends BasePresenter<ThermalPaymentDetailsView> implements ThermalRequest.Holder {

    /**
     * Returns the view field as it is, which may be null.
     */
    @Override
    public BaseView view() {
        return view;
    }

    /**
     * Asks the bill system for the account, as ThermalAccountPresenter does; result code "0100"
     * is an account found.
     */
    public void loadAccount(String code) {
        // This showLoading is matched by hideLoading in both callbacks, unless the view is null
        // when the answer arrives.
        view.showLoading();
        // A plain map is used, not the common parameters, so the bill system receives only these
        // four fields.
        HashMap<String, String> params = new HashMap<>();
        // userflag carries the heating code, while transaction, bankcode and code are the same
        // fixed values on every request.
        params.put("userflag", code);
        params.put("transaction", "goyoung");
        params.put("bankcode", "goyoung");
        params.put("code", "01");
        HttpClient.getInstance().requestJson(ApiEndpoints.BILL_JSON_URL, params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                if (view == null) {
                    return;
                }
                view.hideLoading();
                // The answer is parsed with Gson, not JsonParser. The account's own resultcode
                // decides the outcome, not a return_code: "0100" goes to onAccountLoaded, and any
                // other value sends the same bean to onAccountError so the view can read its
                // details.
                ThermalAccount.AccountBean account = new Gson().fromJson(response, ThermalAccount.class).getAccount();
                if ("0100".equals(account.getResultcode())) {
                    view.onAccountLoaded(account);
                } else {
                    view.onAccountError(account);
                }
            }

            @Override
            public void onFailure() {
                if (view != null) {
                    view.hideLoading();
                    view.showToast("网络异常，请检查您的网络");
                }
            }
        });
    }

    /**
     * The code is added to the common parameters. The parsed ratio goes to onReturnRatioLoaded.
     */
    public void loadReturnRatio(String code) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("code", code);
        ThermalRequest.call("getThermalReturnRatio", params, this, new ThermalRequest.Answer() {
            @Override
            public void onAnswer(String json) {
                view.onReturnRatioLoaded(JsonParser.parse(json, ThermalReturnRatio.class));
            }
        });
    }

    /**
     * A bill that may be paid goes on to payment; otherwise the server's reason is shown.
     */
    public void checkPayment(String code) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("code", code);
        HttpClient.getInstance().requestByMethod("checkThermalPayment", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                if (view == null) {
                    return;
                }
                BaseResponseObject result = JsonParser.parse(response, BaseResponseObject.class);
                // A success code means the bill may be paid, so the view moves to payment. Any
                // other code shows the server's reason in a dialog rather than a toast.
                if (ResultCode.SUCCESS.equals(result.getReturn_code())) {
                    view.goToPayment();
                } else {
                    view.showRemindDialog(result.getMessage());
                }
            }

            @Override
            public void onFailure() {
                // A network failure toasts a fixed message and neither opens payment nor shows the
                // dialog.
                if (view != null) {
                    view.showToast("网络异常，请检查您的网络");
                }
            }
        });
    }

    public void loadUserDetail(String orderId) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("orderId", orderId);
        HttpClient.getInstance().requestByMethod("getThermalOrderUser", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                if (view == null) {
                    return;
                }
                ThermalUserDetail detail = JsonParser.parse(response, ThermalUserDetail.class);
                // Both a non-success code and a network failure end in onError, with the server's
                // message or a fixed one, so the view handles both through one path.
                if (ResultCode.SUCCESS.equals(detail.getReturn_code())) {
                    view.onUserDetailLoaded(detail);
                } else {
                    view.onError(detail.getMessage());
                }
            }

            @Override
            public void onFailure() {
                if (view != null) {
                    view.onError("网络异常，请检查您的网络");
                }
            }
        });
    }

    /**
     * The order id is added to the common parameters. The parsed ThermalDetail goes to
     * onDetailLoaded once ThermalRequest hands back the answer.
     */
    public void loadOrderDetail(String orderId) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("orderId", orderId);
        ThermalRequest.call("getThermalOrderDetail", params, this, new ThermalRequest.Answer() {
            @Override
            public void onAnswer(String json) {
                view.onDetailLoaded(JsonParser.parse(json, ThermalDetail.class));
            }
        });
    }

    public void loadInvoiceList(String heatUserCode) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("heatUserCode", heatUserCode);
        ThermalRequest.call("getThermalInvoices", params, this, new ThermalRequest.Answer() {
            @Override
            public void onAnswer(String json) {
                // Only the fpsllist of the parsed ElectronicInvoice reaches the view here, whereas
                // loadInvoice passes the whole object.
                view.onInvoiceListLoaded(JsonParser.parse(json, ElectronicInvoice.class).getFpsllist());
            }
        });
    }

    /**
     * The invoice codes of a bill, keyed by heating period.
     */
    public void loadInvoice(String billTime) {
        // billTime is sent as given, and the whole parsed ElectronicInvoice goes to
        // onInvoiceLoaded.
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("billTime", billTime);
        ThermalRequest.call("getThermalInvoice", params, this, new ThermalRequest.Answer() {
            @Override
            public void onAnswer(String json) {
                view.onInvoiceLoaded(JsonParser.parse(json, ElectronicInvoice.class));
            }
        });
    }
}
