/*
 * Both actions go through SettingCall with no customerUuid. loadUserInfo parses the profile and
 * shows it only when succeeded accepts it. updateUserInfo sends one field name and its new value,
 * then calls onUserInfoUpdated on success. On a non-success code, succeeded toasts the server's
 * message and the view is not told.
 */
package com.jallanex.MengTai.Presenter.Mine;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Mine.UserBaseInfoResponse;
import com.jallanex.MengTai.Presenter.MyPage.SettingCall;
import com.jallanex.MengTai.Views.Mine.UserInfoView;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Utils.JsonParser;

/**
 * Loads the customer's profile, and saves one of its details (nickName, sex, birthday...).
 */
public class UserInfoPresenter extends BasePresenter<UserInfoView> {

    public void loadUserInfo() {
        new SettingCall(view) {
            @Override
            public void onAnswer(String response) {
                UserBaseInfoResponse answer = JsonParser.parse(response, UserBaseInfoResponse.class);
                if (view != null && succeeded(answer)) {
                    view.showUserInfo(answer);
                }
            }
        }.send("getUserBaseInfo", null);
    }

    /**
     * One call changes one detail. For example, updateUserInfo("sex", "1") adds field=sex and
     * value=1 to the common parameters.
     */
    public void updateUserInfo(String field, String value) {
        new SettingCall(view) {
            @Override
            public void onAnswer(String response) {
                if (view != null && succeeded(JsonParser.parse(response, BaseResponseObject.class))) {
                    view.onUserInfoUpdated();
                }
            }
        }.send("updateUserInfo", null, "field", field, "value", value);
    }
}
