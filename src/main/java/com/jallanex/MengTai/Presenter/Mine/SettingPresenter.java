/*
 * Each action builds a SettingCall, which adds its name/value pairs to the common parameters,
 * shows loading, and hides it on any outcome. The getAboutUs and applyCooperation answers are
 * parsed and checked with succeeded before the view is told. On a non-success code, succeeded
 * toasts the server's message instead.
 */
package com.jallanex.MengTai.Presenter.Mine;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Presenter.MyPage.SettingCall;
import com.jallanex.MengTai.Views.Mine.SettingView;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Utils.JsonParser;

/**
 * The calls of the settings, about and cooperation screens: ending the session, an about page by
 * type, and an application for cooperation.
 */
public class SettingPresenter extends BasePresenter<SettingView> {

    /**
     * The answer of getAboutUs.
     */
    static class AboutResponse extends BaseResponseObject {
        /**
         * title and content are read by loadAbout only after succeeded has accepted the answer.
         */
        String title;
        String content;
    }

    /**
     * logout is sent with a null customerUuid, so only the common parameters go out.
     */
    public void logout() {
        new SettingCall(view) {
            @Override
            public void onAnswer(String response) {
                if (view != null) {
                    view.onLogout();
                }
            }

            @Override
            public void onFailure() {
                // super.onFailure hides the loading and toasts the network error first.
                super.onFailure();
                // onLogout is still called on a network failure, so the screen logs out even when
                // the server was not reached. onAnswer ignores its argument, so passing null does
                // no harm.
                onAnswer(null);
            }
        }.send("logout", null);
    }

    public void loadAbout(int type) {
        new SettingCall(view) {
            @Override
            public void onAnswer(String response) {
                AboutResponse answer = JsonParser.parse(response, AboutResponse.class);
                // When view is null, the && short-circuits, so succeeded is not called and no
                // toast is raised.
                if (view != null && succeeded(answer)) {
                    view.showAbout(answer.title, answer.content);
                }
            }
        }.send("getAboutUs", null, "type", String.valueOf(type));
    }

    /**
     * Each value is put into the parameter map as given. For example, cooperationType 2 is sent as
     * "2", and a null name is stored as a null value.
     */
    public void applyCooperation(int cooperationType, String name, String mobile, String company, String content) {
        new SettingCall(view) {
            @Override
            public void onAnswer(String response) {
                if (view != null && succeeded(JsonParser.parse(response, BaseResponseObject.class))) {
                    view.onApplySuccess();
                }
            }
        }.send("applyCooperation", null, "cooperationType", String.valueOf(cooperationType), "name", name,
                "mobile", mobile, "company", company, "content", content);
    }
}
