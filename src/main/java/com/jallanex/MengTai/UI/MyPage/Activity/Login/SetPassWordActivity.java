/*
 * Collects a password twice, validates it, and asks SetPassWordPresenter to set a login, account
 * or six-digit pay password, then finishes with a result code. Intent extras read in
 * readIntentExtras fill requestCode and type, which choose the input mode, the validation rules,
 * the presenter call and the flow after success. The presenter calls setPassword and
 * setAccountPassword take no arguments, and the view getters expose the typed password and the
 * stored extras. A register request chains two steps: onSetSuccess calls presenter.register, and
 * its success arrives in onRegisterSuccess.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.xiaoneng.uiapi.Ntalker;

import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.MainActivity;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.Setting.AccountSecurityActivity;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.MengTai.presenter.login.SetPassWordPresenter;
import com.jallanex.MengTai.view.login.SetPassWordView;
import com.jallanex.SDK.Config.SettingsStore;
import com.jallanex.SDK.Model.User.UserModel;
import com.jallanex.SDK.UIKit.Alertview.AlertView;
import com.jallanex.SDK.UIKit.Alertview.AlertItemListener;
import com.jallanex.SDK.Utils.DensityUtils;
import com.jallanex.SDK.Utils.ToastUtil;

/**
 * 设置账号密码 Activity
 */
public class SetPassWordActivity extends BaseActivity implements SetPassWordView {


    @BindView(R.id.et_register_password)
    EditText etRegisterPassword;
    @BindView(R.id.et_register_password_two)
    EditText etRegisterPasswordTwo;
    @BindView(R.id.btn_register_sure)
    Button btnRegisterSure;
    @BindView(R.id.tb_register)
    TitleBar tbTitle;

