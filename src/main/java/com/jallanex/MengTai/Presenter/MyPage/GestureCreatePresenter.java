/*
 * saveGesturePassword sends the gesture with no customerUuid. querySecretProtection sends only the
 * customer's uuid. Both go through SettingCall for the loading overlay and the network-failure
 * toast, and both pass the raw response text to the view's callbacks.
 */
package com.jallanex.MengTai.Presenter.MyPage;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Contract.MyPage.Setting.GestureCreateView;

/**
 * Saves the customer's wallet gesture on the server, and asks whether a secret question is set.
 */
public class GestureCreatePresenter extends BasePresenter<GestureCreateView> {

    /**
     * The gesture string is sent exactly as given, in the "gesturePassword" parameter.
     */
    public void saveGesturePassword(String gesturePassword) {
        new SettingCall(view) {
            @Override
            public void onAnswer(String response) {
                view.onSaveResult(response);
            }
        }.send("saveGesturePassword", null, "gesturePassword", gesturePassword);
    }

    public void querySecretProtection(String customerUuid) {
        new SettingCall(view) {
            @Override
            public void onAnswer(String response) {
                view.onCheckResult(response);
            }
        }.send("querySecretProtection", customerUuid);
    }
}
