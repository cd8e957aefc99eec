/*
 * Callbacks for recovering a password by security questions: the questions are loaded first, then
 * the given answers are checked.
 */
package com.jallanex.MengTai.view.login;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.Mine.RegisterUserInfoResponser;
import com.jallanex.MengTai.Model.Mine.SetFindPassWordBySecurityResponser;

public interface FindPassWordBySecurityView extends BaseView {

    void onSecurityQuestionsLoaded(RegisterUserInfoResponser response);

    void onSecurityAnswerChecked(SetFindPassWordBySecurityResponser response);
}
