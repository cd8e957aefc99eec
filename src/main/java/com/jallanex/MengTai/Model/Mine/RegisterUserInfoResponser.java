package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * Answer of getSecurityQuestions: the questions a customer answers after registering and again
 * to recover the login password.
 */
public class RegisterUserInfoResponser extends BaseResponseObject {
    private SecurityQuestionModel[] securityQuestionList;

    public SecurityQuestionModel[] getSecurityQuestionList() {
        return securityQuestionList;
    }
}
