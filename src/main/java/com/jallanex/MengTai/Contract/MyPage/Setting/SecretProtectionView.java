package com.jallanex.MengTai.Contract.MyPage.Setting;

import android.content.Context;

import com.jallanex.MengTai.Base.view.BaseView;

/**
 * The wallet secret question screen: the answers of saving a question and of checking an answer,
 * as the server sent them.
 */
public interface SecretProtectionView extends BaseView {

    void onSaveResult(String result);

    void onCheckResult(String result);

    Context getContext();
}
