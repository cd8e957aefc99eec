/*
 * Two steps run in order: onCreate fetches the question list as soon as the screen is created, and
 * verifySecurityAnswers later sends the mobile with three answers and the ids of the questions
 * they answer. Neither request starts from the common parameters; both call requestMethod with a
 * fresh map, so only the listed keys are sent. Each callback parses the answer first and returns
 * if the view is gone. A refused code toasts the server's message, and a transport failure toasts
 * a fixed network-error message.
 */
package com.jallanex.MengTai.presenter.login;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Mine.RegisterUserInfoResponser;
import com.jallanex.MengTai.Model.Mine.SetFindPassWordBySecurityResponser;
import com.jallanex.MengTai.view.login.FindPassWordBySecurityView;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;

import java.util.HashMap;

/**
 * Recovering the login password by the security answers: loads the questions when the screen is
 * created, then checks the answers given for a mobile.
 */
public class FindPassWordBySecurityPresenter extends BasePresenter<FindPassWordBySecurityView> {

    @Override
    public void onCreate() {
        // The question list takes no parameters, so an empty map is sent. No spinner is shown for
        // this load; only the answer check shows and hides one.
        HttpClient.getInstance().requestMethod("getSecurityQuestions", new HashMap<String, String>(), new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                // Uses the same answer type and handling as the question load in
                // RegisterUserInfoPresenter, so a change to that answer's format affects both
                // screens.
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
     * Each answer must sit in the same position as its question id: answerOne with
     * questionOneUuid, and so on. Values go into the map unchecked, so a null argument is put in
     * as null.
     */
    public void verifySecurityAnswers(String mobile, String answerOne, String answerTwo, String answerThree,
                                      String questionOneUuid, String questionTwoUuid, String questionThreeUuid) {
        view.showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("answerOne", answerOne);
        params.put("answerTwo", answerTwo);
        params.put("answerThree", answerThree);
        params.put("questionOneUuid", questionOneUuid);
        params.put("questionTwoUuid", questionTwoUuid);
        params.put("questionThreeUuid", questionThreeUuid);
        HttpClient.getInstance().requestMethod("checkSecurityAnswers", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                SetFindPassWordBySecurityResponser model = JsonParser.fromJson(response, SetFindPassWordBySecurityResponser.class);
                if (view == null) {
                    return;
                }
                view.hideLoading();
                if (ResultCode.SUCCESS.equals(model.getReturn_code())) {
                    view.onSecurityAnswerChecked(model);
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
