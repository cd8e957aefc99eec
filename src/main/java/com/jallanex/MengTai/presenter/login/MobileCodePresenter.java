/*
 * The two calls must run in order. requestMobileCode stores the session id the server returns with
 * the code; verifyCaptcha sends that session id with the typed code to ShareRewards.checkCaptcha
 * and hands it to the view on success. The session id is the only state the presenter keeps
 * between calls.
 */
package com.jallanex.MengTai.presenter.login;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Common.Helper.ShareRewards;
import com.jallanex.MengTai.Model.Mine.UserRegisterModel;
import com.jallanex.MengTai.view.login.MobileCodeView;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResponseListener;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;

import java.util.HashMap;

/**
 * Sends an SMS code to a mobile and checks the code typed back. The type names what the code is
 * for: 1 register, 2 reset the login password, 3 the pay password, 4 the secret question, 5 the
 * wallet gesture.
 */
public class MobileCodePresenter extends BasePresenter<MobileCodeView> {

    /**
     * Null until a code has been sent successfully, and replaced by each later successful send. If
     * verifyCaptcha runs before any send succeeds, null is passed on.
     */
    private String sessionId;

    public void requestMobileCode(String mobile, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("type", type);
        HttpClient.getInstance().requestMethod("getMobileCode", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                UserRegisterModel model = JsonParser.fromJson(response, UserRegisterModel.class);
                if (view == null) {
                    return;
                }
                if (ResultCode.SUCCESS.equals(model.getReturnCode())) {
                    // Stored before the view is told, so a screen reacting to onCodeSent can
                    // verify at once.
                    sessionId = model.getSessionId();
                    view.onCodeSent();
                } else {
                    view.showToast(model.getMessage());
                }
            }

            @Override
            public void onFailure() {
                if (view != null) {
                    view.showToast("网络错误，请稍后再试");
                }
            }
        });
    }

    public void verifyCaptcha(String mobile, String captcha, String type) {
        ShareRewards.checkCaptcha(mobile, captcha, sessionId, type, new ResponseListener() {
            @Override
            public void onSuccess(BaseResponseObject object) {
                if (view != null) {
                    // Reads the field when the answer arrives, so the view gets the latest stored
                    // session id, which the next step can send along with the code.
                    view.onCaptchaChecked(sessionId);
                }
            }

            @Override
            public void onFailure(BaseResponseObject object) {
                // A refusal carries the server's answer object, whose message is shown; a
                // transport error has no answer, so a fixed toast is used.
                if (view != null) {
                    view.showToast(object.getMessage());
                }
            }

            @Override
            public void onError() {
                if (view != null) {
                    view.showToast("网络错误，请稍后再试");
                }
            }
        });
    }
}
