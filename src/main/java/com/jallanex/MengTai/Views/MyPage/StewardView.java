/*
 * Progress, empty, network-error and message callbacks, plus the Context the presenter needs.
 */
package com.jallanex.MengTai.Views.MyPage;

import android.content.Context;

import com.jallanex.MengTai.Base.view.BaseView;

/**
 * The travel steward screen (出行管家).
 */
public interface StewardView extends BaseView {

    void showMessage(String msg);

    Context getContext();

    void showProgress();

    void hideProgress();

    void showEmpty();

    void showNetworkError();
}
