package com.jallanex.MengTai.presenter.mine;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;

import java.util.HashMap;

/**
 * The order, after-sale, comment and store screens' calls: the answer is parsed into the call's response
 * class; a success goes to the call's Answer, a refusal's message and a failed call to refused.
 * Nothing reaches a view that has been detached.
 */
public class OrderCallPresenter<V extends BaseView> extends BasePresenter<V> {

    protected interface Answer<T> {
        void onAnswer(T response);
    }

    protected <T extends BaseResponseObject> void call(String method, HashMap<String, String> params,
                                                       final Class<T> type, final Answer<T> answer) {
        HttpClient.getInstance().requestByMethod(method, params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                if (view != null) {
                    view.hideLoading();
                    T parsed = JsonParser.parse(response, type);
                    if (ResultCode.SUCCESS.equals(parsed.getReturn_code())) {
                        answer.onAnswer(parsed);
                    } else {
                        refused(parsed.getMessage());
                    }
                }
            }

            @Override
            public void onFailure() {
                if (view != null) {
                    view.hideLoading();
                    refused("网络错误，请稍后再试");
                }
            }
        });
    }

    /**
     * Shows why a call did not do what was asked.
     */
    protected void refused(String message) {
        view.showToast(message);
    }
}
