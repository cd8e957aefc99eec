/*
 * Fetches the user's interest tags when the presenter is created and saves a chosen set. Both
 * calls go through SettingCall, whose answer callback parses the JSON and hands the result to the
 * view only while a view is attached and succeeded accepts the parsed answer.
 */
package com.jallanex.MengTai.presenter.login;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Mine.UserInterestResponse;
import com.jallanex.MengTai.Presenter.MyPage.SettingCall;
import com.jallanex.MengTai.view.login.UserInterestView;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Utils.JsonParser;

/**
 * Loads the interest tags once the screen is up, and saves the chosen ones (their uuids joined
 * by commas).
 */
public class UserInterestPresenter extends BasePresenter<UserInterestView> {

    @Override
    public void onCreate() {
        new SettingCall(view) {
            @Override
            public void onAnswer(String response) {
                UserInterestResponse answer = JsonParser.parse(response, UserInterestResponse.class);
                // If the view is gone or succeeded rejects the answer, nothing is shown.
                if (view != null && succeeded(answer)) {
                    view.showInterests(answer);
                }
            }
        }.send("getUserInterest", null);
    }

    public void saveUserInterest(String tagUuids) {
        new SettingCall(view) {
            @Override
            public void onAnswer(String response) {
                // The save answer is parsed only as the base response, because only its outcome is
                // used. onSaveSuccess fires once succeeded accepts it.
                if (view != null && succeeded(JsonParser.parse(response, BaseResponseObject.class))) {
                    view.onSaveSuccess();
                }
            }
        }.send("saveUserInterest", null, "tagUuids", tagUuids);
    }
}
