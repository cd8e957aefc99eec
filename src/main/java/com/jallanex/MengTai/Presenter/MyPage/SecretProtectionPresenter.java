package com.jallanex.MengTai.Presenter.MyPage;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Contract.MyPage.Setting.SecretProtectionView;

/**
 * Saves the wallet's secret question (its index in the screen's list) and answer, and checks an
 * answer given to recover the gesture.
 */
public class SecretProtectionPresenter extends BasePresenter<SecretProtectionView> {

    public void saveSecretProtection(String customerUuid, String question, String answer, String operator) {
        new SettingCall(view) {
            @Override
            public void onAnswer(String response) {
                view.onSaveResult(response);
            }
        }.send("saveSecretProtection", customerUuid, "question", question, "answer", answer, "operator", operator);
    }

    public void checkSecretProtection(String customerUuid, String answer, int question) {
        new SettingCall(view) {
            @Override
            public void onAnswer(String response) {
                view.onCheckResult(response);
            }
        }.send("checkSecretProtection", customerUuid, "question", String.valueOf(question), "answer", answer);
    }
}
