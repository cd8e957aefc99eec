package com.jallanex.MengTai.view.login;

import android.content.Context;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.Mine.UserInterestResponse;

/**
 * The interest tag screen: the tags by group as loaded, and the choice saved.
 */
public interface UserInterestView extends BaseView {

    void showInterests(UserInterestResponse response);

    void onSaveSuccess();

    Context getViewContext();
}
