/*
 * Lets a user recover a password with security questions. When the presenter delivers up to three
 * questions to onSecurityQuestionsLoaded, their text is shown and each question's uuid is kept.
 * The Next button checks the phone and the three answers locally before handing them, with those
 * uuids, to the presenter's verifySecurityAnswers. A positive onSecurityAnswerChecked opens
 * SetPassWordActivity for a result, and onActivityResult forwards that result to this screen's
 * caller and closes it. One TextWatcher, shared by all four inputs, recolours the button as they
 * change.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Login;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Mine.RegisterUserInfoResponser;
import com.jallanex.MengTai.Model.Mine.SecurityQuestionModel;
import com.jallanex.MengTai.Model.Mine.SetFindPassWordBySecurityResponser;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.presenter.login.FindPassWordBySecurityPresenter;
import com.jallanex.MengTai.view.login.FindPassWordBySecurityView;
import com.jallanex.SDK.Utils.ToastUtil;

import java.util.ArrayList;

/**
 * Serves as the FindPassWordBySecurityView for its presenter; the inherited presenter field is
 * filled from createPresenter.
 */
public class FindPassWordBySecurityActivity extends BaseActivity implements FindPassWordBySecurityView
{
    /**
     * Phone input; its trimmed text is checked on click and is later sent to SetPassWordActivity
     * as the mobile extra.
     */
    @BindView(R.id.et_find_password_by_security_phone)
    EditText etFindPasswordBySecurityPhone;
    
    @BindView(R.id.ll_find_password_by_security_phone)
    LinearLayout llFindPasswordBySecurityPhone;
    
    @BindView(R.id.tv_find_password_by_security_one)
    TextView tvFindPasswordBySecurityOne;
    
    @BindView(R.id.ll_find_password_by_security_one)
    LinearLayout llFindPasswordBySecurityOne;
    
    @BindView(R.id.et_find_password_by_security_one)
    EditText etFindPasswordBySecurityOne;
    
    @BindView(R.id.tv_find_password_by_security_two)
    TextView tvFindPasswordBySecurityTwo;
    
    @BindView(R.id.ll_find_password_by_security_two)
    LinearLayout llFindPasswordBySecurityTwo;
    
    @BindView(R.id.et_find_password_by_security_two)
    EditText etFindPasswordBySecurityTwo;
    
    @BindView(R.id.tv_find_password_by_security_three)
    TextView tvFindPasswordBySecurityThree;
    
    @BindView(R.id.ll_find_password_by_security_three)
    LinearLayout llFindPasswordBySecurityThree;
    
    @BindView(R.id.et_find_password_by_security_three)
    EditText etFindPasswordBySecurityThree;
    
    @BindView(R.id.btn_find_password_by_security_next)
    Button btnFindPasswordNext;
    
    /**
     * One instance is attached to all four inputs in setListeners, so an edit in any field
     * re-evaluates all of them.
     */
    private TextWatcher textWatcher;
    
    private boolean isFirstLoad = true;
    
    private ArrayList<String> questionList = new ArrayList<>();
    
    private boolean isSending = false;
    
    /**
     * Filled by onSecurityQuestionsLoaded and sent unchanged with the answers; a slot whose
     * question was absent or blank stays null.
     */
    private String questionOneUuid, questionTwoUuid, questionThreeUuid;
    
    private int countdownSeconds = 60;
    
    private Handler handler = new Handler();
    
    private boolean isRequesting = false;
    
    /**
     * Returns the concrete type so that createPresenter can hand it on; the click handler casts
     * the base presenter field back to FindPassWordBySecurityPresenter, which holds because of
     * this.
     */
    protected FindPassWordBySecurityPresenter newPresenter()
    {
        return new FindPassWordBySecurityPresenter();
    }
    
    @Override
    protected BasePresenter createPresenter()
    {
        return newPresenter();
    }

    @Override
    public void registerEventBus() {}
    
