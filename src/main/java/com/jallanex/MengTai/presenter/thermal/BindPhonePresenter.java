/*
 * Both steps go through ThermalRequest, so an answer reaches the view only while it is attached
 * and only with a success return code. A refusal or a network error becomes a toast instead. The
 * token that the code step hands to the view has to be passed back into bindPhone with the typed
 * code.
 */
package com.jallanex.MengTai.presenter.thermal;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.view.thermal.BindPhoneView;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * Binds a phone number to the heating account: the code request gives a bind token, which the
 * bind sends back with the code.
 */
public class BindPhonePresenter extends BasePresenter<BindPhoneView> implements ThermalRequest.Holder {

    /**
     * Parsed from the same success JSON that ThermalRequest has already checked, just to read
     * bindToken beside the common return fields.
     */
    private static class TokenAnswer extends BaseResponseObject {
        private String bindToken;
    }

    /**
     * Read by ThermalRequest when each answer arrives, so an answer that comes after the view has
     * gone is dropped.
     */
    @Override
    public BaseView view() {
        return view;
    }

    public void sendVerificationCode(String phone) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("mobile", phone);
        ThermalRequest.call("sendBindPhoneCode", params, this, new ThermalRequest.Answer() {
            @Override
            public void onAnswer(String json) {
                view.setBindToken(JsonParser.parse(json, TokenAnswer.class).bindToken);
            }
        });
    }

    public void bindPhone(String phone, String code, String bindToken) {
        // ThermalRequest hides this loading on any answer or network error while the view is
        // attached.
        view.showLoading();
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("mobile", phone);
        params.put("code", code);
        params.put("bindToken", bindToken);
        ThermalRequest.call("bindPhone", params, this, new ThermalRequest.Answer() {
            @Override
            public void onAnswer(String json) {
                view.showMessage(JsonParser.parse(json, BaseResponseObject.class).getMessage());
                // Reached only on success, so a refused bind leaves the screen open with its
                // toast.
                view.closeActivity();
            }
        });
    }
}
