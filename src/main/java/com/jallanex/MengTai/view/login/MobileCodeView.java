package com.jallanex.MengTai.view.login;

import com.jallanex.MengTai.Base.view.BaseView;

/**
 * A screen that sends an SMS code to a mobile and checks it before going on.
 */
public interface MobileCodeView extends BaseView {

    void onCodeSent();

    void onCaptchaChecked(String sessionId);
}
