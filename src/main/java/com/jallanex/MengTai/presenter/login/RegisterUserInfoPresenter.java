/*
 * onCreate fetches the question list when the screen is created, with an empty parameter map and
 * no spinner. saveSecurityAnswers later sends the three question ids and answers on top of the
 * common parameters, with no mobile, unlike the recovery check in FindPassWordBySecurityPresenter.
 * Each callback parses first, then returns if the view is gone. A refused answer toasts the
 * server's message, and a transport failure toasts a fixed network-error message.
 */
package com.jallanex.MengTai.presenter.login;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Mine.RegisterUserInfoResponser;
import com.jallanex.MengTai.view.login.RegisterUserInfoView;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * After registering: loads the security questions when the screen is created and saves the new
 * customer's answers.
 */
public class RegisterUserInfoPresenter extends BasePresenter<RegisterUserInfoView> {

    @Override
    public void onCreate() {
        // Same request and handling as the question load on the recovery screen; only the view
        // type differs.
        HttpClient.getInstance().requestMethod("getSecurityQuestions", new HashMap<String, String>(), new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                RegisterUserInfoResponser model = JsonParser.fromJson(response, RegisterUserInfoResponser.class);
                if (view == null) {
                    return;
                }
                if (ResultCode.SUCCESS.equals(model.getReturn_code())) {
                    view.onSecurityQuestionsLoaded(model);
                } else {
                    view.showToast(model.getMessage());
                }
            }

            @Override
            public void onFailure() {
                if (view != null) {
                    view.showToast("网络错误，请稍后再试");
                }
            }
        });
    }

    /**
     * Answers pair with question ids by position: answerOne with questionOneUuid, and so on. Needs
     * a view attached, since showLoading runs before the request.
     */
    public void saveSecurityAnswers(String answerOne, String answerTwo, String answerThree,
                                    String questionOneUuid, String questionTwoUuid, String questionThreeUuid) {
        view.showLoading();
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("answerOne", answerOne);
        params.put("answerTwo", answerTwo);
        params.put("answerThree", answerThree);
        params.put("questionOneUuid", questionOneUuid);
        params.put("questionTwoUuid", questionTwoUuid);
        params.put("questionThreeUuid", questionThreeUuid);
        HttpClient.getInstance().requestMethod("saveSecurityAnswers", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                BaseResponseObject model = JsonParser.fromJson(response, BaseResponseObject.class);
                if (view == null) {
                    return;
                }
                // Hidden before branching, so both the saved and the refused paths leave the
                // spinner off, as does the failure path.
                view.hideLoading();
                if (ResultCode.SUCCESS.equals(model.getReturn_code())) {
                    view.onAnswersSaved();
                } else {
                    view.showToast(model.getMessage());
                }
            }

            @Override
            public void onFailure() {
                if (view != null) {
                    view.hideLoading();
                    view.showToast("网络错误，请稍后再试");
                }
            }
        });
    }
}
