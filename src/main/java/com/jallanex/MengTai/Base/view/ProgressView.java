package com.jallanex.MengTai.Base.view;

/**
 * Views that show and hide a loading indicator.
 */
public interface ProgressView {

    void showProgress();

    void hideProgress();

    void showLoadingDialog();

    void dismissLoadingDialog();

    void hideLoadingDialog();
}