    private String mobile; //电话
    private String customerUuid;
    private String captcha; //验证码
    private String sessionId;
    private String distributorUuid;
    /**
     * Stays REQUEST_REGISTER when the caller passes no "requestCode" extra; it decides in
     * onSetSuccess whether to register or show the reset dialog.
     */
    private int requestCode = 0;
    /**
     * Starts at 1 and is overwritten by checkPasswordStrength for any non-empty password;
     * getPasswordStrength reports it as a string.
     */
    private int passwordStrength = 1;
    /**
     * Read from the "type" extra, default 0: 2 and 3 switch to the six-digit numeric pay password,
     * 4 selects setAccountPassword, and 1 changes the reset-success path to a toast.
     */
    private int type;
    public static final int REQUEST_REGISTER = 0;
    public static final int REQUEST_RESET = 1;
    private AlertView alertView;

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to the protected newPresenter so a subclass can supply another presenter;
        // every cast to SetPassWordPresenter in this class relies on it returning that type.
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pass_word;
    }


    protected SetPassWordPresenter newPresenter() {
        return new SetPassWordPresenter();
    }


    @Override
    public void focusPasswordInput() {
        etRegisterPassword.setFocusable(true);
        etRegisterPassword.setFocusableInTouchMode(true);
        etRegisterPassword.requestFocus();
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        mobile = intent.getStringExtra("mobile");
        captcha = intent.getStringExtra("captcha");
        sessionId = intent.getStringExtra("sessionId");
        // A missing extra falls back to REQUEST_REGISTER, so an intent without it is treated as
        // registration.
        requestCode = intent.getIntExtra("requestCode", REQUEST_REGISTER);
        distributorUuid = this.getIntent().getStringExtra("distributorUuid");
        customerUuid = intent.getStringExtra("customerUuid");
        type = this.getIntent().getIntExtra("type", 0);
        if (requestCode == REQUEST_REGISTER) {
            tbTitle.setTitle("输入密码");
        } else if (requestCode == REQUEST_RESET) {
            tbTitle.setTitle("输入密码");
        }
        // For pay passwords both fields take only digits, with the password variation masking
        // them, and setFilters replaces any existing filters with a 6-character cap.
        if (type == 2 || type == 3) {
            etRegisterPasswordTwo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);

            etRegisterPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);

            etRegisterPasswordTwo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            etRegisterPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

        }
    }

    @Override
    public void setListeners() {
        btnRegisterSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before validating, so the toast from showErrorMessage is not
                // covered.
                DensityUtils.hideKeyboard(SetPassWordActivity.this, btnRegisterSure);

                if (type == 2 || type == 3) {

                    // Pay-password checks run in order: empty, length, then equality. The length
                    // message appears only when neither field has 6 digits, so "12345" against
                    // "123456" skips it and gets the mismatch message.
                    if (getPassword().equals("") || getConfirmPassword().equals("")) {
                        showErrorMessage("支付密码不能空");
                    } else if (getPassword().length() != 6 && getConfirmPassword().length() != 6) {
                        showErrorMessage("支付密码位数为6位");
                    } else if (!getPassword().equals(getConfirmPassword())) {
                        showErrorMessage("密码输入有误，请重新输入！");
                    } else {
                        ((SetPassWordPresenter) presenter).setPayPassword(getPassword());
                    }
                } else {
                    // Login passwords need at least 4 trimmed characters in each field and equal
                    // values; only then is the strength checked and the presenter called.
                    if (getPassword().equals("") || getConfirmPassword().equals("")) {
                        showErrorMessage("密码不能空");
                    } else if (getPassword().length() < 4 || getConfirmPassword().length() < 4) {
                        showErrorMessage("密码位数至少4位");
                    } else if (!getPassword().equals(getConfirmPassword())) {
                        showErrorMessage("密码输入有误，请重新输入！");
                    } else {
                        submitPassword();//提交密码
                    }

                }
            }
        });

        etRegisterPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Turns the button red once both fields hold more than 3 characters, otherwise
                // gray. It stays enabled in both branches, so taps still reach the click handler
                // and its messages.
                if (s.length() > 3 && etRegisterPasswordTwo.getText().length() > 3) {
                    btnRegisterSure.setBackgroundResource(R.color.red_color);
                    btnRegisterSure.setEnabled(true);
                } else {
                    btnRegisterSure.setBackgroundResource(R.drawable.shape_login_ring_full_gray);
                    btnRegisterSure.setEnabled(true);
                }
            }
        });
        // Same rule as the first watcher, checked from the other field, so the button updates
        // whichever field is edited last.
        etRegisterPasswordTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 3 && etRegisterPassword.getText().length() > 3) {
                    btnRegisterSure.setBackgroundResource(R.color.red_color);
                    btnRegisterSure.setEnabled(true);
                } else {
                    btnRegisterSure.setBackgroundResource(R.drawable.shape_login_ring_full_gray);
                    btnRegisterSure.setEnabled(true);
                }
            }
        });
    }

    /**
     * 提交密码
     */
    private void submitPassword() {
        // The progress dialog opens first. showErrorMessage closes it for the 0 and -1 cases, and
        // otherwise it stays open until onSetSuccess or a message from the presenter closes it.
        // Strengths 1 to 3 all make the same call; only type 4 picks setAccountPassword.
        showProgressDialog();
        int strong = checkPasswordStrength(getPassword());
        switch (strong) {
            case 0:
                showErrorMessage("输入的密码能为空");
                break;
            case 1:
                if (type == 4) {
                    ((SetPassWordPresenter) presenter).setAccountPassword();
                } else {
                    ((SetPassWordPresenter) presenter).setPassword();
                }
                break;
            case 2:
                if (type == 4) {
                    ((SetPassWordPresenter) presenter).setAccountPassword();
                } else {
                    ((SetPassWordPresenter) presenter).setPassword();
                }
                break;
            case 3: {
                if (type == 4) {
                    ((SetPassWordPresenter) presenter).setAccountPassword();
                } else {
                    ((SetPassWordPresenter) presenter).setPassword();
                }
                break;
            }
            case -1:
                showErrorMessage("出现不知名的错误");
                break;

        }
    }

    @Override
    public String getPassword() {
        // Trimmed, so spaces at the ends are ignored both in validation and in the value read for
        // submission.
        return etRegisterPassword.getText().toString().trim();
    }

    @Override
    public String getCustomerUuid() {
        return customerUuid;
    }

    @Override
    public String getConfirmPassword() {
        return etRegisterPasswordTwo.getText().toString().trim();
    }

    @Override
    public void onSetSuccess() {
        dismissProgressDialog();
        // A register request goes on to presenter.register. A reset request shows a dialog unless
        // type is 1, and type 1 instead shows a toast and finishes with result 3 and no data.
        if (requestCode == REQUEST_REGISTER) {
            ((SetPassWordPresenter) presenter).register();
        } else if (requestCode == REQUEST_RESET) {
            if (type != 1) {
                alertView = new AlertView("密码修改成功", "是否直接进入示例商城?", "返回登录", new String[]{"进入首页"}, null, this, AlertView.Style.Alert, new AlertItemListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        Intent intent = new Intent();
                        intent.putExtra("password", getPassword());
                        intent.putExtra("mobile", mobile);
                        // Both choices return the password and mobile. Position -1 gives result 2,
                        // and position 0, the single "进入首页" entry, gives result 1.
                        if (position == -1) {
                            setResult(2, intent);
                        } else if (position == 0) {
                            setResult(1, intent);
                        }
                        finish();
                    }
                });
                alertView.show();
            } else {
                ToastUtil.show(this, "修改成功");
                setResult(3);
                finish();
            }

        }
    }

    @Override
    public void showMessage(String message) {
        showErrorMessage(message);
    }

    @Override
    public void showErrorMessage(String message) {
        // Closing the dialog here means showMessage and showToast, which delegate to this method,
        // also end any loading started in submitPassword.
        dismissProgressDialog();
        ToastUtil.show(this, message);
    }

    @Override
    public void showToast(String message) {
        showErrorMessage(message);
    }

    @Override
    public String getMobile() {
        return this.mobile;
    }

    @Override
    public String getPasswordStrength() {
        return String.valueOf(passwordStrength);
    }

    @Override
    public String getCaptcha() {
        return captcha;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public int getRequestCode() {
        return requestCode;
    }

    @Override
    public String getDistributorUuid() {
        return distributorUuid;
    }

    @Override
    public void onRegisterSuccess() {
        // Reads the user stored after registration, logs that user into the Ntalker SDK and sets
        // the JPush alias to the user's uuid before asking about completing the profile.
        UserModel userModel = SettingsStore.getUserModel();
        Ntalker.getInstance().login(userModel.getCustomerId(), userModel.getCustomerName(), 0);
        JPushInterface.setAlias(this, 0, userModel.getUuid());
        alertView = new AlertView("注册成功", "注册成功,是否完善信息?", "返回", new String[]{"完善信息"}, null, this, AlertView.Style.Alert, new AlertItemListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Position 0 starts MainActivity and then RegisterUserInfoActivity, which
                // therefore opens on top. Position -1 sets result 103. Either way this screen
                // finishes.
                if (position == 0) {
                    SetPassWordActivity.this.startActivity(new Intent(SetPassWordActivity.this,MainActivity.class));
                    Intent intent = new Intent(SetPassWordActivity.this, RegisterUserInfoActivity.class);
                    startActivity(intent);
                } else if (position == -1) {
                    setResult(103);
                }
                finish();
            }
        });
        alertView.show();
    }

    @Override
    public void onError(String errorCode) {

    }

    /**
     * 校验密码强度，并记录强度等级
     */
    private int checkPasswordStrength(String oldPassword) {
        // Rules are tried in order and each must match the whole string (String.matches), so
        // earlier patterns win. For example "123456" gives 1, "abcd" gives 1, "ab12" gives 2 via
        // \w*, and "ab1!" gives 3. The empty case returns 0 without writing passwordStrength.
        int err = 1;
        if (TextUtils.equals("", oldPassword)) {
            err = 0;
        } else if (oldPassword.matches("\\d*")) {
            //数字
            passwordStrength = 1;//"1"为弱
            err = 1;
        } else if (oldPassword.matches("[a-zA-Z]+")) {
            //纯英文
            passwordStrength = 1;//"1"为弱
            err = 1;
        } else if (oldPassword.matches("\\W+$")) {
            //特殊符号 加上匹配双字节字符
            passwordStrength = 1;//"1"为弱
            err = 1;
        } else if (oldPassword.matches("\\D*")) {
            //非数字 加上非英文组合，双字节
            passwordStrength = 2;//"2"为中
            err = 2;
        } else if (oldPassword.matches("[\\d\\W]*")) {
            //数字字符组合
            passwordStrength = 2;//"2"为中
            err = 2;
        } else if (oldPassword.matches("\\w*")) {
            //数字字母下划线
            passwordStrength = 2;//"2"为中
            err = 2;
        } else if (oldPassword.matches("[\\w\\W]*")) {
            //英文，数字 ,特殊字符
            passwordStrength = 3;//"3"为强
            err = 3;
        } else {
            //其他情况
            err = -1;
        }
        return err;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The returned Intent carries the password and mobile, and the result is 101 only when the
        // child returned 101, otherwise 102. The requestCode parameter shadows the field and is
        // not checked, so any child result finishes this screen.
        super.onActivityResult(requestCode, resultCode, data);
        Intent intent = new Intent();
        intent.putExtra("password", getPassword());
        intent.putExtra("mobile", mobile);
        if (resultCode == 101) {
            setResult(101, intent);
        } else {
            setResult(102, intent);
        }
        finish();
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onWarning(String message) {

    }

    @Override
    public void onPayPasswordUpdated() {
        ToastUtil.show(this, "修改支付密码成功");
        // Type 2 returns to AccountSecurityActivity, and FLAG_ACTIVITY_CLEAR_TOP removes the
        // activities above an existing instance of it. Type 3 sets result 4. Every type finishes.
        if (type == 2) {
            Intent intent = new Intent(this, AccountSecurityActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (type == 3) {
            setResult(4);
        }
        finish();
    }
}
