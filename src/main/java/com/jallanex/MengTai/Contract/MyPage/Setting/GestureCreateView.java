package com.jallanex.MengTai.Contract.MyPage.Setting;

import android.content.Context;

import com.jallanex.MengTai.Base.view.BaseView;

/**
 * The wallet gesture creation screen: the answers of saving the gesture and of asking whether a
 * secret question is set, as the server sent them.
 */
public interface GestureCreateView extends BaseView {

    void onSaveResult(String result);

    void onCheckResult(String result);

    Context getContext();
}
