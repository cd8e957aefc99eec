package com.jallanex.MengTai.presenter.thermal;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;

import java.util.Map;

/**
 * One heating call of the thermal presenters: a success answer is handed on as JSON; a refusal's
 * message, or a network error, is shown as a toast. Nothing reaches a view already detached.
 */
public class ThermalRequest {

    public interface Answer {
        void onAnswer(String json);
    }

    public static void call(String method, Map<String, String> params, final Holder holder, final Answer answer) {
        HttpClient.getInstance().requestByMethod(method, params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                BaseView view = holder.view();
                if (view == null) {
                    return;
                }
                view.hideLoading();
                BaseResponseObject result = JsonParser.parse(response, BaseResponseObject.class);
                if (ResultCode.SUCCESS.equals(result.getReturn_code())) {
                    answer.onAnswer(response);
                } else {
                    view.showToast(result.getMessage());
                }
            }

            @Override
            public void onFailure() {
                BaseView view = holder.view();
                if (view != null) {
                    view.hideLoading();
                    view.showToast("网络异常，请检查您的网络");
                }
            }
        });
    }

    /**
     * The presenter's view at the time the answer comes.
     */
    public interface Holder {
        BaseView view();
    }
}
