/*
 * Runs two checks, one for the gesture and one for the secret question, each through a SettingCall
 * carrying the customer's uuid. SettingCall shows loading while the request runs and toasts on a
 * network failure. The raw response text goes to the view, which reads its codes itself.
 */
package com.jallanex.MengTai.Presenter.Mine;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Presenter.MyPage.SettingCall;
import com.jallanex.MengTai.Views.Mine.Wallet.SafetyView;

/**
 * Asks the server whether the customer has set a wallet gesture and a secret question.
 */
public class SafetyPresenter extends BasePresenter<SafetyView> {

    /**
     * The response is passed on unparsed; no success check is made here.
     */
    public void checkGesturePassword(String customerUuid) {
        new SettingCall(view) {
            @Override
            public void onAnswer(String response) {
                view.onGestureCheckResult(response);
            }
        }.send("checkGesturePassword", customerUuid);
    }

    public void checkSecretProtection(String customerUuid) {
        new SettingCall(view) {
            @Override
            public void onAnswer(String response) {
                view.onSecretCheckResult(response);
            }
        }.send("querySecretProtection", customerUuid);
    }
}