    @Override
    public void initViews()
    {
        
    }
    
    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_find_pass_word_by_security;
    }
    
    /**
     * 设置监听器
     */
    @Override
    public void setListeners()
    {
        btnFindPasswordNext.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Checks run in order and stop at the first failure with a single toast; a
                // 10-character phone fails here even when every answer is empty. Only the trimmed
                // length is tested, so 11 or more characters pass and no digit check is made.
                if (TextUtils.isEmpty(etFindPasswordBySecurityPhone.getText().toString().trim()))
                    ToastUtil.show(FindPassWordBySecurityActivity.this, "请输入手机号码");
                else if (etFindPasswordBySecurityPhone.getText().toString().trim().length() < 11)
                    ToastUtil.show(FindPassWordBySecurityActivity.this, "请输入正确的手机号码");
                else if (TextUtils.isEmpty(etFindPasswordBySecurityOne.getText().toString().trim()))
                    ToastUtil.show(FindPassWordBySecurityActivity.this, "问题一不能为空");
                else if (TextUtils.isEmpty(etFindPasswordBySecurityTwo.getText().toString().trim()))
                    ToastUtil.show(FindPassWordBySecurityActivity.this, "问题二不能为空");
                else
                if (TextUtils.isEmpty(etFindPasswordBySecurityThree.getText().toString().trim()))
                    ToastUtil.show(FindPassWordBySecurityActivity.this, "问题三不能为空");
                else {
                    ((FindPassWordBySecurityPresenter)presenter).verifySecurityAnswers(
                        etFindPasswordBySecurityPhone.getText().toString().trim(),
                        etFindPasswordBySecurityOne.getText().toString().trim(), etFindPasswordBySecurityTwo.getText()
                            .toString().trim(), etFindPasswordBySecurityThree.getText().toString().trim(),
                        questionOneUuid, questionTwoUuid, questionThreeUuid);
                }
            }
        });
        // Only changes the button background; the click listener above does its own checks and
        // does not depend on the colour shown.
        textWatcher = new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            
            @Override
            public void afterTextChanged(Editable s)
            {
                // Uses the untrimmed phone length and needs exactly 11. Example: 11 phone
                // characters and three non-empty answers turn the button red, and deleting one
                // answer character turns it grey again. A 12-character phone stays grey here even
                // though the click check accepts it.
                if (etFindPasswordBySecurityPhone.getText().toString().length() == 11
                        && etFindPasswordBySecurityOne.getText().toString().length() > 0
                        && etFindPasswordBySecurityTwo.getText().toString().length() > 0
                        && etFindPasswordBySecurityThree.getText().toString().length() > 0)
                {
                    btnFindPasswordNext.setBackgroundResource(R.color.red_color);
                }
                else
                {
                    btnFindPasswordNext.setBackgroundResource(R.drawable.shape_login_ring_full_gray);
                }
            }
        };
        // Attaching the same watcher to each input keeps the colour in sync whichever field
        // changes last.
        etFindPasswordBySecurityPhone.addTextChangedListener(textWatcher);
        etFindPasswordBySecurityOne.addTextChangedListener(textWatcher);
        etFindPasswordBySecurityTwo.addTextChangedListener(textWatcher);
        etFindPasswordBySecurityThree.addTextChangedListener(textWatcher);
    }
    
    @Override
    public Context getContext()
    {
        return null;
    }
    
    /**
     * Delegates to the base activity's progress dialog helper; hideLoading dismisses the same
     * dialog.
     */
    @Override
    public void showLoading()
    {
        getProgressDialog();
    }
    
    @Override
    public void hideLoading()
    {
        dismissProgressDialog();
    }
    
    @Override
    public void showToast(String msg)
    {
        ToastUtil.show(FindPassWordBySecurityActivity.this, msg);
    }
    
    /**
     * Fills at most three slots, in array order; entries after the third are ignored.
     */
    @Override
    public void onSecurityQuestionsLoaded(RegisterUserInfoResponser response)
    {
        SecurityQuestionModel[] securityQuestionModels = response.getSecurityQuestionList();
        // An empty array leaves nothing to ask, so the screen shows an error toast and closes.
        if (securityQuestionModels.length > 0)
        {
            // A blank question skips both its label and its uuid. For example, a two-element array
            // leaves the third label as laid out and questionThreeUuid null, and that null still
            // goes to verifySecurityAnswers.
            if (!TextUtils.isEmpty(securityQuestionModels[0].getQuestion()))
            {
                tvFindPasswordBySecurityOne.setText(securityQuestionModels[0].getQuestion());
                questionOneUuid = securityQuestionModels[0].getUuid();
            }
            if (1 < securityQuestionModels.length)
            {
                if (!TextUtils.isEmpty(securityQuestionModels[1].getQuestion()))
                {
                    tvFindPasswordBySecurityTwo.setText(securityQuestionModels[1].getQuestion());
                    questionTwoUuid = securityQuestionModels[1].getUuid();
                }
                if (2 < securityQuestionModels.length)
                {
                    if (!TextUtils.isEmpty(securityQuestionModels[2].getQuestion()))
                    {
                        tvFindPasswordBySecurityThree.setText(securityQuestionModels[2].getQuestion());
                        questionThreeUuid = securityQuestionModels[2].getUuid();
                    }
                }
            }
        }
        else
        {
            ToastUtil.show(FindPassWordBySecurityActivity.this, "服务器出错！请稍后再试！");
            finish();
        }
    }
    
    /**
     * On success, passes the trimmed phone, the response's customer uuid and a type of 4, and
     * waits for the result under REQUEST_SET_PASSWORD. A negative response only shows a toast, so
     * the user stays here to edit the answers.
     */
    @Override
    public void onSecurityAnswerChecked(SetFindPassWordBySecurityResponser response)
    {
        if (response.isTrue())
        {
            Intent intent = new Intent(this, SetPassWordActivity.class);
            intent.putExtra("mobile", etFindPasswordBySecurityPhone.getText().toString().trim());
            intent.putExtra("requestCode", REQUEST_SET_PASSWORD);
            intent.putExtra("customerUuid", response.getCustomerUuid());
            intent.putExtra("type", 4);
            startActivityForResult(intent, REQUEST_SET_PASSWORD);
        }
        else
        {
            ToastUtil.show(FindPassWordBySecurityActivity.this, "密保答案不对");
        }
    }
    
    /**
     * REQUEST_SET_PASSWORD and REQUEST_CODE_RESULT share the value 1, but the first is a request
     * code and the second a result code. onActivityResult compares only result codes.
     */
    public static final int REQUEST_SET_PASSWORD = 1;
    
    public static final int REQUEST_CODE_RESULT = 1;
    
    /**
     * Result code 2 is forwarded like 1. Result code 3 is matched as a literal in onActivityResult
     * and forwarded without data.
     */
    public static final int RESULT_PASSWORD_SET = 2;
    
    /**
     * Ignores requestCode and forwards the child's result to this screen's caller. For result
     * codes 1 and 2 it copies password and mobile into a new Intent; data must then be non-null,
     * since it is read without a check. Code 3 is forwarded bare, and any other code, including a
     * cancel, sets no result here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == REQUEST_CODE_RESULT)
        {
            String password = data.getStringExtra("password");
            String mobile = data.getStringExtra("mobile");
            Intent intent = new Intent();
            intent.putExtra("password", password);
            intent.putExtra("mobile", mobile);
            setResult(REQUEST_CODE_RESULT, intent);
        }
        else if (resultCode == RESULT_PASSWORD_SET)
        {
            String password = data.getStringExtra("password");
            String mobile = data.getStringExtra("mobile");
            Intent intent = new Intent();
            intent.putExtra("password", password);
            intent.putExtra("mobile", mobile);
            setResult(RESULT_PASSWORD_SET, intent);
        }
        else if (resultCode == 3)
        {
            setResult(3);
        }
        // Runs for every result code, so returning from SetPassWordActivity always closes this
        // screen too.
        finish();
    }
}
