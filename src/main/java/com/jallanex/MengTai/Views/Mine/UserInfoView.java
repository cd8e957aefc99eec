package com.jallanex.MengTai.Views.Mine;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.Mine.UserBaseInfoResponse;

/**
 * The profile screens: the customer's profile as loaded, and a detail saved.
 */
public interface UserInfoView extends BaseView {

    void showUserInfo(UserBaseInfoResponse response);

    void onUserInfoUpdated();
}
