/*
 * Runs the small-change screen's three server calls through CallPresenter.call. Each call first
 * shows the loading indicator, which call hides when an answer or a failure arrives for an
 * attached view. A refusal or network failure normally reaches showMessage, but the pay-password
 * check replaces that with showPasswordError.
 */
package com.jallanex.MengTai.Presenter.Mine;

import com.jallanex.MengTai.View.Mine.IExpressiveView;
import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * Withdrawing small change to the bound card, checking the pay password, and changing it.
 */
public class ExpressivePresenter extends CallPresenter<IExpressiveView> {

    /**
     * onRefused is overridden here and ignores the message, so any refusal, including a network
     * failure, reaches the view as showPasswordError.
     */
    public void checkPayPassword(String payPassword) {
        view.showLoading();
        call("checkPayPassword", BaseResponseObject.class, new Answer<BaseResponseObject>() {
            @Override
            public void onAnswer(BaseResponseObject response) {
                view.submitPassword();
            }

            @Override
            public void onRefused(String message) {
                view.showPasswordError();
            }
        }, "payPassword", payPassword);
    }

    /**
     * amount, bankNo and payPassword are sent as the given strings, and only a success opens the
     * success dialog.
     */
    public void withdraw(String amount, String bankNo, String payPassword) {
        view.showLoading();
        call("withdraw", BaseResponseObject.class, new Answer<BaseResponseObject>() {
            @Override
            public void onAnswer(BaseResponseObject response) {
                view.showSuccessDialog();
            }
        }, "amount", amount, "bankNo", bankNo, "payPassword", payPassword);
    }

    public void modifyPayPassword(String payPassword) {
        view.showLoading();
        call("modifyPayPassword", BaseResponseObject.class, new Answer<BaseResponseObject>() {
            @Override
            public void onAnswer(BaseResponseObject response) {
                view.onPasswordUpdated();
            }
        }, "payPassword", payPassword);
    }

    @Override
    protected void refused(String message) {
        view.showMessage(message);
    }
}
