package com.jallanex.MengTai.view.login;

import com.jallanex.MengTai.Base.view.BaseView;

/**
 * The login screen as ThirdBindPresenter drives it: password login, and binding a third-party
 * account to a mobile.
 */
public interface ThirdBindView extends BaseView {

    String getMobile();

    String getUnionId();

    String getSource();

    String getName();

    String getGender();

    String getIconUrl();

    String getDistributorUuid();

    void onCodeSent();

    void showBindingState(String bindingState);

    void showError(String message);

    void onLoginSuccess();

    void showSubsidyPic(String picUrl);

    void onSubsidyPicFailed();
}
