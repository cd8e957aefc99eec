package com.jallanex.MengTai.view.thermal;

import com.jallanex.MengTai.Base.view.BaseView;

/**
 * Binding a phone number as BindPhonePresenter drives it: the token the code request gives, the
 * bind's message, and closing when bound.
 */
public interface BindPhoneView extends BaseView {

    void onLoadComplete();

    void onLoadError();

    void showMessage(String message);

    void closeActivity();

    void setBindToken(String token);
}
