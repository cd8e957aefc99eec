/*
 * Callbacks for setting security questions at registration: questions loaded, then answers saved.
 */
package com.jallanex.MengTai.view.login;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.Mine.RegisterUserInfoResponser;

public interface RegisterUserInfoView extends BaseView {

    void onSecurityQuestionsLoaded(RegisterUserInfoResponser response);

    void onAnswersSaved();
}
