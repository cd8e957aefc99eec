package com.jallanex.MengTai.View.Mine;

import com.jallanex.MengTai.Base.view.BaseView;

/**
 * Withdrawing with the pay password, and changing the pay password.
 */
public interface IExpressiveView extends BaseView {

    /**
     * The pay password entered is right.
     */
    void submitPassword();

    void showPasswordError();

    void showSuccessDialog();

    void onPasswordUpdated();

    void showMessage(String message);
}
