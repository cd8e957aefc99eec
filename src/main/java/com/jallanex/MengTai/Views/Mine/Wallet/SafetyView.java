package com.jallanex.MengTai.Views.Mine.Wallet;

import android.content.Context;

import com.jallanex.MengTai.Base.view.BaseView;

/**
 * The wallet security menu: whether a gesture and a secret question are set, as the server
 * answered.
 */
public interface SafetyView extends BaseView {

    void onDataLoaded();

    void onDataError();

    void onGestureCheckResult(String result);

    void onSecretCheckResult(String result);

    Context getContext();
}
