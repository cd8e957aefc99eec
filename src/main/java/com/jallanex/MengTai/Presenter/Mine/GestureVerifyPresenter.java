package com.jallanex.MengTai.Presenter.Mine;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Presenter.MyPage.SettingCall;
import com.jallanex.MengTai.Views.Mine.Wallet.GestureVerifyView;

/**
 * Asks the server whether the gesture drawn is the customer's wallet gesture, and whether a
 * secret question is set.
 */
public class GestureVerifyPresenter extends BasePresenter<GestureVerifyView> {

    public void verifyGesturePassword(String gesturePassword) {
        new SettingCall(view) {
            @Override
            public void onAnswer(String response) {
                view.onVerifyResult(response);
            }
        }.send("verifyGesturePassword", null, "gesturePassword", gesturePassword);
    }

    public void checkSecretProtection(String customerUuid) {
        new SettingCall(view) {
            @Override
            public void onAnswer(String response) {
                view.onSecretProtectionResult(response);
            }
        }.send("querySecretProtection", customerUuid);
    }
}
