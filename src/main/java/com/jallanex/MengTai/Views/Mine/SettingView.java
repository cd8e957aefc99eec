package com.jallanex.MengTai.Views.Mine;

import com.jallanex.MengTai.Base.view.BaseView;

/**
 * The settings screens: the session ended on the server, an about page loaded, a cooperation
 * application received.
 */
public interface SettingView extends BaseView {

    default void onLogout() {
    }

    default void showAbout(String title, String content) {
    }

    default void onApplySuccess() {
    }
}
