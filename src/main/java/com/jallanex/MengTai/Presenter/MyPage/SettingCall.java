package com.jallanex.MengTai.Presenter.MyPage;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * One call of the settings screens (wallet gesture, secret question, profile...): the loading
 * overlay while it runs, the answer's text to the screen, a toast when no answer came.
 */
public abstract class SettingCall implements HttpClient.HttpCallback {
    private final BaseView view;

    public SettingCall(BaseView view) {
        this.view = view;
    }

    /**
     * Sends the method with the common parameters, customerUuid (when given) and the name/value
     * pairs given.
     */
    public void send(String method, String customerUuid, String... pairs) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        if (customerUuid != null) {
            params.put("customerUuid", customerUuid);
        }
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            params.put(pairs[i], pairs[i + 1]);
        }
        view.showLoading();
        HttpClient.getInstance().requestByMethod(method, params, this);
    }

    public abstract void onAnswer(String response);

    /**
     * Whether the answer says the call succeeded; if not, its message is shown.
     */
    public boolean succeeded(BaseResponseObject answer) {
        if (answer != null && ResultCode.SUCCESS.equals(answer.getReturn_code())) {
            return true;
        }
        view.showToast(answer == null ? "" : answer.getMessage());
        return false;
    }

    @Override
    public void onSuccess(String response) {
        view.hideLoading();
        onAnswer(response);
    }

    @Override
    public void onFailure() {
        view.hideLoading();
        view.showToast("网络错误，请稍后再试");
    }
}
