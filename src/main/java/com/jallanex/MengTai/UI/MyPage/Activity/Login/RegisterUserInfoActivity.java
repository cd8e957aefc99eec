/*
 * Shows up to three security questions from the presenter and saves the user's three answers with
 * the matching question uuids. onSecurityQuestionsLoaded fills questionViews and questionUuids
 * slot by slot, and the save button reads the same slots back by index, so both arrays keep the
 * order of the layout's three rows. A successful save shows a toast and closes the screen.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Model.Mine.RegisterUserInfoResponser;
import com.jallanex.MengTai.Model.Mine.SecurityQuestionModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.presenter.login.RegisterUserInfoPresenter;
import com.jallanex.MengTai.view.login.RegisterUserInfoView;
import com.jallanex.SDK.Utils.ToastUtil;

/**
 * 完善信息, after registering: answers to the security questions, which later recover the login
 * password (FindPassWordBySecurityActivity).
 */
public class RegisterUserInfoActivity extends BaseActivity<RegisterUserInfoPresenter> implements RegisterUserInfoView {

    private TextView[] questionViews;
    private EditText[] answerViews;
    /**
     * Each slot stays null until questions load, and stays null for any slot the response does not
     * fill.
     */
    private String[] questionUuids = new String[3];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_user_info;
    }

    @Override
    protected RegisterUserInfoPresenter createPresenter() {
        return new RegisterUserInfoPresenter();
    }

    @Override
    public void initViews() {
        questionViews = new TextView[]{(TextView) findViewById(R.id.tv_register_info_question_one),
                (TextView) findViewById(R.id.tv_register_info_question_two),
                (TextView) findViewById(R.id.tv_register_info_question_three)};
        answerViews = new EditText[]{(EditText) findViewById(R.id.et_register_info_answer_one),
                (EditText) findViewById(R.id.et_register_info_answer_two),
                (EditText) findViewById(R.id.et_register_info_answer_three)};
    }

    @Override
    public void setListeners() {
        findViewById(R.id.btn_register_info_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three answers must be non-blank after trimming before anything is sent.
                for (EditText answerView : answerViews) {
                    if (TextUtils.isEmpty(answerView.getText().toString().trim())) {
                        showToast("请填写全部密保答案");
                        return;
                    }
                }
                // Answers and uuids go in slot order, one to three; the uuids are sent as they
                // stand, even if questions never loaded.
                presenter.saveSecurityAnswers(answer(0), answer(1), answer(2), questionUuids[0], questionUuids[1], questionUuids[2]);
            }
        });
    }

    private String answer(int index) {
        return answerViews[index].getText().toString().trim();
    }

    @Override
    public void onSecurityQuestionsLoaded(RegisterUserInfoResponser response) {
        SecurityQuestionModel[] questions = response.getSecurityQuestionList();
        // Questions beyond three are ignored; with only two, the third row keeps its layout text
        // and its uuid stays null.
        for (int i = 0; i < questions.length && i < 3; i++) {
            questionViews[i].setText(questions[i].getQuestion());
            questionUuids[i] = questions[i].getUuid();
        }
    }

    @Override
    public void onAnswersSaved() {
        showToast("保存成功");
        finish();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(this, message);
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }
}
