package com.jallanex.MengTai.Views.Mine.Wallet;

import android.content.Context;

import com.jallanex.MengTai.Base.view.BaseView;

/**
 * The wallet gesture's verify screen: whether the gesture drawn is the one saved, and whether a
 * secret question is set, as the server answered.
 */
public interface GestureVerifyView extends BaseView {

    void onDataLoaded();

    void onDataError();

    void onVerifyResult(String result);

    void onSecretProtectionResult(String result);

    Context getContext();
}
