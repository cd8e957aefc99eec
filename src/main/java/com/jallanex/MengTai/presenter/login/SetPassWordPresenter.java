/*
 * Four requests take their input from the view. setPassword and register read the mobile, code and
 * session id carried over from the SMS step, and setAccountPassword reads the customer id from the
 * security-answer step. setPayPassword starts from the common parameters and adds the mobile and
 * code. setPassword and setAccountPassword share SetCallback. register is the only one that writes
 * to SettingsStore, saving the session, token, customer and distributor from the answer along with
 * the typed mobile and password. None of the four shows a spinner.
 */
package com.jallanex.MengTai.presenter.login;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.view.login.SetPassWordView;
import com.jallanex.SDK.Config.SettingsStore;
import com.jallanex.SDK.Model.User.UserModelResponse;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * Login and pay passwords: set after an SMS code (register or reset), after the security answers,
 * or the pay password of the logged-in customer; and the registration that follows.
 */
public class SetPassWordPresenter extends BasePresenter<SetPassWordView> {

    /**
     * Sets the login password of the mobile whose code the view carries. For a registration the
     * server keeps it for register(); for a reset it replaces the old one.
     */
    public void setPassword() {
        // Starts from an empty map, not the common parameters, so only these five keys are sent.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", view.getMobile());
        params.put("captcha", view.getCaptcha());
        params.put("sessionId", view.getSessionId());
        params.put("password", view.getPassword());
        params.put("passwordStrength", view.getPasswordStrength());
        HttpClient.getInstance().requestMethod("setPassword", params, new SetCallback());
    }

    /**
     * Sets the login password of the customer whose security answers were just checked.
     */
    public void setAccountPassword() {
        // The customer id is the only identity sent; no code or session id goes with this path.
        HashMap<String, String> params = new HashMap<>();
        params.put("customerUuid", view.getCustomerUuid());
        params.put("password", view.getPassword());
        params.put("passwordStrength", view.getPasswordStrength());
        HttpClient.getInstance().requestMethod("setAccountPassword", params, new SetCallback());
    }

    /**
     * The pay password comes in as an argument, while the mobile and code come from the view. A
     * refusal goes to showErrorMessage, whereas SetCallback sends refusals to showMessage.
     */
    public void setPayPassword(String payPassword) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("payPassword", payPassword);
        params.put("mobile", view.getMobile());
        params.put("captcha", view.getCaptcha());
        HttpClient.getInstance().requestMethod("setPayPassword", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                BaseResponseObject model = JsonParser.fromJson(response, BaseResponseObject.class);
                if (view == null) {
                    return;
                }
                if (ResultCode.SUCCESS.equals(model.getReturn_code())) {
                    view.onPayPasswordUpdated();
                } else {
                    view.showErrorMessage(model.getMessage());
                }
            }

            @Override
            public void onFailure() {
                if (view != null) {
                    view.showErrorMessage("网络错误，请稍后再试");
                }
            }
        });
    }

    /**
     * Registers the mobile with the password set before, and keeps the session the server opens
     * for the new customer as a login keeps it.
     */
    public void register() {
        // No password is in this request, so setPassword must succeed first with the same mobile,
        // code and session id.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", view.getMobile());
        params.put("captcha", view.getCaptcha());
        params.put("sessionId", view.getSessionId());
        // Only null is checked, so an empty distributor id from the view is still sent.
        if (view.getDistributorUuid() != null) {
            params.put("distributorUuid", view.getDistributorUuid());
        }
        HttpClient.getInstance().requestMethod("register", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                UserModelResponse model = JsonParser.fromJson(response, UserModelResponse.class);
                if (ResultCode.SUCCESS.equals(model.getReturn_code())) {
                    // Settings are written before the view check, so a registration that completes
                    // while the screen is closing is still kept.
                    SettingsStore.putString("sessionId", model.getSessionId());
                    SettingsStore.putString("token", model.getToken());
                    SettingsStore.putString("userModel", JsonParser.toJson(model.getCustomer()));
                    SettingsStore.putString("distributorUuid", model.getDistributor().getUuid());
                    if (view != null) {
                        // The mobile and password are read back from the view, so they are stored
                        // only while it is attached; user_password_no_md5 holds the password as
                        // the view returns it.
                        SettingsStore.putString("user_name", view.getMobile());
                        SettingsStore.putString("user_password_no_md5", view.getPassword());
                        view.onRegisterSuccess();
                    }
                } else if (view != null) {
                    view.showErrorMessage(model.getMessage());
                }
            }

            @Override
            public void onFailure() {
                if (view != null) {
                    view.showErrorMessage("网络错误，请稍后再试");
                }
            }
        });
    }

    /**
     * Shared by setPassword and setAccountPassword. A refusal goes to showMessage and a transport
     * failure to showErrorMessage. The view check comes after parsing, so an answer for a closed
     * screen is parsed and then dropped.
     */
    private class SetCallback implements HttpClient.HttpCallback {
        @Override
        public void onSuccess(String response) {
            BaseResponseObject model = JsonParser.fromJson(response, BaseResponseObject.class);
            if (view == null) {
                return;
            }
            if (ResultCode.SUCCESS.equals(model.getReturn_code())) {
                view.onSetSuccess();
            } else {
                view.showMessage(model.getMessage());
            }
        }

        @Override
        public void onFailure() {
            if (view != null) {
                view.showErrorMessage("网络错误，请稍后再试");
            }
        }
    }
}
