/*
 * Lets a presenter read the password form's inputs and ids, then report the outcome: password set,
 * registered, pay password updated, or a message, warning or error.
 */
package com.jallanex.MengTai.view.login;

import com.jallanex.MengTai.Base.view.BaseView;

public interface SetPassWordView extends BaseView {

    void focusPasswordInput();

    String getPassword();

    String getConfirmPassword();

    String getPasswordStrength();

    String getMobile();

    String getCaptcha();

    String getSessionId();

    String getCustomerUuid();

    String getDistributorUuid();

    int getRequestCode();

    void onSetSuccess();

    void onRegisterSuccess();

    void onPayPasswordUpdated();

    void showMessage(String message);

    void showErrorMessage(String message);

    void onWarning(String message);

    void onError(String errorCode);
}
