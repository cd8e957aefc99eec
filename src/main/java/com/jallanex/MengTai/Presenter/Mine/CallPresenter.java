package com.jallanex.MengTai.Presenter.Mine;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * The message, red-packet and make-money screens' calls: the common parameters and the pairs
 * given are sent; the answer, parsed into the call's class, goes to the Answer: a success to
 * onAnswer, a refusal's message or a failed call to onRefused (refused unless the Answer says
 * otherwise). A detached view gets nothing.
 */
public class CallPresenter<V extends BaseView> extends BasePresenter<V> {

    protected abstract class Answer<T> {
        public abstract void onAnswer(T response);

        public void onRefused(String message) {
            refused(message);
        }
    }

    protected <T extends BaseResponseObject> void call(String method, final Class<T> type, final Answer<T> answer,
                                                       String... pairs) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            params.put(pairs[i], pairs[i + 1]);
        }
        HttpClient.getInstance().requestByMethod(method, params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                if (view != null) {
                    view.hideLoading();
                    T parsed = JsonParser.parse(response, type);
                    if (ResultCode.SUCCESS.equals(parsed.getReturn_code())) {
                        answer.onAnswer(parsed);
                    } else {
                        answer.onRefused(parsed.getMessage());
                    }
                }
            }

            @Override
            public void onFailure() {
                if (view != null) {
                    view.hideLoading();
                    answer.onRefused("网络错误，请稍后再试");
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
